/*
 * Drives the AI chat screen by typing into its input and clicking send, then advances the main
 * looper five seconds after each send so the answer can be typed out. Each send adds a question
 * row and an answer row. The counter read by getMaxMessages is 8 after two messages and reaches 0
 * after eight more. At 0, a further send opens an OptionsDialog offering a rewarded ad, and
 * confirming it adds one message. Test switches on MobileAds and GenerativeModel make loads or the
 * model fail, and the @After turns both off so later tests see working services.
 */
package com.belnebex.movietrailers.screen.chatai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.R;
import com.google.ai.client.generativeai.GenerativeModel;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import chat.ChatMessageViewHolder;
import app.dialogs.OptionsDialog;
import testing.Screens;

/** The AI chat: messages and their answers, the free-message limit and the rewarded ad past it. */
@RunWith(RobolectricTestRunner.class)
public class ChatAiActivityTest {

    @After
    public void loadAdsAgain() {
        MobileAds.setTestLoadFailure(false);
        GenerativeModel.setTestFailure(false);
    }

    private static void send(ChatAiActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        activity.findViewById(R.id.send_button).performClick();
        // Advances virtual time by five seconds so delayed work from the reply, such as the
        // typed-out text, runs before the caller checks the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The text typed out in a model row. */
    private static String answer(RecyclerView list, int position) {
        // Model answers sit in leftText. The two initial rows are at positions 0 and 1, so the
        // first question is at row 2 and its answer at row 3.
        return ((ChatMessageViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding().leftText.getText().toString();
    }

    @Test
    public void messagesUseUpTheLimitAndARewardedAdAddsOne() {
        ChatAiActivity activity = Robolectric.buildActivity(ChatAiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        assertEquals(2, list.getAdapter().getItemCount());

        send(activity, "What is a trailer?");
        send(activity, "Who cuts it?");
        // Each question and the model's answer to it, typed out.
        assertEquals(6, list.getAdapter().getItemCount());
        // The test model's answer contains the question text, which is what lets each answer be
        // matched to its question.
        assertTrue(answer(list, 3).contains("What is a trailer?"));
        assertTrue(answer(list, 5).contains("Who cuts it?"));
        // The answer shows in the model's bubble; refreshed rows keep one watcher on it.
        list.getAdapter().notifyDataSetChanged();
        Screens.layOut(list);
        list.getAdapter().notifyDataSetChanged();
        TextView modelText = ((ChatMessageViewHolder) Screens.layOut(list).findViewHolderForAdapterPosition(3)).getBinding().leftText;
        assertTrue(modelText.isShown());
        assertEquals(1, shadowOf(modelText).getWatchers().size());
        assertEquals(8, activity.getMaxMessages());
        for (int i = 0; i < 8; i++) {
            send(activity, "question " + i);
        }
        assertEquals(0, activity.getMaxMessages());

        send(activity, "one more");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof OptionsDialog);
        // Still 22, worked as 2 initial rows plus two rows for each of the 10 messages sent
        // earlier; the message sent at zero adds no rows.
        assertEquals(22, list.getAdapter().getItemCount());
        offer.findViewById(R.id.btn_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, activity.getMaxMessages());
    }

    @Test
    public void aFailingModelIsAnsweredWithItsError() {
        GenerativeModel.setTestFailure(true);
        ChatAiActivity activity = Robolectric.buildActivity(ChatAiActivity.class).setup().get();
        send(activity, "x");
        assertEquals("The generative AI model gemini-1.5-flash is not available here", answer(activity.findViewById(R.id.rv_chat), 3));
    }

    @Test
    public void aRewardedAdFailingWhileAwaitedClosesTheLoadingDialog() {
        MobileAds.setTestLoadFailure(true);
        ChatAiActivity activity = Robolectric.buildActivity(ChatAiActivity.class).setup().get();
        // Sets the counter to zero directly, so the first send goes straight to the offer without
        // using up messages.
        activity.setMaxMessages(0);
        ((EditText) activity.findViewById(R.id.input)).setText("x");
        activity.findViewById(R.id.send_button).performClick();
        // Ok is tapped before the load started with the offer has answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The latest dialog here is the loading dialog opened by the confirm. The failed load must
        // close it and grant no message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, activity.getMaxMessages());
    }
}
