/*
 * Shows one movie's detail screen. setupViews reads the Movie from the fragment arguments and
 * binds it, with a MoviePresenter, into the data-binding layout. It then starts the loads for
 * trailers, credits, details and page 1 of similar movies; each runs on the io scheduler and
 * delivers its result on the main thread to a MovieResponseCallback whose mode names the request.
 * It also starts the presenter's favorite handling and wires the fullscreen, back, click and genre
 * listeners that call back into this fragment. loadTrailer starts the embedded YouTube player for
 * a given trailer, and openMovieDetail opens another movie in a new activity.
 */
package app.movietrailers.detail;

import app.ui.binding.MovieDetailBaseBinding;
import app.ui.binding.MovieDetailFragmentBinding;
import app.movietrailer.BaseFragment;
import app.movietrailer.AuthHost;
import app.dialogs.ConfirmDialog;
import app.genre.MovieListAdapter;
import common.ContentAdapter;
import app.dialogs.LoadingDialogs;
import app.ui.decoration.SpacingItemDecoration;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClientHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import insets.InsetsListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.models.TrailerVideoMovie;
import com.belnebex.movietrailers.data.responses.TrailersMovieResponse;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import com.belnebex.movietrailers.R;

public class MovieDetailFragment extends BaseFragment<MovieDetailBaseBinding, MoviePresenter> implements AuthHost {
    public ConfirmDialog imageLoader;
    /**
     * Set and cleared by FullscreenListener as the player enters and leaves fullscreen.
     */
    public boolean isFullscreen = false;
    public MovieListAdapter similarMoviesAdapter;
    public Movie movie;
    /**
     * Built in setupViews and passed to the player in loadTrailer, so loadTrailer must run after
     * setupViews.
     */
    public IFramePlayerOptions playerOptions;
    public InterstitialAd interstitialAd;
    /**
     * Set in setupViews. MovieDetailActionListener logs through it, so its handlers need
     * setupViews to have run first.
     */
    public FirebaseAnalytics analytics;

    /**
     * Walks the view tree depth-first and gives every WebView a transparent background. The
     * children of a WebView are not visited, while other ViewGroups are searched recursively.
     */
    public static void makeWebViewsTransparent(ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View childView = parent.getChildAt(i);

            if (childView instanceof WebView) {
                ((WebView) childView).setBackgroundColor(Color.TRANSPARENT);
            } else if (childView instanceof ViewGroup) {
                makeWebViewsTransparent(((ViewGroup) childView));
            }
        }
    }

    @Override
    public final int getLayoutId() { return R.layout.fragment_detail_movie; }

    /**
     * Order matters here: the presenter must exist before the binding receives it, and the movie
     * must be read before its id feeds the requests.
     */
    @Override
    public final void setupViews() {
        View root = this.binding.getRoot();
        InsetsListener insetsListener = new InsetsListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        // The presenter is created only once. A later setupViews call reuses it with its isFavorite
        // and trailerKeys intact.
        if (this.viewModel == null) {
            AppCompatActivity appContext = this.hostActivity;
            MoviePresenter moviePresenter = new MoviePresenter(appContext, this);
            moviePresenter.isFavorite = false;
            moviePresenter.trailerKeys = new ArrayList<>();
            this.viewModel = moviePresenter;
        }
        MovieDetailFragmentBinding handlerBinding = (MovieDetailFragmentBinding) this.binding;
        handlerBinding.movieViewModel = (MoviePresenter) this.viewModel;
        // mark the handler variable as changed before rebinding
        synchronized (handlerBinding) {
            handlerBinding.dirtyFlags |= 0x20L;
        }
        handlerBinding.notifyPropertyChanged(7);
        handlerBinding.requestRebind();

        analytics = FirebaseAnalytics.getInstance(this.hostActivity);

        String appId = "controls";
        String appId2 = "fs";
        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
        builder.controls(1);
        builder.fullscreen(1);
        // fullscreen(1) lets the IFrame player offer fullscreen, which is what reaches
        // FullscreenListener.
        playerOptions = builder.build();

        // Runs before the player is initialized, so its WebView shows the layout behind it instead
        // of a solid background.
        MovieDetailFragment.makeWebViewsTransparent(this.binding.trailerPlayer);
        // With automatic initialization off, the player starts only when loadTrailer calls
        // initialize with playerOptions.
        this.binding.trailerPlayer.setEnableAutomaticInitialization(false);

        YouTubePlayerView trailerPlayer = this.binding.trailerPlayer;
        FullscreenListener fullscreenListener = new FullscreenListener(this, 0);

        trailerPlayer.addFullscreenListener(fullscreenListener);

        Bundle extras = this.getArguments();
        // On API 33 and later the class-checked getter is used; older versions fall back to the
        // untyped getter and a cast. Without arguments, movie keeps its earlier value, and the
        // getId call below needs it to be non-null.
        if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.movie = (Movie) ExtrasCompat.getMovieFromBundle(extras);
            } else {
                this.movie = (Movie) extras.getSerializable("MOVIE_DETAIL");
            }
        }

        MovieDetailFragmentBinding dataBinding = (MovieDetailFragmentBinding) this.binding;
        dataBinding.movie = this.movie;
        // mark the movie variable as changed before rebinding
        synchronized (dataBinding) {
            dataBinding.dirtyFlags |= 0x40L;
        }
        dataBinding.notifyPropertyChanged(5);
        dataBinding.requestRebind();

        MoviePresenter presenter = this.viewModel;
        int id = this.movie.getId();
        // One loading dialog is shown for all the requests started below.
        LoadingDialogs.showLoading(presenter.context);
        ApiClientHolder apiClientHolder = ApiClientHolder.getInstance();
        String language = presenter.language;
        Single<TrailersMovieResponse> trailersRequest = apiClientHolder.service.getTrailers(id, "YOUR_TMDB_API_KEY", language);
        Scheduler ioScheduler = Schedulers.io();
        // subscribeOn runs the network call on the io scheduler and observeOn delivers the result
        // on the main thread, where views may be touched. Each request below uses the same
        // pairing.
        trailersRequest.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieResponseCallback(presenter, 0));

        ApiClientHolder.getInstance().service.getCredits(id, "YOUR_TMDB_API_KEY").subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieResponseCallback(presenter, 2));

        // FavoriteMovieListener also calls this again after every favorite write.
        presenter.addFavoriteMovie(this.movie);

        ApiClientHolder.getInstance().service.getMovieDetail(id, "YOUR_TMDB_API_KEY").subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieResponseCallback(presenter, 1));

        // Similar movies start at page 1; later pages come from onLoadMore through mode 4.
        ApiClientHolder.getInstance().service.getSimilarMovies(id, "YOUR_TMDB_API_KEY", 1, presenter.language).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieResponseCallback(presenter, 3));

        // The overview shown first comes from the passed movie, not from the details response.
        presenter.overviewText.set(this.movie.getOverview());

        OnBackPressedDispatcher onBackPressedDispatcher = this.hostActivity.getOnBackPressedDispatcher();
        BackPressedCallback handleOnBackPressed = new BackPressedCallback(this, 0);
        onBackPressedDispatcher.addCallback(handleOnBackPressed);

        // The three click listeners share one class and differ only in mode.
        this.binding.favoriteContainer.setOnClickListener(new DetailClickListener(this, 0));
        this.binding.trailerInfoContainer.setOnClickListener(new DetailClickListener(this, 1));

        this.binding.originalTitleText.setOnClickListener(new DetailClickListener(this, 2));

        ArrayList<Integer> genreIds = this.movie.getGenre_ids();
        MovieDetailActionListener actionHandler = new MovieDetailActionListener(this);
        ContentAdapter adapter = new ContentAdapter(2);
        adapter.setGenreIds(genreIds);
        // Genre and movie clicks from the adapter go to actionHandler, which calls back into this
        // fragment.
        adapter.host = actionHandler;

        // Only the first setupViews adds the decoration, so repeated calls don't stack spacing.
        // The dp values convert with screen density and truncate: at density 2.625, 10dp gives
        // 26.25, stored as 26 pixels of spacing, and 5dp gives 13.125, stored as 13 pixels of
        // edgePadding.
        if (this.binding.similarRecycler.getItemDecorationCount() == 0) {
            RecyclerView recyclerView = this.binding.similarRecycler;
            int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, this.hostActivity.getResources().getDisplayMetrics());
            int edgePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, this.hostActivity.getResources().getDisplayMetrics());
            SpacingItemDecoration decoration = new SpacingItemDecoration();
            decoration.edgePadding = edgePadding;
            decoration.spacing = spacing;

            recyclerView.addItemDecoration(decoration);
        }

        this.binding.similarRecycler.setAdapter(adapter);
    }

    /**
     * Starts a new DetailMovieActivity rather than replacing this fragment. The MOVIE_DETAIL key
     * is the one setupViews and ExtrasCompat read back.
     */
    public final void openMovieDetail(Movie selectedMovie) {
        Intent intent = new Intent(this.hostActivity, DetailMovieActivity.class);
        intent.putExtra("MOVIE_DETAIL", selectedMovie);
        this.hostActivity.startActivity(intent);
    }

    /**
     * A null or empty key hides overviewContainer and leaves the player uninitialized.
     */
    public final void loadTrailer(TrailerVideoMovie video) {
        try {
            if (video.getKey() == null || video.getKey().isEmpty()) {
                this.binding.overviewContainer.setVisibility(View.GONE);
            } else {
                this.binding.trailerPlayer.initialize(new TrailerCallback(this, video), this.playerOptions);
            }
        } catch (Exception ex) {
        }
    }
}
