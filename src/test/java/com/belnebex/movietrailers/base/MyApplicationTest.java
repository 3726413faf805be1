package com.belnebex.movietrailers.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.movietrailer.AppOpenAdManager;
import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The app-open ad: loaded on the first foreground, shown on return from the background, then loaded anew. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void returningToTheForegroundShowsTheAppOpenAdAndLoadsTheNext() {
        // Robolectric starts no manifest provider: start the app's androidx.startup one, as a fresh process would
        // (earlier tests in this JVM left AppInitializer holding their application).
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppOpenAdManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.getLoadedAd();
        assertNotNull(first);

        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the process stops 700 ms after its last screen
        home.start();
        assertTrue(manager.getShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.getShowing());
        assertNotNull(manager.getLoadedAd());
        assertNotSame(first, manager.getLoadedAd());
    }
}
