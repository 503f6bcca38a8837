// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase SDK): e-mail/password accounts of
// the backend (com.google.firebase.Backend) and the user signed in on this device. Sign-in checks
// the e-mail's form, the account and the password, failing with a FirebaseAuthException whose code
// is ERROR_INVALID_EMAIL, ERROR_USER_NOT_FOUND or ERROR_WRONG_PASSWORD; a reset mail is "sent" to
// a known account (kept in Backend.passwordResetMails() and the log).
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Backend;

import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = Backend.currentUid();
        return uid == null ? null : new FirebaseUser(uid);
    }

    public String getUid() {
        return Backend.currentUid();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Backend.run(() -> {
            Backend.Account account = account(email);
            if (!account.password.equals(password)) {
                // A plain FirebaseAuthException is thrown here; the SDK throws its subclass
                // FirebaseAuthInvalidCredentialsException, so instanceof checks on that subclass
                // never match.
                throw new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password.");
            }
            Backend.setCurrentUid(account.uid);
            FirebaseUser user = new FirebaseUser(account.uid);
            return () -> user;
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return Backend.run(() -> {
            Backend.Account account = account(email);
            Backend.recordPasswordResetMail(account.email);
            Log.i("FirebaseAuth", "password reset mail sent to " + account.email);
            return null;
        });
    }

    public void signOut() {
        Backend.setCurrentUid(null);
    }

    private static Backend.Account account(String email) throws FirebaseAuthException {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        Backend.Account account = Backend.findAccount(email);
        if (account == null) {
            // The SDK throws its subclass FirebaseAuthInvalidUserException here; this stub throws
            // only the base class, with the code.
            throw new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        return account;
    }
}
