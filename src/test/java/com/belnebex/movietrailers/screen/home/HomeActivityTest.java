/*
 * Builds the Home screen under two permission situations and reads the shadow activity's last
 * permission request. With the rationale flag set for POST_NOTIFICATIONS, no request is made on
 * start. Instead, a Snackbar shows the rationale text, and its action makes the request with code
 * 34. Without the flag, the request has already been made when setup returns.
 */
package com.belnebex.movietrailers.screen.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belnebex.movietrailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home asks for the notification permission, first explaining why when Android says it should. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String[] NOTIFICATIONS = {"android.permission.POST_NOTIFICATIONS"};

    @Test
    public void aRationaleBarAsksForTheNotificationPermission() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(NOTIFICATIONS[0], true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Null proves the rationale path has not asked for anything yet.
        assertNull(shadowOf(home).getLastRequestedPermission());
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.notification_permission_rationale), message.getText().toString());

        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertArrayEquals(NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(34, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutARationaleThePermissionIsAskedAtOnce() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // No idle is needed here: the request is already recorded when setup returns.
        assertArrayEquals(NOTIFICATIONS, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);
    }
}
