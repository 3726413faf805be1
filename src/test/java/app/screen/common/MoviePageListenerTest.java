/*
 * Checks that tapping one of the actor's movies still opens its detail when the interstitial ad
 * cannot load. The tapped movie is passed to the new screen, and the fragment is left with no ad.
 */
package app.screen.common;

import static com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.tapRow;

import android.content.Intent;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.ServedMovies;

/** A tap on one of the actor's movies when the interstitial can't be had. */
@RunWith(RobolectricTestRunner.class)
public class MoviePageListenerTest {
    @Rule
    public final ServedMovies movies = new ServedMovies();

    @Test
    public void aFailedInterstitialStillOpensTheMovie() throws Exception {
        ActorDetailFragment fragment = open(7001);
        // Row 0 is tapped below, so its movie is the one expected in the intent.
        Movie first = (Movie) fragment.movieAdapter.movies.get(0);
        // The load failure is switched on after the screen has opened, just before the tap.
        MobileAds.setTestLoadFailure(true);
        tapRow(fragment.binding.castRecycler, 0);
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped movie as the serializable extra "MOVIE_DETAIL".
        assertEquals(first.getId(), ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getId());
        // No ad is kept after the failed load.
        assertNull(fragment.interstitialAd);
    }
}
