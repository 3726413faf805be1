/*
 * Genre browsing screen. On setup it requests the first page of every genre listed in the loader.
 * GenreMoviesCallback turns each response into a block, and addGenreBlock appends it, along with
 * ad placeholder blocks, to the vertical adapter. Poster taps inside rows flow back through
 * GenreClickHandler to openMovieDetail, and header taps arrive at onGenreSelected, which opens the
 * per-genre screen.
 */
package app.genre;

import api.ApiClientHolder;
import app.dialogs.LoadingDialogs;
import app.dialogs.SwitchClickListener;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.ui.binding.FrameRecyclerTextBinding;
import app.ui.text.PostedTextTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.BlockGenreModel;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.entergenre.EnterGenreActivity;

import java.util.ArrayList;
import java.util.Set;

import util.Prefs;
import com.belnebex.movietrailers.R;

public class GenreFragment extends BaseFragment<FrameRecyclerTextBinding, GenreLoader> implements GenreSelectListener, AuthHost {
    public FirebaseAnalytics analytics;
    public InterstitialAd interstitialAd;
    public GenreBlockAdapter genreAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_genres;
    }

    @Override
    public final void setupViews() {
        // An existing view model is kept, so loadedCount is reset only when a new loader is
        // created.
        if (viewModel == null) {
            GenreLoader newState = new GenreLoader(hostActivity, this);
            newState.loadedCount = 0;
            viewModel = newState;
        }

        analytics = FirebaseAnalytics.getInstance(hostActivity);
        GenreLoader s = viewModel;

        // Read once here and handed to every callback, so this one value decides whether ad
        // placeholder blocks are added during the whole load.
        boolean hideAds = adPolicy.isAdFree();

        // One request per genre id, in the map's iteration order, and a loading dialog shown for
        // each. Rows appear in the order addGenreBlock is called, which follows the order the
        // responses arrive.
        for (Integer genreId : (Set<Integer>) s.genreNames.keySet()) {
            LoadingDialogs.showLoading((Context) s.context);

            ApiClientHolder
                    .getInstance()
                    .discoverMovies(genreId, 1, s.languageCode)
                    .subscribe(new GenreMoviesCallback(s, genreId, hideAds));
        }

        ((FrameRecyclerTextBinding) binding).searchRow.setOnClickListener(
                new SwitchClickListener(this, 10));

        String text = getString(R.string.genres_search_hint);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PostedTextTask(this, text, mainHandler));

        // Two instances are built on the same fragment; one serves poster taps and the other
        // serves load-more taps.
        GenreClickHandler movieClick = new GenreClickHandler(this);
        GenreClickHandler moreClick = new GenreClickHandler(this);

        GenreBlockAdapter adapter = new GenreBlockAdapter(requireContext(), movieClick, moreClick, this);
        this.genreAdapter = adapter;

        ((FrameRecyclerTextBinding) binding).recyclerView.setAdapter(adapter);
    }

    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(hostActivity, DetailMovieActivity.class);
        // The Movie travels to the detail screen as an extra under the key MOVIE_DETAIL.
        intent.putExtra("MOVIE_DETAIL", movie);
        hostActivity.startActivity(intent);
    }

    public final void addGenreBlock(BlockGenreModel model) {
        GenreBlockAdapter adapter = this.genreAdapter;
        ArrayList list = adapter.blocks;

        // With the hide preference set, the Romance block (id 10749) is dropped before it reaches
        // the list, so nothing is inserted or notified.
        if (Prefs.getBoolean("is_hide_romantic") && model.getTypeBlock() == 10749) {
            return;
        }

        int oldIndex = list.size();
        list.add(model);
        int newIndex = list.size();

        // The arguments are the first new position and the number of rows added; with 3 blocks
        // present, this gives (3, 1).
        adapter.notifyItemRangeInserted(oldIndex, newIndex - oldIndex);
    }

    @Override
    public void onGenreSelected(int genreId) {
        Bundle bundle = new Bundle();
        analytics.logEvent("user_click_movie_genre_all", bundle);

        Intent intent = new Intent(hostActivity, EnterGenreActivity.class);
        intent.putExtra("ID_GENRE_MOVIE", genreId);
        hostActivity.startActivity(intent);
    }
}

