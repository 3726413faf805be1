/*
 * Shows a grid of movies for one genre, with an adaptive banner ad unless the user is ad-free.
 * setupViews reads the genre id, creates the GenrePresenter if there is none and builds the grid
 * layout manager. It then requests page 1 through a kind 0 callback, which on success installs the
 * adapter, layout manager and scroll paging on the recycler. An OrientationListener resizes the
 * grid columns until onDestroyView disables it, and openMovieDetail opens the detail screen for a
 * tapped movie.
 */
package movies;

import common.AdLoadListener;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.genre.MovieListAdapter;
import app.ui.binding.ShimmerBaseBinding;

import api.ApiClientHolder;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import util.AttributeHelper;

import insets.InsetsListener;
import com.belnebex.movietrailers.R;

public class MovieListFragment extends BaseFragment<ShimmerBaseBinding, GenrePresenter> implements AuthHost {
    public InterstitialAd interstitialAd;
    public GridLayoutManager gridLayoutManager;
    public FirebaseAnalytics mFirebaseAnalytics;
    public MovieListAdapter movieAdapter;
    public int genreId;
    public int lastColumnCount = 0;
    public OrientationListener orientationListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_enter_genre;
    }

    @Override
    public final void setupViews() {
        View root = ((ShimmerBaseBinding) binding).getRoot();
        InsetsListener onApplyWindowInsetsListener = new InsetsListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(root, onApplyWindowInsetsListener);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without the key, genreId keeps 0.
            genreId = arguments.getInt("ID_GENRE_MOVIE", 0);
        }
        // A new presenter starts with totalPages 0 and currentPage 1, so loadPage does nothing
        // until the first-page callback sets totalPages from the response.
        if (viewModel == null) {
            GenrePresenter newPresenter = new GenrePresenter(hostActivity, this);
            newPresenter.totalPages = 0;
            newPresenter.currentPage = 1;
            viewModel = newPresenter;
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
        // One column per 120 dp of screen width. For example, a 411 dp wide screen gives 411 / 120
        // = 3 columns. OrientationListener uses the same formula after rotation.
        int columnCount = AttributeHelper.getScreenWidthDp(hostActivity) / 120;
        gridLayoutManager = new GridLayoutManager(hostActivity, columnCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GenrePresenter genrePresenter = (GenrePresenter) viewModel;
        // The kind 0 callback reads gridLayoutManager and genreId from this fragment, so both are
        // assigned before this request.
        ApiClientHolder.getInstance()
                .getMoviesByGenre(genreId, 1, genrePresenter.language)
                .subscribe(new MovieResponseCallback(genrePresenter, 0));
        if (adPolicy.isAdFree()) {
            ((ShimmerBaseBinding) binding).container.setVisibility(View.GONE);
        } else {
            ((ShimmerBaseBinding) binding).container.setVisibility(View.VISIBLE);
            ((ShimmerBaseBinding) binding).shimmerView.startShimmer();
            AdView adView = new AdView(hostActivity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            // From API 30 the width comes from the current window bounds, which can differ from
            // the display width in split-screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                screenWidth = hostActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            }
            // Converts pixels to dp for the adaptive banner. For example, 1080 px at density 2.75
            // gives 392 dp.
            int adWidth = (int) (screenWidth / displayMetrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(hostActivity, adWidth);
            adView.setAdSize(adSize);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            // The listener is attached before loadAd so it receives the outcome of this request.
            adView.setAdListener(new AdLoadListener(1, this, adView));
            adView.loadAd(adRequest);
        }
        // The listener is stored so that onDestroyView disables it.
        orientationListener = new OrientationListener(this, hostActivity, 0);
        orientationListener.enable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // orientationListener is always set by setupViews. Disabling it stops span updates on a
        // layout manager whose view is gone.
        orientationListener.disable();
    }

    public final void openMovieDetail(Movie movie) {
        Intent detailIntent = new Intent(hostActivity, DetailMovieActivity.class);
        detailIntent.putExtra("MOVIE_DETAIL", movie);
        hostActivity.startActivity(detailIntent);

    }
}
