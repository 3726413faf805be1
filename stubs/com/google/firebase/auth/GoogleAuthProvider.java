// Stand-in for Firebase Authentication's com.google.firebase.auth.GoogleAuthProvider; FirebaseAuth refuses its credentials here.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return "google.com";
            }
        };
    }
}
