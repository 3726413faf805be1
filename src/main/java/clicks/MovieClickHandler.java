package clicks;

import app.dialogs.LoadingDialogs;
import app.genre.MovieClickListener;
import app.screen.common.InterstitialAdCallback;

import com.belnebex.movietrailers.data.models.Movie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import movies.MovieListFragment;

/**
 * Poster tap on the genre grid (kind 2, the only kind the app creates): opens the movie at once
 * when no interstitial is due, else loads one and lets InterstitialAdCallback kind 2 open it.
 */
public final class MovieClickHandler implements MovieClickListener {
    public final MovieListFragment fragment;
    public final int kind;

    public MovieClickHandler(MovieListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onMovieClick(Movie movie) {
        if (fragment.adPolicy.shouldSkipInterstitial()) {
            fragment.openMovieDetail(movie);
        } else {
            LoadingDialogs.showAdLoading(fragment.hostActivity);
            InterstitialAd.load(
                    fragment.hostActivity,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new AdRequest.Builder().build(),
                    new InterstitialAdCallback(fragment, movie, kind));
        }
    }
}
