// Stand-in for com.twilio.video.TwilioException (Twilio Video Android 5.x): the error a room reports,
// with Twilio's numeric code and message.
package com.twilio.video;

public class TwilioException extends Exception {
    public static final int ACCESS_TOKEN_INVALID_EXCEPTION = 20101;
    public static final int ROOM_NAME_INVALID_EXCEPTION = 53100;

    /**
     * Code and message only; the SDK's exception also gives an explanation.
     */
    private final int code;

    public TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
