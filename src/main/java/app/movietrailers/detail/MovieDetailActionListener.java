/*
 * Routes clicks from the detail screen's lists back into the fragment: loading more similar
 * movies, opening a clicked movie (after an interstitial ad unless the user is ad-free) and
 * opening a genre screen. Each path logs a FirebaseAnalytics event through the fragment's
 * analytics field, which setupViews must have set first.
 */
package app.movietrailers.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.entergenre.EnterGenreActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import api.ApiClientHolder;
import api.MovieService;
import util.Prefs;
import app.dialogs.LoadingDialogs;
import app.genre.GenreMoreListener;
import app.genre.GenreSelectListener;
import app.genre.MovieClickListener;
import app.screen.common.InterstitialAdCallback;

public final class MovieDetailActionListener implements GenreSelectListener, MovieClickListener, GenreMoreListener {
    public final MovieDetailFragment fragment;

    public MovieDetailActionListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position is unused, and page goes straight into the similar-movies request. The loading
     * dialog is shown before the request starts, and the result goes to MovieResponseCallback mode
     * 4, while setupViews loads page 1 with mode 3.
     */
    @Override
    public void onLoadMore(int position, int page) {
        MovieDetailFragment fragment = this.fragment;
        fragment.analytics.logEvent("user_click_detail_more_might_like", null);
        MoviePresenter moviePresenter = (MoviePresenter) fragment.viewModel;
        int id = fragment.movie.getId();
        LoadingDialogs.showLoading((Context) moviePresenter.context);
        ApiClientHolder apiClientHolder = ApiClientHolder.getInstance();
        String str = moviePresenter.language;
        ((MovieService) apiClientHolder.service).getSimilarMovies(id, "YOUR_TMDB_API_KEY", page, str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieResponseCallback(moviePresenter, 4));
    }

    @Override
    public void onMovieClick(Movie movie) {
        MovieDetailFragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        fragment.analytics.logEvent("user_click_detail_movie_might_like", bundle);
        // Ad-free users open the movie at once. Others first see the ad-loading dialog, and the
        // movie is handed to InterstitialAdCallback along with the fragment.
        if (fragment.adPolicy.isAdFree()) {
            fragment.openMovieDetail(movie);
            return;
        }
        LoadingDialogs.showAdLoading(fragment.hostActivity);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(fragment.hostActivity,
                "YOUR_AD_UNIT_ID", adRequest,
                new InterstitialAdCallback(fragment, movie, 1));
    }

    @Override
    public void onGenreSelected(int genreId) {
        MovieDetailFragment fragment;
        // Genre 10749 is skipped, with no event logged, when the is_hide_romantic preference is
        // true. Any other id, or 10749 with the preference false, opens EnterGenreActivity with
        // ID_GENRE_MOVIE set.
        if (genreId != 10749 || !Prefs.getBoolean("is_hide_romantic")) {
            Intent intent = new Intent((fragment = this.fragment).hostActivity, EnterGenreActivity.class);
            intent.putExtra("ID_GENRE_MOVIE", genreId);
            fragment.hostActivity.startActivity(intent);
            fragment.analytics.logEvent("user_click_detail_genre_movie", null);
        }
    }
}
