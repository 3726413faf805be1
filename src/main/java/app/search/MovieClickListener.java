/*
 * Handles a tap on a search result by logging an analytics event. It then either opens the detail
 * screen at once or, when interstitials are not skipped, shows a loading dialog and starts loading
 * an interstitial ad.
 */
package app.search;

import app.dialogs.LoadingDialogs;

import app.screen.common.InterstitialAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.belnebex.movietrailers.data.models.Movie;

public final class MovieClickListener implements app.genre.MovieClickListener {
    public final SearchFragment fragment;

    public MovieClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMovieClick(Movie movie) {
        // Log click event
        fragment.analytics.logEvent("user_click_search_movie_click", null);

        if (fragment.adPolicy.shouldSkipInterstitial()) {
            fragment.openMovieDetail(movie);
        } else {
            LoadingDialogs.showAdLoading(fragment.hostActivity);

            AdRequest adRequest = new AdRequest.Builder().build();
            // This method returns before the ad load finishes, so the fragment and the tapped
            // movie are handed to the callback.
            InterstitialAd.load(
                    fragment.hostActivity,

                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdCallback(fragment, movie, 5)
            );
        }
    }
}
