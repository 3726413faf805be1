/*
 * Covers two answers from the detail screen's server. For a movie with no trailers, the player and
 * its info are hidden while the overview text stays. For similar movies, tapping the trailing
 * "more" card asks for page 2, appends it and drops the card. Both tests poll first, then read
 * state straight from the fragment's binding and adapter.
 */
package app.movietrailers.detail;

import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.open;
import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.fragment;
import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

import android.view.View;

import app.genre.MovieListAdapter;
import app.ui.binding.MovieDetailBaseBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** The detail screen's server answers where their path differs from job 1 (a movie with trailers, page 1). */
@RunWith(RobolectricTestRunner.class)
public class MovieResponseCallbackTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    @Test
    public void aMovieWithoutTrailersHidesThePlayerAndKeepsItsOverview() throws Exception {
        MovieDetailBaseBinding binding = fragment(open(served("saffron")), MovieDetailFragment.class).binding;
        // Polling ends when the overview container turns GONE, and the checks below run on the
        // screen as it is at that point.
        waitFor(() -> binding.overviewContainer.getVisibility() == View.GONE);
        assertFalse(binding.trailerPlayer.isShown());
        assertFalse(binding.trailerInfoContainer.isShown());
        assertTrue(binding.overviewText.isShown());
        // The overview shows the served movie's own text, unchanged.
        assertEquals("A made-up story used as sample data: salt and saffron.", binding.overviewText.getText().toString());
    }

    /** Copper Harbor has 6 similar movies: page 1 (4) and the "more" card, then page 2 (2) and no card. */
    @Test
    public void theMoreCardAppendsTheNextSimilarPageAndGoesAtTheLast() throws Exception {
        MovieDetailFragment fragment = fragment(open(served("harbor")), MovieDetailFragment.class);
        waitFor(() -> fragment.similarMoviesAdapter != null);
        MovieListAdapter similar = fragment.similarMoviesAdapter;
        // Five items: the four movies of page 1 plus the "more" card.
        assertEquals(5, similar.getItemCount());
        // Row 4 is the card, just after movie rows 0 to 3.
        tapRow(fragment.binding.reviewRecycler, 4);
        waitFor(() -> similar.movies.size() == 6);
        // Six movies and no card, because page 2 was the last page.
        assertEquals(6, similar.getItemCount());
        // The request log shows that page 2 of movie 9001's similar list was asked for.
        assertTrue(movies.server.getRequests().toString().contains("/3/movie/9001/similar?api_key=YOUR_TMDB_API_KEY&page=2"));
    }
}
