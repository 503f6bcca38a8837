// Stand-in for com.google.firebase.auth.AuthResult (Firebase SDK): the result of a sign-in.
package com.google.firebase.auth;

/**
 * Only getUser is declared here; the SDK interface also has getAdditionalUserInfo and
 * getCredential.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
