/*
 * Drives EnterGenreActivity under Robolectric against a local MovieServer that serves two movies a
 * page. The first test waits for two pages in the grid, drags it to the bottom to load the third
 * page, then taps the first poster and checks the intent that opens DetailMovieActivity. The
 * second test checks that the screen registers one accelerometer listener and removes it on
 * destroy.
 */
package movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.movietrailer.AdPolicy;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.entergenre.EnterGenreActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;


import api.ApiClientHolder;
import server.MovieServer;

import testing.Screens;

/** "See all" of a genre: EnterGenreActivity's grid shows the genre's movies and loads more at the bottom. */
@RunWith(RobolectricTestRunner.class)
public class MovieListFragmentTest {
    /**
     * A new server is started before each test and stopped after it; the first test reads its
     * request log.
     */
    private MovieServer server;

    @Before
    public void startServer() throws Exception {
        // Two movies a page, so Drama's six movies take three pages.
        JsonObject data = MovieServer.loadDefaultData();
        data.addProperty("page_size", 2);
        server = new MovieServer(data, 0).start();
        // The base URL is set before any activity is built, so every movie request in the test
        // goes to this server.
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
        // Reset before each test, so ad state left by an earlier test cannot change what the
        // poster tap below does.
        AdPolicy.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void gridShowsTheGenreAndPagesAtTheBottom() throws Exception {
        // Genre 18 must reach the fragment through this extra, as the genreId check and the
        // with_genres=18 request below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterGenreActivity.class).putExtra("ID_GENRE_MOVIE", 18);
        EnterGenreActivity activity = Robolectric.buildActivity(EnterGenreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MovieListFragment grid = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MovieListFragment) grid = (MovieListFragment) fragment;
        }
        // The loop keeps the last MovieListFragment it finds; copying it into this effectively
        // final variable lets the waitFor lambdas use it.
        MovieListFragment fragment = grid;
        assertEquals(18, fragment.genreId);

        // Page 1 and, at once, page 2; no "more" card in this grid.
        Screens.waitFor(() -> fragment.movieAdapter != null && fragment.movieAdapter.getItemCount() == 4);
        // With two movies a page, index 2 is the first movie of page 2.
        assertEquals("The Ninth Ledger", ((Movie) fragment.movieAdapter.movies.get(2)).getTitle());
        RecyclerView list = fragment.binding.listRecycler;
        assertEquals(2, fragment.gridLayoutManager.getSpanCount());
        // Raw ints used as measure specs carry mode UNSPECIFIED with sizes 320 and 200; together
        // with layout this gives the list real bounds, so it has rows to drag and tap.
        list.measure(320, 200);
        list.layout(0, 0, 320, 200);

        // Scrolled to the bottom: page 3 is appended.
        Screens.dragUp(list);
        // Six items means pages 1 to 3 of two movies each, all of Drama's movies.
        Screens.waitFor(() -> fragment.movieAdapter.getItemCount() == 6);
        assertEquals("Banners of Tamsin", ((Movie) fragment.movieAdapter.movies.get(5)).getTitle());
        assertTrue(server.getRequests().toString().contains("with_genres=18&page=3"));

        // A poster: the interstitial stand-in shows and is dismissed, then the movie opens.
        list.scrollToPosition(0);
        list.measure(320, 200);
        list.layout(0, 0, 320, 200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped movie travels as a Serializable extra under MOVIE_DETAIL.
        assertEquals("The Clockmaker's Daughter", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
    }

    @Test
    public void closingTheGridStopsItsOrientationListener() {
        // Screens.withAccelerometer adds an accelerometer, which the orientation listener needs
        // before it can start.
        ShadowSensorManager sensors = Screens.withAccelerometer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterGenreActivity.class).putExtra("ID_GENRE_MOVIE", 18);
        ActivityController<EnterGenreActivity> screen = Robolectric.buildActivity(EnterGenreActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sensors.getListeners().size());
        // destroy() takes the activity, and with it the grid, through its teardown callbacks;
        // after that, no sensor listener may remain.
        screen.destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
