// Stand-in for the Firebase project behind the app (not part of the Firebase SDK): the server side
// that Auth, Firestore, Functions and Storage of this stand-in share. It holds the accounts, the
// signed-in user of this device, the Firestore documents (by slash path; a document's collection is
// its path minus the last segment, so sub-collections need nothing more), the snapshot watchers and
// the record of paid purchases. Every operation of the SDK classes runs on the main looper, posted
// like an answer from the network, and completes its Task there.
//
// Seed: on first use the store loads the JSON file named by the system property `backend.seed`
// (when set). Its form:
//   { "accounts":  [ {"uid": "...", "email": "...", "password": "..."} ],
//     "documents": { "Collection/doc": { field: value, ... }, "Collection/doc/Sub/doc2": {...} } }
// Values: JSON strings, booleans, numbers (integers become Long, others Double), arrays (ArrayList)
// and objects (maps), except two object forms that become a com.google.firebase.Timestamp:
//   {"_seconds": N} (optionally with "_nanoseconds")  -> that instant (seconds since the epoch)
//   {"_inMinutes": N}                                -> now + N minutes (N may be negative)
// so a seed's "soon" classes stay in the future whenever it is loaded.
//
// Test hooks: reset() (empties everything; the next use loads `backend.seed` again if it is set),
// loadSeed(json), loadSeedFile(path), write/read/delete (synchronous, firing the snapshot watchers),
// markPurchasePaid(token) (also on com.google.firebase.functions.Server), passwordResetMails().
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class Backend {
    public static final String SEED_PROPERTY = "backend.seed";

    public static final class Account {
        public final String uid;
        public final String email;
        public final String password;

        Account(String uid, String email, String password) {
            this.uid = uid;
            this.email = email;
            this.password = password;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static final Set<String> paidPurchases = new HashSet<>();
    private static final List<String> resetMails = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();
    private static String currentUid;
    private static boolean loaded;

    private Backend() {
    }

    // ---- test hooks --------------------------------------------------------------------------

    public static synchronized void reset() {
        accounts.clear();
        documents.clear();
        watchers.clear();
        paidPurchases.clear();
        resetMails.clear();
        currentUid = null;
        loaded = false;
    }

    public static synchronized void loadSeedFile(String path) throws Exception {
        loadSeed(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    public static synchronized void loadSeed(String json) throws Exception {
        loaded = true;
        JSONObject seed = new JSONObject(json);
        JSONArray list = seed.optJSONArray("accounts");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            Account account = new Account(a.getString("uid"), a.getString("email"), a.getString("password"));
            accounts.put(account.email.toLowerCase(Locale.ROOT), account);
        }
        JSONObject docs = seed.optJSONObject("documents");
        if (docs != null) {
            Iterator<String> paths = docs.keys();
            while (paths.hasNext()) {
                String path = paths.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromJson(docs.get(path));
                write(path, data, false);
            }
        }
    }

    public static synchronized void markPurchasePaid(String purchaseToken) {
        paidPurchases.add(purchaseToken);
    }

    public static synchronized List<String> passwordResetMails() {
        return new ArrayList<>(resetMails);
    }

    // ---- auth ----------------------------------------------------------------------------------

    public static synchronized Account findAccount(String email) {
        ensureLoaded();
        return email == null ? null : accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * Firebase Auth refuses an email already in use and a password shorter than six characters,
     * but this method checks neither and replaces any account already stored under the same
     * lowercased email.
     */
    public static synchronized Account createAccount(String email, String password) {
        Account account = new Account(newId(28), email.trim(), password);
        accounts.put(account.email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    public static synchronized String currentUid() {
        ensureLoaded();
        return currentUid;
    }

    public static synchronized void setCurrentUid(String uid) {
        currentUid = uid;
    }

    public static synchronized void recordPasswordResetMail(String email) {
        resetMails.add(email);
    }

    public static synchronized boolean isPurchasePaid(String purchaseToken) {
        return purchaseToken != null && paidPurchases.contains(purchaseToken);
    }

    // ---- documents -----------------------------------------------------------------------------

    /** The document's fields, or null when it does not exist. Callers must not change the map. */
    public static synchronized Map<String, Object> read(String path) {
        ensureLoaded();
        return documents.get(path);
    }

    /** Paths of the documents directly in a collection, in document-id order. */
    public static synchronized List<String> list(String collectionPath) {
        ensureLoaded();
        List<String> paths = new ArrayList<>();
        for (String path : documents.keySet()) {
            int slash = path.lastIndexOf('/');
            if (slash > 0 && path.substring(0, slash).equals(collectionPath)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Sets a document (merge: nested maps are merged field by field) and fires the watchers. */
    @SuppressWarnings("unchecked")
    public static void write(String path, Map<String, ?> data, boolean merge) {
        synchronized (Backend.class) {
            ensureLoaded();
            Map<String, Object> fields = (Map<String, Object>) normalize(data);
            Map<String, Object> old = documents.get(path);
            documents.put(path, merge && old != null ? merged(old, fields) : fields);
        }
        changed();
    }

    public static void delete(String path) {
        synchronized (Backend.class) {
            ensureLoaded();
            documents.remove(path);
        }
        changed();
    }

    public static synchronized void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public static synchronized void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    private static void changed() {
        List<Runnable> current;
        synchronized (Backend.class) {
            current = new ArrayList<>(watchers);
        }
        for (Runnable watcher : current) {
            watcher.run();
        }
    }

    // ---- helpers for the SDK classes -----------------------------------------------------------

    /** Runs the work on the main looper and completes the returned Task with its outcome. */
    public static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A random id of letters and digits, like Firestore's auto ids (20) and Auth uids (28). */
    public static String newId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(chars.charAt(random.nextInt(chars.length())));
        }
        return id.toString();
    }

    /** Values as Firestore stores them: maps, ArrayLists, Long, Double, Timestamp, String, Boolean. */
    public static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection || value instanceof Object[]) {
            Collection<?> items = value instanceof Object[]
                    ? java.util.Arrays.asList((Object[]) value) : (Collection<?>) value;
            List<Object> list = new ArrayList<>();
            for (Object item : items) {
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merged(Map<String, Object> old, Map<String, Object> fields) {
        Map<String, Object> result = new LinkedHashMap<>(old);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object before = result.get(e.getKey());
            if (before instanceof Map && e.getValue() instanceof Map) {
                result.put(e.getKey(), merged((Map<String, Object>) before, (Map<String, Object>) e.getValue()));
            } else {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    private static void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        String seed = System.getProperty(SEED_PROPERTY);
        if (seed != null && !seed.isEmpty()) {
            try {
                loadSeedFile(seed);
            } catch (Exception e) {
                throw new IllegalStateException("Cannot load seed " + seed, e);
            }
        }
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.has("_seconds")) {
                return new Timestamp(object.getLong("_seconds"), object.optInt("_nanoseconds", 0));
            }
            if (object.has("_inMinutes")) {
                long millis = System.currentTimeMillis() + Math.round(object.getDouble("_inMinutes") * 60000);
                return new Timestamp(new Date(millis));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
