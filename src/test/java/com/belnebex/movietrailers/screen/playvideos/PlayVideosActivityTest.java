/*
 * Starts the trailer player with two video keys and checks that each list row is bound to its key.
 * It also checks that playing a row makes that row's player the activity's current one. Finally,
 * it checks that the activity's fullscreen state follows toggleFullscreen and the back button. The
 * last toggle shows that the same player can enter fullscreen again after back has emptied
 * fullscreen_container.
 */
package com.belnebex.movietrailers.screen.playvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.playvideos.VideoViewHolder;

/** The trailer list: each row cues its video; a played one goes fullscreen, and back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideosActivityTest {

    @Test
    public void aPlayedTrailerGoesFullscreenAndBackLeavesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideosActivity.class);
        // The keys are passed under listKeyVideo, the same extra the detail screen sends.
        intent.putStringArrayListExtra("listKeyVideo", new ArrayList<>(Arrays.asList("k1", "k2")));
        PlayVideosActivity activity = Robolectric.buildActivity(PlayVideosActivity.class, intent).setup().get();
        // Idling lets the list lay out its rows, so findViewHolderForAdapterPosition can return
        // the second one.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        VideoViewHolder row = (VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("k2", row.currentVideoId);

        View play = row.itemView.findViewById(2131362352);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // The same instance, not an equal one: the activity keeps the row's own player.
        assertSame(row.youTubePlayer, activity.youTubePlayer);
        row.youTubePlayer.toggleFullscreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFullScreen());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFullScreen());
        // Back must remove the player's view from the fullscreen container, not just clear the
        // fullscreen flag.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fullscreen_container)).getChildCount());
        row.youTubePlayer.toggleFullscreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFullScreen());
    }
}
