// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError (the stand-in never cancels a read).
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
