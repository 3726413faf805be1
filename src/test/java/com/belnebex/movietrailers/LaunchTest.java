/*
 * Drives the launch flow under Robolectric against a movie server started fresh for each test. The
 * intent each screen starts is captured and used to build the next screen, so every step begins
 * from what the previous screen actually launched. The first test walks through the splash, the
 * language picker and Home, checking the stored open count, the logged launch event and the saved
 * language. The second test seeds the language-set preference so the splash skips the picker. The
 * server's base URL is handed to ApiClientHolder before any activity is built.
 */
package com.belnebex.movietrailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.belnebex.movietrailers.screen.languagepick.ChooseLanguageActivity;
import com.belnebex.movietrailers.screen.splash.FirstActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClientHolder;
import server.MovieServer;

/** The start: splash (with its interstitial), the language pick on the first run, then Home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private MovieServer server;

    @Before
    public void startServer() throws Exception {
        server = MovieServer.create(0).start();
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next @Before starts a new server.
        server.stop();
    }

    private static Intent nextScreen(android.app.Activity activity) {
        // Runs queued main-looper work first, so a start that the activity posts has happened
        // before the intent is read. getNextStartedActivity also removes the intent from the
        // shadow's queue, so each call returns the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunPicksALanguageThenShowsHome() {
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ChooseLanguageActivity picker = Robolectric.buildActivity(ChooseLanguageActivity.class, next).setup().get();
        // The picker's back button is hidden when the picker is opened from the splash on a first
        // run.
        assertEquals(View.GONE, picker.findViewById(R.id.backButton).getVisibility());
        RecyclerView list = picker.findViewById(R.id.recyclerViewLanguage);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 2 of the 12 is the language that the later asserts expect to be saved as "fr".
        // Clicking the row selects it, and Confirm then commits the choice.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.btnConfirm).performClick();

        Context context = RuntimeEnvironment.getApplication();
        // The launch was counted and logged as a guest's first.
        assertEquals(1, context.getSharedPreferences("open_time_app", Context.MODE_PRIVATE).getInt("open_time_app", 0));
        String launchEvent = null;
        // Scans every logged event and keeps the last one whose name starts with time_open_, so a
        // later event of that kind overrides an earlier one. The value stays null if no such event
        // was logged.
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            launchEvent = event.name.startsWith("time_open_") ? event.name : launchEvent;
        }
        assertEquals("time_open_guest1", launchEvent);
        assertEquals("fr", context.getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", null));
        Intent home = nextScreen(picker);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Home applies the saved language to its resources' configuration, so the first locale is
        // the one picked above.
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(3, navigation.getMenu().size());
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Selecting the third bottom-navigation item must move the pager to page index 2, so menu
        // order and page order line up.
        navigation.setSelectedItemId(navigation.getMenu().getItem(2).getItemId());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void laterRunsGoStraightHome() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the flag is in place before the splash
        // reads it during setup.
        context.getSharedPreferences("isSetLanguage", Context.MODE_PRIVATE).edit().putBoolean("isSetLanguage", true).commit();
        FirstActivity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
