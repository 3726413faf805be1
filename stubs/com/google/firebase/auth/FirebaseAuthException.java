// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuthException (the failure of a stand-in auth Task).
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}
