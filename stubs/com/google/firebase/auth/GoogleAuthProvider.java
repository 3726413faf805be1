// Stand-in for Firebase Authentication's com.google.firebase.auth.GoogleAuthProvider: a credential carrying the Google ID token,
// which FirebaseAuth.signInWithCredential signs in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
