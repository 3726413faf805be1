package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.movies.list.MoviePagingAdapter;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** The trending tab of Home: four tabs, a paged poster grid per tab, a poster opens the movie. */
@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    /** Runs the main looper until the list holds at least count items (the request runs on io). */
    private static void waitForItems(MovieCollectionFragment list, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.movieAdapter.getItemCount() >= count) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("list has " + list.movieAdapter.getItemCount() + " items, expected " + count);
    }

    private static MovieCollectionFragment page(TrendingFragment trending, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (MovieCollectionFragment) trending.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void tabsPageAndOpenAMovie() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TrendingFragment trending = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrendingFragment) trending = (TrendingFragment) fragment;
        }
        TabLayout tabs = trending.binding.tabLayout;
        assertEquals(4, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("Upcoming", tabs.getTabAt(3).getText().toString());

        // Popular, page 1: four posters (page size 4) and the "more" card.
        MovieCollectionFragment popular = page(trending, 0);
        assertEquals(0, popular.tabType);
        waitForItems(popular, 5);
        MoviePagingAdapter adapter = popular.movieAdapter;
        assertEquals(5, adapter.getItemCount());
        assertEquals("Paper Comets", ((Movie) adapter.movies.get(0)).getTitle());
        RecyclerView grid = popular.binding.recyclerView;
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        // The "more" card asks for page 2 and the new posters are appended.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitForItems(popular, 9);
        assertEquals(2, adapter.page);
        assertEquals("Deadline at Dawn Street", ((Movie) adapter.movies.get(4)).getTitle());
        assertTrue(movies.server.getRequests().toString().contains("/3/movie/popular?api_key=YOUR_API_KEY&page=2&language=en"));

        // A poster: the interstitial is shown and dismissed, then the movie detail opens.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Copper Harbor", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
        // Dismissal (not a failed load) opened it: the ad was cleared and recorded as shown.
        assertNull(popular.interstitialAd);
        assertTrue(popular.adPolicy.shouldSkipInterstitial());

        // The Upcoming tab loads its own list.
        tabs.getTabAt(3).select();
        MovieCollectionFragment upcoming = page(trending, 3);
        assertEquals(3, upcoming.tabType);
        waitForItems(upcoming, 1);
        assertTrue(movies.server.getRequests().toString().contains("/3/movie/upcoming?api_key=YOUR_API_KEY&page=1&language=en"));
    }
}
