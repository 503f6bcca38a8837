// Stand-in for com.google.firebase.firestore.Query (Firebase SDK): the documents of one collection
// filtered by whereEqualTo and sorted by orderBy, as Firestore does: values compare by type first
// (null < booleans < numbers < timestamps < strings < arrays < maps) and then by value; a
// document lacking an orderBy field is left out; ties go by document id.
package com.google.firebase.firestore;

import com.google.firebase.Backend;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>());
    }

    private Query(String path, List<Object[]> filters, List<Object[]> orders) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Backend.normalize(value)});
        return new Query(path, more, orders);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(path, filters, more);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return new Watch<>(this::snapshot, listener);
    }

    QuerySnapshot snapshot() {
        List<DocumentSnapshot> found = new ArrayList<>();
        next:
        for (String documentPath : Backend.list(path)) {
            DocumentSnapshot document = new DocumentReference(documentPath).snapshot();
            for (Object[] filter : filters) {
                String field = (String) filter[0];
                if (!document.contains(field) || compare(document.get(field), filter[1]) != 0) {
                    continue next;
                }
            }
            for (Object[] order : orders) {
                if (!document.contains((String) order[0])) {
                    continue next;
                }
            }
            found.add(document);
        }
        found.sort((a, b) -> {
            int sign = 1;
            for (Object[] order : orders) {
                sign = order[1] == Direction.DESCENDING ? -1 : 1;
                int c = compare(a.get((String) order[0]), b.get((String) order[0]));
                if (c != 0) {
                    return sign * c;
                }
            }
            return sign * a.getId().compareTo(b.getId());
        });
        return new QuerySnapshot(found);
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb || ra == 0) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                // Numbers compare as doubles, so NaN sorts above every number and longs beyond
                // 2^53 can tie; Firestore puts NaN below all numbers and compares integers
                // exactly.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < la.size() && i < lb.size(); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next();
                    Map.Entry<String, Object> eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }
}
