/*
 * Runs the movie search screen. setupViews creates or reuses the presenter and binds it. It wires
 * the search field through a text watcher into a debounced, de-duplicated query stream, whose
 * results reach a SearchResultObserver, as do the presenter's own subject's. It also fetches
 * remote config, sizes the result grid from screen width, loads an adaptive banner unless ads are
 * off, and starts an orientation listener. The show methods choose which of the results list,
 * suggestions list and empty container is visible. showMovies also installs the grid adapter and
 * the paging scroll listener.
 */
package app.search;

import common.AdLoadListener;
import app.dialogs.LoadingDialogs;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

import app.ui.binding.SearchBaseBinding;
import app.ui.binding.SearchBinding;

import completion.TaskCompleteListener;

import functions.QueryMapper;

import app.genre.MovieListAdapter;

import movies.OrientationListener;
import movies.ScrollListener;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import util.AttributeHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import java.util.concurrent.TimeUnit;
import com.belnebex.movietrailers.R;

/**
 * Its public fields are read from other classes in the package; for example, MovieClickListener
 * logs through analytics.
 */
public class SearchFragment extends BaseFragment<SearchBaseBinding, SearchPresenter> implements AuthHost {
    public GridLayoutManager layoutManager;
    public MovieListAdapter adapter;
    public FirebaseAnalytics analytics;
    public int spanCount = 0;

    public InterstitialAd interstitialAd;
    public OrientationListener orientationListener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public final void setupViews() {
        // The presenter outlives view recreation, so only the first setupViews builds one. It
        // starts with an empty query, no pages and page 1, so loadNextPage does nothing until a
        // search succeeds.
        if (viewModel == null) {
            SearchPresenter searchPresenter = new SearchPresenter(hostActivity, this);
            searchPresenter.query = "";
            searchPresenter.totalPages = 0;
            searchPresenter.currentPage = 1;
            // The subject must exist before the code below subscribes an observer to it.
            searchPresenter.searchSubject = PublishSubject.create();
            this.viewModel = searchPresenter;
        }
        SearchBinding searchBinding = (SearchBinding) binding;
        searchBinding.presenter = (SearchPresenter) viewModel;
        // Sets dirty bit 2 under the binding's own lock, then notifies property id 7 and requests
        // a rebind so the layout picks up the new presenter.
        synchronized (searchBinding) {
            searchBinding.mDirtyFlags |= 2L;
        }
        searchBinding.notifyPropertyChanged(7);
        searchBinding.requestRebind();

        // This must be assigned before any result can be tapped, since MovieClickListener logs
        // through this field.
        analytics = FirebaseAnalytics.getInstance(hostActivity);

        // Subscribe search query
        SearchPresenter searchPresenter = (SearchPresenter) viewModel;
        TextInputEditText searchField = binding.searchInput;
        Subject waitingSubject = searchPresenter.searchSubject;

        // Text edits flow from the watcher into this subject, then through debounce and
        // de-duplication to the searches.
        PublishSubject<String> querySubject = PublishSubject.create();

        // Create a TextWatcher to track changes in the search field
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(
                searchPresenter,
                querySubject
        );
        searchField.addTextChangedListener(searchTextWatcher);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.io();
        // A query is searched once the text has rested for half a second.
        Observable<String> timedQueries = querySubject.debounce(500L, unit, scheduler);
        // Drops a query equal to the last one let through. Example: typing "cat", pausing, then
        // adding and deleting an "s" emits "cat" again after the debounce, and that repeat is
        // dropped.
        Observable<String> wrappedQueries = timedQueries.distinctUntilChanged();
        QueryMapper queryMapper = new QueryMapper(searchPresenter, 29);
        int bufferSize = Flowable.bufferSize();
        // Only the latest query's results are delivered; a failed search does not end the stream.
        Observable searchResults = wrappedQueries.switchMapDelayError(queryMapper, bufferSize);
        SearchResultObserver resultObserver = new SearchResultObserver(
                searchPresenter,
                searchField
        );
        // An observer takes one subscription only, so the presenter's subject gets its own.
        searchResults.subscribe(resultObserver);
        waitingSubject.subscribe(new SearchResultObserver(searchPresenter, searchField));

        // The loading dialog goes up before the remote config fetch. The fetch's completion
        // listener is tied to the host activity's lifecycle.
        LoadingDialogs.showLoading((Context) searchPresenter.context);
        // Get hot key list from remote config
        searchPresenter.remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(
                        ((SearchFragment) searchPresenter.host).hostActivity,
                        new TaskCompleteListener(searchPresenter, 7)
                );

        int screenWidth = AttributeHelper.getScreenWidthDp(hostActivity);
        // Set span count from screen width, 120 per movie item
        int columnCount = screenWidth / 120;

        // showMovies reuses this one manager for every new result list, so it is created here.
        layoutManager = new GridLayoutManager(hostActivity, columnCount);

        // Focus search field
        binding.searchInput.requestFocus();

        // With ads off, the banner container is hidden and no ad view is created or loaded.
        if (adPolicy.isAdFree()) {
            binding.container.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.VISIBLE);

            binding.shimmerLayout.startShimmer();

            AdView adView = new AdView(hostActivity);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            float density = metrics.density;
            int adWidth;
            // The adaptive banner size needs a width in dp. On API 30 and up it comes from the
            // current window bounds, which can be narrower than the display in multi-window mode;
            // below that it comes from display metrics. Example: 1080 px at density 2.75 gives 392
            // dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = hostActivity.getWindowManager().getCurrentWindowMetrics();
                adWidth = (int) (windowMetrics.getBounds().width() / density);
            } else {
                adWidth = (int) (widthPixels / density);
            }

            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    hostActivity,
                    adWidth
            ));

            AdRequest adRequest = new AdRequest.Builder().build();
            // The listener is attached before loadAd, so it sees the outcome of this very request.
            adView.setAdListener(new AdLoadListener(
                    3,
                    this,
                    adView
            ));
            adView.loadAd(adRequest);
        }

        // Init orientation change listener
        orientationListener = new OrientationListener(
                this,
                hostActivity,
                1
        );
        // The listener is enabled here and disabled in onDestroyView, so each view lifetime has
        // one active listener.
        orientationListener.enable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orientationListener.disable();
    }

    /**
     * Used when a search returns nothing or fails: both lists are hidden and only the empty
     * container is visible.
     */
    public final void showEmptyState() {
        binding.resultsList.setVisibility(View.GONE);
        binding.suggestionsList.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Makes resultsList the visible list; callers use this when the search field is empty.
     */
    public final void showHotKeywords() {
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.suggestionsList.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.GONE);
    }


    /**
     * Replaces any earlier results with a new adapter over this response's first page, reusing the
     * single layout manager built in setupViews.
     */
    public final void showMovies(MovieDiscoverResponse movieResponse) {
        binding.suggestionsList.setVisibility(View.VISIBLE);
        binding.emptyContainer.setVisibility(View.GONE);
        binding.resultsList.setVisibility(View.GONE);
        try {
            adapter = new MovieListAdapter(
                    movieResponse.getResults(),
                    new MovieClickListener(this)
            );
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            binding.suggestionsList.setLayoutManager(layoutManager);
            binding.suggestionsList.setAdapter(adapter);

            ((SearchPresenter) viewModel).loadNextPage();

            // Setup next page for searching
            // (set, not added: it replaces the listener of an earlier result list)

            binding.suggestionsList.setOnScrollListener(new ScrollListener(this, 2));
        } catch (Exception ignore) {
        }
    }

    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(hostActivity, DetailMovieActivity.class);
        // putExtra accepts the movie here only because Movie is Serializable or Parcelable.
        intent.putExtra("MOVIE_DETAIL", movie);
        hostActivity.startActivity(intent);

    }
}
