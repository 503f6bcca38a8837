// Stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase SDK): one callable.
// call() sends the data to the server (Server) as JSON would carry it and answers what the server
// returned, decoded the way the SDK decodes a JSON answer (maps as HashMap, lists as ArrayList,
// whole numbers as Integer when they fit, Timestamps as {"_seconds", "_nanoseconds"}).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Backend;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        Object sent = Backend.normalize(data);
        return Backend.run(() -> new HttpsCallableResult(decode(Server.handle(name, sent))));
    }

    private static Object decode(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), decode(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(decode(item));
            }
            return list;
        }
        if (value instanceof Timestamp) {
            Map<String, Object> map = new HashMap<>();
            map.put("_seconds", ((Timestamp) value).getSeconds());
            map.put("_nanoseconds", ((Timestamp) value).getNanoseconds());
            return decode(map);
        }
        if (value instanceof Long && (Long) value == ((Long) value).intValue()) {
            return ((Long) value).intValue();
        }
        return value;
    }
}
