// Stand-in for com.twilio.video.Video (Twilio Video Android 5.x; the real one talks to Twilio's
// servers through native code). This class is the server: it keeps the rooms of this process by
// name with the connections in each. connect checks the access token (a JWT whose payload holds
// grants.identity and, optionally, grants.video.room, as Twilio's tokens do), joins the room named
// in the options or else in the token, and reports onConnected (or onConnectFailure) later on the
// main looper; the connections already in the room hear onParticipantConnected, and later
// onParticipantDisconnected when it leaves. participantsIn(name) is the server's view of a room.
package com.twilio.video;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {
    private static final Map<String, List<Room>> rooms = new HashMap<>();

    /**
     * The options' video tracks are never read, so nothing is published, where the SDK sends them
     * to the room.
     */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        String identity = null;
        String tokenRoom = null;
        try {
            // Only the payload is read: the signature and expiry are not checked, where Twilio's
            // servers reject a token that fails either.
            String[] parts = connectOptions.accessToken.split("\\.");
            JSONObject payload = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
            JSONObject grants = payload.getJSONObject("grants");
            identity = grants.getString("identity");
            JSONObject video = grants.optJSONObject("video");
            if (video != null && video.has("room")) {
                tokenRoom = video.getString("room");
            }
        } catch (Exception e) {
            identity = null;
        }
        String name = connectOptions.roomName != null && !connectOptions.roomName.isEmpty()
                ? connectOptions.roomName : tokenRoom;
        Room room = new Room(name, roomListener);

        TwilioException failure = null;
        if (identity == null || identity.isEmpty()) {
            failure = new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid Access Token");
        } else if (name == null || name.isEmpty()) {
            failure = new TwilioException(TwilioException.ROOM_NAME_INVALID_EXCEPTION, "Room name is invalid");
        }
        if (failure != null) {
            TwilioException error = failure;
            room.state = Room.State.DISCONNECTED;
            room.mainHandler.post(() -> roomListener.onConnectFailure(room, error));
            return room;
        }

        room.self = new RemoteParticipant(identity);
        room.mainHandler.post(() -> join(room));
        return room;
    }

    private static void join(Room room) {
        if (room.state != Room.State.CONNECTING) {
            return;
        }
        List<Room> connections = rooms.get(room.name);
        if (connections == null) {
            connections = new ArrayList<>();
            rooms.put(room.name, connections);
        }
        // A second connection with an identity already in the room joins beside it; Twilio instead
        // disconnects the older one for a duplicate identity.
        for (Room other : connections) {
            other.listener.onParticipantConnected(other, room.self);
        }
        connections.add(room);
        room.state = Room.State.CONNECTED;
        room.listener.onConnected(room);
    }

    static void leave(Room room) {
        List<Room> connections = rooms.get(room.name);
        if (connections == null || !connections.remove(room)) {
            return;
        }
        if (connections.isEmpty()) {
            rooms.remove(room.name);
        }
        for (Room other : connections) {
            other.mainHandler.post(() -> other.listener.onParticipantDisconnected(other, room.self));
        }
    }

    public static List<String> participantsIn(String roomName) {
        List<String> identities = new ArrayList<>();
        List<Room> connections = rooms.get(roomName);
        if (connections != null) {
            for (Room room : connections) {
                identities.add(room.self.getIdentity());
            }
        }
        return identities;
    }
}
