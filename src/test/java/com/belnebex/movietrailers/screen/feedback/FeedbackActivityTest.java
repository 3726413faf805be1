/*
 * Fills in the feedback form, sends it and advances the main looper five seconds. It then checks
 * that a MessageDialog titled with the rate_app string is showing and that the feedback collection
 * in Firestore holds one document. The count is read through an asynchronous get whose listener
 * writes into a one-element array, because a lambda cannot assign to a local variable. The idle
 * that follows runs that listener.
 */
package com.belnebex.movietrailers.screen.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.belnebex.movietrailers.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialogs.MessageDialog;

/** Feedback: the form is stored, then the app asks for a rating; back closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sentFeedbackIsStoredAndARatingIsAsked() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_input)).setText("Ann");
        ((EditText) activity.findViewById(R.id.message_input)).setText("Nice app");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog);
        assertEquals(activity.getString(R.string.rate_app), ((MessageDialog) dialog).getTitle());
        // Starts at -1, so a listener that never ran fails the check instead of matching a count.
        int[] stored = {-1};
        FirebaseFirestore.getInstance().collection("feedback").get()
                .addOnSuccessListener(snapshot -> stored[0] = snapshot.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored[0]);

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
