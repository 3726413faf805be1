/*
 * Exercises the search screen against the served data. Text typed one character at a time is
 * searched only once it rests, and the matches fill a grid whose rows open the detail screen. An
 * empty answer shows the empty state, clearing the text brings back the hot keywords, a keyword
 * tap searches that keyword, and scrolling asks for one more page at a time. Each test reads the
 * server's recorded request paths through requests(), which counts a single query and page pair.
 * The last test swaps in a server that returns two results a page before it opens the screen.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.search.SearchActivity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

import api.ApiClientHolder;
import server.MovieServer;

import testing.Screens;
import testing.ServedMovies;

/** The search screen: typed text is searched once it rests, matches show in a grid and open the movie. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();
    /**
     * Kept so tests can read the intents the screen starts.
     */
    private SearchActivity activity;

    /**
     * Builds and resumes SearchActivity, idles the main looper so its fragments attach, then
     * returns the first SearchFragment found. If there is none, an AssertionError ends the test.
     */
    private SearchFragment openSearch() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) return (SearchFragment) fragment;
        }
        throw new AssertionError("no SearchFragment");
    }

    private static void type(SearchFragment search, String text) {
        // Appending one character at a time fires a text change per key, as typing does, instead
        // of a single change for the whole word.
        for (char c : text.toCharArray()) search.binding.searchInput.getText().append(c);
    }

    private long requests(String query, int page) {
        // The trailing "&" stops page 1 from also matching page 10, and "query=" ties the count to
        // the whole query. For example, requests("er", 2) matches "query=er&page=2&" but not
        // "query=ther&page=2&".
        return movies.server.getRequests().stream().filter(r -> r.startsWith("/3/search/movie?") && r.contains("query=" + query + "&page=" + page + "&")).count();
    }

    @Test
    public void typedQueryShowsMatchesAfterThePause() throws Exception {
        List<Throwable> reported = new ArrayList<>();
        // Errors that RxJava could not deliver while the screen opens are collected here. The
        // handler is reset right after, so later code keeps the default behaviour.
        RxJavaPlugins.setErrorHandler(reported::add);
        SearchFragment search = openSearch();
        RxJavaPlugins.reset();
        // Each result observer is subscribed once, so nothing is reported.
        assertEquals(List.of(), reported);
        type(search, "the");
        // Nothing is asked for while the text is fresh.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the work queued there, yet no request has reached the
        // server.
        assertTrue(movies.server.getRequests().isEmpty());

        // Once it rests: page 1 of the matches, then page 2 at once.
        Screens.waitFor(() -> search.adapter != null && search.adapter.getItemCount() == 6);
        // Page 1 was asked for exactly once.
        assertEquals(1, requests("the", 1));
        RecyclerView grid = search.binding.suggestionsList;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, search.binding.emptyContainer.getVisibility());
        assertEquals("The Lantern Keepers", ((Movie) search.adapter.movies.get(0)).getTitle());
        assertEquals("The Hollow Choir", ((Movie) search.adapter.movies.get(5)).getTitle());

        // A result: the interstitial stand-in shows and is dismissed, then the movie opens.
        grid.measure(320, 1000);
        grid.layout(0, 0, 320, 1000);
        // Position 2 of the matches is the movie expected in the intent.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Under the Amber Moon", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
    }

    @Test
    public void noMatchShowsTheEmptyStateAndClearingShowsTheKeywords() throws Exception {
        SearchFragment search = openSearch();
        type(search, "zzz");
        Screens.waitFor(() -> search.binding.emptyContainer.getVisibility() == View.VISIBLE);
        // With no matches, the grid is hidden while the empty state shows.
        assertEquals(View.GONE, search.binding.suggestionsList.getVisibility());

        search.binding.searchInput.getText().clear();
        // Clearing switches back to the keywords at once, before any request for the empty text is
        // made.
        assertEquals(View.VISIBLE, search.binding.resultsList.getVisibility());
        assertEquals(View.GONE, search.binding.emptyContainer.getVisibility());
        // The cleared text is searched too, finds nothing and leaves the keywords shown.
        Screens.waitFor(() -> requests("", 1) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The empty answer leaves the keywords in place instead of showing the empty state.
        assertEquals(View.VISIBLE, search.binding.resultsList.getVisibility());
    }

    @Test
    public void hotKeywordTapSearchesIt() throws Exception {
        SearchFragment search = openSearch();
        RecyclerView keywords = search.binding.resultsList;
        // The list needs a layout pass before its view holders exist.
        keywords.measure(320, 400);
        keywords.layout(0, 0, 320, 400);
        // The keywords Remote Config serves (remote_config.json).
        assertEquals(3, keywords.getAdapter().getItemCount());
        View moon = keywords.findViewHolderForAdapterPosition(1).itemView;
        // The view holder is cast to HotKeywordViewHolder to read the keyword text from its
        // binding.
        assertEquals("Moon", ((HotKeywordViewHolder) keywords.getChildViewHolder(moon)).binding.textView.getText().toString());

        moon.performClick();
        Screens.waitFor(() -> search.adapter != null);
        // The tap hides the keywords and shows the grid holding the single match for "Moon".
        assertEquals(View.GONE, keywords.getVisibility());
        assertEquals(View.VISIBLE, search.binding.suggestionsList.getVisibility());
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Under the Amber Moon", ((Movie) search.adapter.movies.get(0)).getTitle());
    }

    @Test
    public void closingSearchStopsItsOrientationListener() {
        // Gives the shadow sensor manager an accelerometer, so the screen has a sensor to listen
        // to, and returns the shadow so the test can count listeners.
        ShadowSensorManager sensors = Screens.withAccelerometer();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting up the screen registers exactly one sensor listener, and destroying the screen
        // must remove it.
        assertEquals(1, sensors.getListeners().size());
        screen.destroy();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void aSecondQueryPagesOncePerScroll() throws Exception {
        // Two results a page.
        movies.server.stop();
        JsonObject data = MovieServer.loadDefaultData();
        data.addProperty("page_size", 2);
        movies.server = new MovieServer(data, 0).start();
        ApiClientHolder.setBaseUrl(movies.server.getBaseUrl());
        SearchFragment search = openSearch();
        type(search, "the");
        // Four items are pages 1 and 2 of "the", at two results each.
        Screens.waitFor(() -> search.adapter != null && search.adapter.getItemCount() == 4);

        search.binding.searchInput.getText().clear();
        type(search, "er");
        // Waiting for "Paper Comets" at the top shows the grid now holds the results for "er", not
        // those of the earlier query.
        Screens.waitFor(() -> search.adapter.getItemCount() == 4 && "Paper Comets".equals(((Movie) search.adapter.movies.get(0)).getTitle()));
        RecyclerView grid = search.binding.suggestionsList;
        // A grid 200 pixels high is short enough for a single drag to reach its end.
        grid.measure(320, 200);
        grid.layout(0, 0, 320, 200);
        Screens.dragUp(grid);
        Screens.waitFor(() -> search.adapter.getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages 1, 2 and 3 of "er" were each asked for once and page 4 never was, so the drag
        // brought exactly one page.
        assertEquals(List.of(1L, 1L, 1L, 0L), List.of(requests("er", 1), requests("er", 2), requests("er", 3), requests("er", 4)));
        // Page 3 of the earlier query was never requested after the text changed.
        assertEquals(0, requests("the", 3));
    }
}
