package app.search;

import ads.AdRequest;
import ads.AdRequestBuilder;

import app.screen.common.InterstitialAdCallback;

import genre.OnMovieClickListener;

import interstitial.InterstitialAd;

import com.belnebex.movietrailers.data.models.Movie;

public final class MovieClickListener implements OnMovieClickListener {
    public final SearchFragment fragment;

    public MovieClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMovieClick(Movie movie) {
        // Log click event
        fragment.analytics.a(null, "user_click_search_movie_click");

        // Only this branch opens the detail screen directly; the ad branch hands the fragment and
        // movie to the load callback instead.
        if (fragment.networkStatus.skipInterstitialAds()) {
            fragment.openMovieDetail(movie);
        } else {
            com.bumptech.glide.d_2.O(fragment.context);

            AdRequest adRequest = new AdRequest(new AdRequestBuilder());
            // The callback receives both the fragment and the clicked movie, so this listener
            // keeps no state after the load call.
            InterstitialAd.load(
                    fragment.context,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialAdCallback(fragment, movie, 5)
            );
        }
    }
}
