// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served).
// Nobody is signed in at start. E-mail accounts live in memory for the life of the process: createUserWithEmailAndPassword
// makes one and signs it in, signInWithEmailAndPassword signs in a made account with its password, signOut signs out.
// signInWithCredential signs in a Google ID token (a JWT): the account of the token's "email" claim, made at its first
// sign-in with no password and the "name" claim as its display name. Password-reset mail fails with "... is not available here".
// Results are the served play-services-tasks Tasks (already complete; listeners run on the main looper).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "Given String is empty or null"));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email);
        users.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null || !password.equals(passwords.get(email))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is incorrect, malformed or has expired."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JsonObject claims;
        String email;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(credential.idToken.split("\\.")[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            email = claims.get("email").getAsString();
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is incorrect, malformed or has expired."));
        }
        FirebaseUser user = users.computeIfAbsent(email, key -> new FirebaseUser(newUid(), key));
        if (user.getDisplayName() == null && claims.has("name")) {
            user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(claims.get("name").getAsString()).build());
        }
        return signedIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Password reset e-mail is not available here."));
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
