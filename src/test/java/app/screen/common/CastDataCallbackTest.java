/*
 * Follows the actor screen's movie list through three pages. Each tap on the trailing "more" card
 * fetches the next page of the actor's movies and appends it, and the card is gone after the last
 * page.
 */
package app.screen.common;

import static com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

import app.genre.MovieListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** The actor screen's later pages of movies. */
@RunWith(RobolectricTestRunner.class)
public class CastDataCallbackTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    /** Mara Quell plays in 9 movies: pages of 4, 4 and 1; the "more" card goes with the last. */
    @Test
    public void theMoreCardAppendsTheActorsNextPagesAndGoesAtTheLast() throws Exception {
        ActorDetailFragment fragment = open(7001);
        MovieListAdapter list = fragment.movieAdapter;
        // Four movies from page 1 plus the card.
        assertEquals(5, list.getItemCount());
        tapRow(fragment.binding.castRecycler, 4);
        // Row 4 was the card. After page 2 the list holds 8 movies, shown as 9 items with the card
        // now at row 8.
        waitFor(() -> list.movies.size() == 8);
        assertEquals(9, list.getItemCount());
        tapRow(fragment.binding.castRecycler, 8);
        waitFor(() -> list.movies.size() == 9);
        // Page 3 adds one movie and no card, so the item count equals the movie count.
        assertEquals(9, list.getItemCount());
        // The third page was requested with the actor's id as the cast filter.
        assertTrue(movies.server.getRequests().toString().contains("/3/discover/movie?api_key=YOUR_API_KEY&with_cast=7001&page=3"));
    }
}
