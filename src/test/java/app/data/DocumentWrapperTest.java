/*
 * Checks the fallbacks DocumentWrapper gives when a field or a nested key is absent or has another
 * type: an empty string, zero, false or null. Each case writes a map through the in-memory
 * Backend, reads it back as a Firestore snapshot and wraps that snapshot. The first test covers
 * the flat and nested getters, including null keys. The second follows getSubscriptionData down
 * its three levels of maps.
 */
package app.data;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Backend;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;

import java.util.Map;

import br.com.landalia.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fallbacks of DocumentWrapper that the screens rely on when a field is missing. */
public class DocumentWrapperTest extends AppTestCase {

    /**
     * Every call writes to the same path, Tests/doc, so a later call replaces what an earlier one
     * wrote and each wrapper reflects only its own map. The idle(100) step lets the get() task
     * finish before getResult(), which throws on a task that is not yet complete.
     */
    private static DocumentWrapper document(Map<String, ?> fields) {
        Backend.write("Tests/doc", fields, false);
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("Tests").document("doc").get();
        idle(100);
        return new DocumentWrapper(task.getResult());
    }

    @Test
    public void missingFieldsAndKeysGiveEmptyZeroFalseOrNull() {
        DocumentWrapper event = document(Map.of("title", "Yoga", "online", 3L, "processing", true,
                "teacher", Map.of("name", "Ana"), "stats", Map.of("views", 7L)));
        assertEquals("Yoga", event.getString("title"));
        assertEquals("", event.getString("description"));
        assertEquals("", event.getString("phone"));
        assertEquals(3, event.getLong("online"));
        assertEquals(0, event.getLong("confirms"));
        // A null key gives 0 rather than an exception, and getBoolean(null) below gives false in
        // the same way.
        assertEquals(0, event.getLong(null));
        assertTrue(event.getBoolean("processing"));
        assertFalse(event.getBoolean("camera_disable"));
        assertFalse(event.getBoolean(null));
        assertEquals(7, event.getNestedLong("stats", "views"));
        assertEquals(0, event.getNestedLong("stats", "likes"));
        // The value under "title" is a string, not a map, so the nested lookup falls back to 0 and
        // does not fail on the cast.
        assertEquals(0, event.getNestedLong("title", "views"));
        assertEquals(0, event.getNestedLong("missing", "views"));
        assertEquals("Ana", event.getNestedString("teacher", "name"));
        assertNull(event.getNestedString("teacher", "image"));
        // The nested string getter returns null, not "", when the outer value is not a map or the
        // inner key is absent.
        assertNull(event.getNestedString("title", "name"));
        assertNull(event.getNestedString("video", "live"));
    }

    @Test
    public void subscriptionDataIsNullWhenAnyLevelIsMissing() {
        Map<String, Object> data = Map.of("plan_label", "Mensal");
        // Only this complete chain, Subscriptions, then the named subscriber map, then "data",
        // returns the inner map itself.
        assertEquals(data, document(Map.of("Subscriptions", Map.of("LandaLia", Map.of("status", "valid", "data", data))))
                .getSubscriptionData());
        // Each of the next four cases removes one level of the chain or gives it the wrong type,
        // and each yields null.
        assertNull(document(Map.of("Subscriptions", Map.of("LandaLia", Map.of("status", "valid")))).getSubscriptionData());
        assertNull(document(Map.of("Subscriptions", Map.of("Other", Map.of("data", data)))).getSubscriptionData());
        assertNull(document(Map.of("Subscriptions", "none")).getSubscriptionData());
        assertNull(document(Map.of("firstName", "Marina")).getSubscriptionData());
    }
}
