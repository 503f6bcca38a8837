/*
 * Holds the quality-to-URL map that VideoUrlFetcher builds, stored and returned exactly as given.
 */
package video;

import java.util.Map;

/** A video's progressive stream URLs keyed by quality ("540p", "360p", ...). */
public final class VideoInfo {
    private final Map<String, String> streams;

    public VideoInfo(Map<String, String> streams) {
        this.streams = streams;
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
