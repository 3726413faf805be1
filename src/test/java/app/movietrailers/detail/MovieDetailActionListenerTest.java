/*
 * Opens the detail screen for the served movie "harbor", waits for its similar-movies list, taps
 * the second row and checks that a new detail screen starts for that same movie, with the
 * fragment's interstitial field empty afterwards.
 */
package app.movietrailers.detail;

import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.open;
import static com.belnebex.movietrailers.screen.detail.DetailMovieActivityTest.served;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.fragment;
import static testing.Screens.tapRow;
import static testing.Screens.waitFor;

import android.content.Intent;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** Taps on the detail screen's similar movies. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActionListenerTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    @Test
    public void aSimilarMovieOpensItsDetailAfterTheInterstitial() throws Exception {
        DetailMovieActivity activity = open(served("harbor"));
        MovieDetailFragment fragment = fragment(activity, MovieDetailFragment.class);
        // The test polls until the adapter field is set, because reading its movies before then
        // would hit null.
        waitFor(() -> fragment.similarMoviesAdapter != null);
        // Index 1 matches the tapped row 1, so the id compared below belongs to the tapped poster.
        Movie second = (Movie) fragment.similarMoviesAdapter.movies.get(1);
        tapRow(fragment.binding.reviewRecycler, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        // The movie travels as the serializable extra "MOVIE_DETAIL", and only the ids are
        // compared.
        assertEquals(second.getId(), ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getId());
        assertNull(fragment.interstitialAd);
    }
}
