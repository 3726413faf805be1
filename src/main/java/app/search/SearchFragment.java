package app.search;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizes;
import ads.BannerAdView;

import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

import app.ui.binding.SearchBaseBinding;
import app.ui.binding.SearchBinding;

import checks.Preconditions;

import completion.TaskCompleteListener;

import disposables.Subject;

import functions.QueryMapper;

import app.genre.MovieListAdapter;

import listeners.AdLoadCallback;

import movies.OrientationListener;
import movies.ScrollListener;

import operators.ObservableFlatMap;
import operators.ObservableWrapper;
import operators.TimedObservable;

import reactive.BufferDefaults;
import reactive.ReactiveSource;
import reactive.Scheduler;

import schedulers.Schedulers;

import subjects.QuerySubject;

import util.AttributeHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;

import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment<SearchBaseBinding, SearchPresenter> implements AuthHost {
    public GridLayoutManager layoutManager;
    public MovieListAdapter adapter;
    public FirebaseAnalytics analytics;
    public int spanCount = 0;

    public zzbmx adManager;

    @Override
    public final int getLayoutId() {
        return 2131558496;
    }

    @Override
    public final void initView() {
        // The presenter is created only once; a later initView keeps its query, paging counters
        // and subject. It starts with an empty query and zero total pages, so loadNextPage does
        // nothing until a search result arrives.
        if (presenter == null) {
            SearchPresenter searchPresenter = new SearchPresenter(context, this);
            searchPresenter.query = "";
            searchPresenter.totalPages = 0;
            searchPresenter.currentPage = 1;
            searchPresenter.searchSubject = new Subject(0);
            this.presenter = searchPresenter;
        }
        SearchBinding searchBinding = (SearchBinding) binding;
        searchBinding.mPresenter = (SearchPresenter) presenter;
        // The dirty flag is set under the binding's own lock, after the presenter is assigned and
        // before the notify and rebind calls.
        synchronized (searchBinding) {
            searchBinding.mDirtyFlags |= 2L;
        }
        searchBinding.notifyPropertyChanged(7);
        searchBinding.requestRebind();

        analytics = FirebaseAnalytics.getInstance(context);

        // Subscribe search query
        SearchPresenter searchPresenter = (SearchPresenter) presenter;
        TextInputEditText searchField = binding.searchInput;
        Subject waitingSubject = searchPresenter.searchSubject;

        QuerySubject querySubject = new QuerySubject();

        // Create a TextWatcher to track changes in the search field
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(
                searchPresenter,
                querySubject
        );
        searchField.addTextChangedListener(searchTextWatcher);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.IO;
        Preconditions.requireNonNull(unit, "unit is null");
        Preconditions.requireNonNull(scheduler, "scheduler is null");
        TimedObservable timedQueries = new TimedObservable(querySubject, scheduler);
        ObservableWrapper wrappedQueries = new ObservableWrapper(timedQueries);
        QueryMapper queryMapper = new QueryMapper(searchPresenter, 29);
        int bufferSize = BufferDefaults.bufferSize;
        // A zero or negative default buffer size fails here, before the watcher's queries have any
        // subscriber.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.a_2.h(bufferSize,
                    "bufferSize > 0 required but it was "));
        }
        ReactiveSource searchResults = new ObservableFlatMap(wrappedQueries, queryMapper, bufferSize, 1);
        SearchResultObserver resultObserver = new SearchResultObserver(
                searchPresenter,
                searchField
        );
        // One observer gets both subscriptions. It keeps only the first and disposes the second,
        // reporting an error if the first is still live.
        searchResults.subscribe(resultObserver);
        waitingSubject.subscribe(resultObserver);

        com.bumptech.glide.d_2.N((Context) searchPresenter.context);
        // Get hot key list from remote config
        searchPresenter.remoteConfig.get("hot_keyword")
                .fetch()
                .addOnCompleteListener(
                        ((SearchFragment) searchPresenter.host).context,
                        new TaskCompleteListener(searchPresenter, 7)
                );

        int screenWidth = AttributeHelper.getScreenWidth(context);
        // Set span count from screen width, 120 per movie item
        int columnCount = screenWidth / 120;

        layoutManager = new GridLayoutManager(columnCount);

        // Focus search field
        binding.searchInput.requestFocus();

        // With banner ads off the whole container is hidden and no ad view is built.
        if (networkStatus.hideBannerAds()) {
            binding.container.setVisibility(View.GONE);
        } else {
            binding.container.setVisibility(View.VISIBLE);

            binding.shimmerLayout.startShimmer();

            BannerAdView adView = new AdView(context);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            float density = metrics.density;
            int adWidth;
            // From API 30 the width comes from the current window bounds; older versions use the
            // display metrics. Dividing by density gives dp, e.g. 1080 px / 2.75 = 392.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = context.getWindowManager().getCurrentWindowMetrics();
                adWidth = (int) (windowMetrics.getBounds().width() / density);
            } else {
                adWidth = (int) (widthPixels / density);
            }

            adView.setAdSize(AdSizes.fromWidth(
                    context,
                    adWidth
            ));

            AdRequest adRequest = new AdRequest(new AdRequestBuilder());
            adView.setAdListener(new AdLoadCallback(
                    3,
                    this,
                    adView
            ));
            adView.loadAd(adRequest);
        }

        // Init orientation change listener
        new OrientationListener(
                this,
                context,
                1
        ).enable();
    }

    /**
     * Each view state shows exactly one of resultsList, suggestionsList and emptyContainer.
     */
    public final void showEmptyState() {
        binding.resultsList.setVisibility(View.GONE);
        binding.suggestionsList.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.suggestionsList.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.GONE);
    }


    /**
     * Each call builds a new adapter over the given results, replacing the whole list. Any
     * exception in binding is swallowed, leaving the visibility changes above in place.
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
            layoutManager.d1(1);
            binding.suggestionsList.setLayoutManager(layoutManager);
            binding.suggestionsList.setAdapter(adapter);

            ((SearchPresenter) presenter).loadNextPage();

            // Setup next page for searching
            binding.suggestionsList.j(new ScrollListener(this, 2));
        } catch (Exception ignore) {
        }
    }

    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(context, DetailMovieActivity.class);
        int requestCode = DetailMovieActivity.DEFAULT_VALUE;
        // The movie travels under the "MOVIE_DETAIL" key; the detail screen must read the same
        // key.
        intent.putExtra("MOVIE_DETAIL", movie);
        context.startActivity(intent);
    }
}
