// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served):
// logEvent records each event's name in memory, nothing is sent. TEST: FirebaseAnalytics.getLoggedEvents() lists them in
// order, FirebaseAnalytics.clearLoggedEvents() empties the list.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final List<LoggedEvent> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        EVENTS.add(new LoggedEvent(name));
    }

    /** Stand-in only: every event logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** Stand-in only: forgets the logged events. */
    public static void clearLoggedEvents() {
        EVENTS.clear();
    }

    /** Stand-in only: one logged event. */
    public static final class LoggedEvent {
        public final String name;

        LoggedEvent(String name) {
            this.name = name;
        }
    }
}
