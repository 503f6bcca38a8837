// Part of the Firestore stand-in (no class of this name in the SDK): a snapshot listener. It hands
// the listener the current snapshot soon after it is added (posted on the main looper) and again
// after every write that changes what the document or query holds, until remove().
package com.google.firebase.firestore;

import com.google.firebase.Backend;

import java.util.concurrent.Callable;

final class Watch<T> implements ListenerRegistration, Runnable {
    private final Callable<T> read;
    private final EventListener<T> listener;
    private Object delivered;
    private boolean first = true;
    private boolean removed;

    Watch(Callable<T> read, EventListener<T> listener) {
        this.read = read;
        this.listener = listener;
        Backend.addWatcher(this);
        Backend.post(this);
    }

    @Override
    public void run() {
        if (removed) {
            return;
        }
        T snapshot;
        try {
            snapshot = read.call();
        } catch (Exception e) {
            // A failed read is thrown here rather than handed over; the SDK calls onEvent with
            // null and a FirebaseFirestoreException and then stops the listener.
            throw new IllegalStateException(e);
        }
        Object content = snapshot instanceof QuerySnapshot
                ? ((QuerySnapshot) snapshot).content() : ((DocumentSnapshot) snapshot).content();
        if (first || !content.equals(delivered)) {
            first = false;
            delivered = content;
            listener.onEvent(snapshot, null);
        }
    }

    @Override
    public void remove() {
        removed = true;
        Backend.removeWatcher(this);
    }
}
