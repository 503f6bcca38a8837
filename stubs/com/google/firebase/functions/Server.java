// Part of the Functions stand-in (no class of this name in the SDK): the app's server. Each
// callable the app calls works on the store of com.google.firebase.Backend the way the app expects
// to find it afterwards, and answers from what was sent and what is stored:
//   wellness_eventWatching      live: notes the caller as watching (Events/{id}/Watching/{uid}) and
//                               sets the event's `online` to the viewers heard from in the last 60 s
//                               (two 30 s reports); ondemand: notes the class in the user's `watched`
//   wellness_eventSendComment   adds Events/{id}/Comments/{new id} with the sender's uid, firstName,
//                               lastName and cover (from Wellness-Users/{uid}), text, date and, for
//                               a reply, parentCommentId (always a top-level comment)
//   wellness_eventDeleteComment deletes the caller's own comment and the replies to it
//   wellness_eventRating        keeps the caller's rating in Events/{id}/Ratings/{uid}
//   wellness_eventConfirm       notes the caller in Events/{id}/Confirms/{uid} and raises `confirms`
//                               once per user
//   wellness_nextEvent          the next coming (not on-demand, future date) class of a category:
//                               the event's fields and id, its date as {_seconds, _nanoseconds}
//   wellness_registerPayment    only for a purchase token marked paid (markPurchasePaid: the record
//                               is empty otherwise, there being no Play Store here); creates the
//                               account of a new e-mail with a generated password or finds it, gives
//                               Wellness-Users/{uid} a valid monthly subscription, and answers error,
//                               isNewUser and pass (new accounts only); an unpaid token gets error
//   wellness_liveVideoCameraOn/Off  sets video_on in Events/{id}/Conference/{uid}
//   wellness_liveVideoAck       notes in the Conference document which request_ack was acknowledged
//   twilio_accessToken          a Twilio-style access token (JWT, grants.identity = caller's uid,
//                               grants.video.room) for the room of the live class the caller
//                               watches (its event id; else the first live class)
// The caller is the signed-in user of FirebaseAuth; all but wellness_nextEvent and
// wellness_registerPayment need one. Failures reach the app as a FirebaseException.
package com.google.firebase.functions;

import android.util.Base64;

import com.google.firebase.Backend;
import com.google.firebase.FirebaseException;
import com.google.firebase.Timestamp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Server {
    private static final String EVENTS = "Wellness-App/Content/Events";
    private static final String USERS = "Wellness-Users";
    private static final long ONLINE_WINDOW_MS = 60000L;
    private static final byte[] TOKEN_SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(TOKEN_SECRET);
    }

    private Server() {
    }

    /** Test hook: the Play Store's word that this purchase token was paid. */
    public static void markPurchasePaid(String purchaseToken) {
        Backend.markPurchasePaid(purchaseToken);
    }

    @SuppressWarnings("unchecked")
    static Object handle(String name, Object sent) throws Exception {
        Map<String, Object> data = sent instanceof Map ? (Map<String, Object>) sent : new HashMap<>();
        switch (name) {
            case "wellness_eventWatching":
                return eventWatching(data);
            case "wellness_eventSendComment":
                return sendComment(data);
            case "wellness_eventDeleteComment":
                return deleteComment(data);
            case "wellness_eventRating":
                return rating(data);
            case "wellness_eventConfirm":
                return confirm(data);
            case "wellness_nextEvent":
                return nextEvent(data);
            case "wellness_registerPayment":
                return registerPayment(data);
            case "wellness_liveVideoCameraOn":
                return conference(data, map("video_on", true));
            case "wellness_liveVideoCameraOff":
                return conference(data, map("video_on", false));
            case "wellness_liveVideoAck":
                return conference(data, map("acked_at", Timestamp.now(),
                        "acked_request", get(conferencePath(data), "request_ack")));
            case "twilio_accessToken":
                return accessToken();
            default:
                throw new FirebaseException("NOT_FOUND: no function " + name);
        }
    }

    private static Object eventWatching(Map<String, Object> data) throws FirebaseException {
        String uid = uid();
        String event = event(data);
        Timestamp now = Timestamp.now();
        if (Boolean.TRUE.equals(data.get("ondemand"))) {
            Backend.write(USERS + "/" + uid, map("watched", map(id(event), now)), true);
            return map("watched", id(event));
        }
        Backend.write(event + "/Watching/" + uid, map("uid", uid, "date", now), false);
        long online = 0;
        for (String viewer : Backend.list(event + "/Watching")) {
            Object date = get(viewer, "date");
            if (date instanceof Timestamp
                    && ((Timestamp) date).toDate().getTime() >= now.toDate().getTime() - ONLINE_WINDOW_MS) {
                online++;
            }
        }
        Backend.write(event, map("online", online), true);
        return map("online", online);
    }

    private static Object sendComment(Map<String, Object> data) throws FirebaseException {
        String uid = uid();
        String event = event(data);
        String text = string(data, "text").trim();
        if (text.isEmpty()) {
            throw new FirebaseException("INVALID_ARGUMENT: empty text");
        }
        String user = USERS + "/" + uid;
        Map<String, Object> comment = map("uid", uid, "firstName", text(user, "firstName"),
                "lastName", text(user, "lastName"), "cover", text(user, "cover"), "text", text,
                "date", Timestamp.now());
        Object parent = data.get("parentCommentId");
        if (parent instanceof String && !((String) parent).isEmpty()) {
            String parentPath = event + "/Comments/" + parent;
            if (Backend.read(parentPath) == null) {
                throw new FirebaseException("NOT_FOUND: no comment " + parent);
            }
            Object grandParent = get(parentPath, "parentCommentId");
            comment.put("parentCommentId", grandParent != null ? grandParent : parent);
        }
        String id = Backend.newId(20);
        Backend.write(event + "/Comments/" + id, comment, false);
        return map("commentId", id);
    }

    private static Object deleteComment(Map<String, Object> data) throws FirebaseException {
        String uid = uid();
        String event = event(data);
        String commentId = string(data, "commentId");
        String path = event + "/Comments/" + commentId;
        if (Backend.read(path) == null) {
            throw new FirebaseException("NOT_FOUND: no comment " + commentId);
        }
        if (!uid.equals(get(path, "uid"))) {
            throw new FirebaseException("PERMISSION_DENIED: not your comment");
        }
        for (String reply : Backend.list(event + "/Comments")) {
            if (commentId.equals(get(reply, "parentCommentId"))) {
                Backend.delete(reply);
            }
        }
        Backend.delete(path);
        return map("commentId", commentId);
    }

    private static Object rating(Map<String, Object> data) throws FirebaseException {
        String uid = uid();
        String event = event(data);
        if (!(data.get("like") instanceof Boolean) || !(data.get("reason") instanceof List)
                || ((List<?>) data.get("reason")).isEmpty()) {
            throw new FirebaseException("INVALID_ARGUMENT: like and reason are needed");
        }
        Map<String, Object> rating = map("uid", uid, "like", data.get("like"), "reason", data.get("reason"),
                "date", Timestamp.now());
        if (data.get("description") != null) {
            rating.put("description", data.get("description"));
        }
        Backend.write(event + "/Ratings/" + uid, rating, false);
        return map("eventId", id(event), "like", data.get("like"));
    }

    private static Object confirm(Map<String, Object> data) throws FirebaseException {
        String uid = uid();
        String event = event(data);
        String confirmation = event + "/Confirms/" + uid;
        if (Backend.read(confirmation) == null) {
            Backend.write(confirmation, map("uid", uid, "date", Timestamp.now()), false);
            Object confirms = get(event, "confirms");
            long count = confirms instanceof Number ? ((Number) confirms).longValue() : 0;
            Backend.write(event, map("confirms", count + 1), true);
        }
        return map("confirms", get(event, "confirms"));
    }

    private static Object nextEvent(Map<String, Object> data) throws FirebaseException {
        String category = string(data, "category").toLowerCase(Locale.ROOT);
        Timestamp now = Timestamp.now();
        String next = null;
        for (String event : Backend.list(EVENTS)) {
            Object date = get(event, "date");
            if (category.equals(String.valueOf(get(event, "category")).toLowerCase(Locale.ROOT))
                    && !"ondemand".equals(get(event, "status"))
                    && date instanceof Timestamp && ((Timestamp) date).compareTo(now) > 0
                    && (next == null || ((Timestamp) date).compareTo((Timestamp) get(next, "date")) < 0)) {
                next = event;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (next != null) {
            answer.putAll(Backend.read(next));
            answer.put("id", id(next));
        }
        return answer;
    }

    private static Object registerPayment(Map<String, Object> data) throws FirebaseException {
        String token = string(data, "purchase_token");
        if (!Backend.isPurchasePaid(token)) {
            return map("error", true, "message", "purchase not found or not paid");
        }
        String email = string(data, "email");
        Backend.Account account = Backend.findAccount(email);
        boolean isNewUser = account == null;
        String pass = null;
        if (isNewUser) {
            pass = Backend.newId(12);
            account = Backend.createAccount(email, pass);
        }
        // The app sells one plan, monthly (product br.com.landalia.mensal).
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.MONTH, 1);
        Object price = data.get("plan_price");
        Map<String, Object> subscription = map("status", "valid", "data", map(
                "expires_date", new Timestamp(expires.getTime()),
                "plan_label", "LandaLia " + data.get("period_label"),
                "period_label", data.get("period_label"),
                "provider", "android".equals(data.get("platform")) ? "Google Play" : String.valueOf(data.get("platform")),
                "plan_price_label", price instanceof Number
                        ? String.format(new Locale("pt", "BR"), "R$ %.2f", ((Number) price).doubleValue()) : "",
                "product_id", data.get("product_id"),
                "purchase_token", token));
        Backend.write(USERS + "/" + account.uid,
                map("email", account.email, "Subscriptions", map("LandaLia", subscription)), true);
        Map<String, Object> answer = map("error", false, "isNewUser", isNewUser);
        if (isNewUser) {
            answer.put("pass", pass);
        }
        return answer;
    }

    private static Object conference(Map<String, Object> data, Map<String, Object> fields) throws FirebaseException {
        String uid = uid();
        event(data);
        fields.put("uid", uid);
        Backend.write(conferencePath(data), fields, true);
        return map("video_on", get(conferencePath(data), "video_on"));
    }

    private static Object accessToken() throws Exception {
        String uid = uid();
        // The live class the caller last reported watching, else the first live class.
        String room = null;
        Timestamp seen = null;
        for (String event : Backend.list(EVENTS)) {
            if ("live".equals(get(event, "status"))) {
                Object date = get(event + "/Watching/" + uid, "date");
                if (room == null || date instanceof Timestamp && (seen == null || seen.compareTo((Timestamp) date) < 0)) {
                    room = id(event);
                    seen = date instanceof Timestamp ? (Timestamp) date : seen;
                }
            }
        }
        if (room == null) {
            throw new FirebaseException("FAILED_PRECONDITION: no live class");
        }
        long now = System.currentTimeMillis() / 1000L;
        JSONObject header = new JSONObject().put("typ", "JWT").put("alg", "HS256").put("cty", "twilio-fpa;v=1");
        // Unlike a Twilio access token, the payload has no iss (API key SID) or sub (account SID),
        // and it is signed with TOKEN_SECRET, a random key made when the class loads, so only the
        // token's shape matches and Twilio would not accept it.
        JSONObject payload = new JSONObject().put("jti", Backend.newId(20)).put("iat", now).put("exp", now + 3600)
                .put("grants", new JSONObject().put("identity", uid).put("video", new JSONObject().put("room", room)));
        String unsigned = base64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64(payload.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(TOKEN_SECRET, "HmacSHA256"));
        String token = unsigned + "." + base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        return map("token", token, "room", room, "identity", uid);
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String uid() throws FirebaseException {
        String uid = Backend.currentUid();
        if (uid == null) {
            throw new FirebaseException("UNAUTHENTICATED: the function must be called while signed in");
        }
        return uid;
    }

    private static String event(Map<String, Object> data) throws FirebaseException {
        String path = EVENTS + "/" + string(data, "eventId");
        if (Backend.read(path) == null) {
            throw new FirebaseException("NOT_FOUND: no event " + data.get("eventId"));
        }
        return path;
    }

    private static String conferencePath(Map<String, Object> data) throws FirebaseException {
        return event(data) + "/Conference/" + uid();
    }

    private static String string(Map<String, Object> data, String key) throws FirebaseException {
        Object value = data.get(key);
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            throw new FirebaseException("INVALID_ARGUMENT: " + key + " is needed");
        }
        return (String) value;
    }

    private static Object get(String path, String field) {
        Map<String, Object> document = Backend.read(path);
        return document == null ? null : document.get(field);
    }

    private static String text(String path, String field) {
        Object value = get(path, field);
        return value == null ? "" : value.toString();
    }

    private static String id(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
