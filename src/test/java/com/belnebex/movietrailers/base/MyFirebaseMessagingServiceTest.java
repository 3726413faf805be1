/*
 * Delivers two raw intents to the app's messaging service through handleIntent, the path the
 * system uses, and reads the result from the shadow NotificationManager. Before that, the Firebase
 * init provider is started by hand. The app's own process is also reported to the shadow
 * ActivityManager with cached importance, so the message is handled as one arriving while the app
 * is in the background. A notification built from the title and body extras is then expected to be
 * posted.
 */
package com.belnebex.movietrailers.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach the app's service the system's way; firebase-messaging does the work. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aNotificationMessageInTheBackgroundIsPostedAndANewTokenArrives() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // Robolectric starts no manifest provider
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "m1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "New trailer")
                .putExtra("gcm.notification.body", "Watch it tonight"));
        // get(0) takes the first posted notification; an empty list would throw here.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("New trailer", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Watch it tonight", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A token-refresh intent. No assertion follows, so the step passes if the service handles
        // it without throwing.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
    }
}
