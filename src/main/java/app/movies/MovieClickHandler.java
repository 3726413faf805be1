package app.movies;

import app.dialogs.LoadingDialogs;
import app.genre.MovieClickListener;
import app.screen.common.InterstitialAdCallback;

import collection.MovieCollectionFragment;

import com.belnebex.movietrailers.data.models.Movie;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Poster tap on a trending list: opens the movie at once when no interstitial is due, else loads
 * one and lets InterstitialAdCallback kind 4 open it.
 */
public final class MovieClickHandler implements MovieClickListener {
    public final MovieCollectionFragment fragment;

    public MovieClickHandler(MovieCollectionFragment fragment) {
        this.fragment = fragment;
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
                    new InterstitialAdCallback(fragment, movie, 4));
        }
    }
}
