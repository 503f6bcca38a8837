// Stand-in for com.google.firebase.storage.StorageReference (Firebase SDK): an object path in the
// bucket. putBytes stores the bytes as a file under <app files dir>/firebase-storage/<path>
// (signed-in users only). The backend's upload trigger then does what the app relies on: an
// upload to App/Users/Covers/{uid}.jpg sets `cover` of Wellness-Users/{uid} to the stored photo's
// file: uri (with ?v=<upload time>, as each upload of the real bucket gets a new download URL).
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.firebase.Backend;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class StorageReference {
    private static final String COVERS = "App/Users/Covers/";
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Joins with a plain slash and takes an empty pathString, where the SDK rejects an empty
        // child name and normalizes slashes.
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(Backend.run(() -> {
            String uid = Backend.currentUid();
            if (uid == null) {
                // A signed-out user gets a plain FirebaseException here, where the SDK fails with
                // its subclass StorageException.
                throw new FirebaseException("User does not have permission to access this object.");
            }
            Application app = ActivityThread.currentApplication();
            File root = new File(app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir")),
                    "firebase-storage");
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            if (path.startsWith(COVERS) && path.endsWith(".jpg")) {
                String owner = path.substring(COVERS.length(), path.length() - ".jpg".length());
                String url = Uri.fromFile(file).buildUpon()
                        .appendQueryParameter("v", String.valueOf(System.currentTimeMillis())).build().toString();
                Backend.write("Wellness-Users/" + owner, Collections.singletonMap("cover", url), true);
            }
            return new UploadTask.TaskSnapshot();
        }));
    }
}
