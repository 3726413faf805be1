// Stand-in for Firebase Authentication's com.google.firebase.auth.AuthCredential: here only a Google ID token (GoogleAuthProvider).
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
