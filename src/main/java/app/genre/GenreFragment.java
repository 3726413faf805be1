package app.genre;

import app.dialogs.SwitchClickListener;
import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;
import app.network.ApiClientHolder;
import app.prefs.Prefs;
import app.ui.binding.FrameRecyclerTextBinding;
import app.ui.text.PostedTextTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzbmx;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnebex.movietrailers.data.models.BlockGenreModel;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.entergenre.EnterGenreActivity;

import java.util.ArrayList;
import java.util.Set;

public class GenreFragment extends BaseFragment<FrameRecyclerTextBinding, GenreLoader> implements GenreSelectListener, AuthHost {
    public FirebaseAnalytics analytics;
    public zzbmx adLoader;
    public GenreBlockAdapter genreAdapter;

    @Override
    public final int getLayoutId() {
        return 2131558492;
    }

    @Override
    public final void setupViews() {
        // A loader kept from an earlier setup is reused without resetting loadedCount, so its ad
        // positions 2 and 7 are not reached again.
        if (viewModel == null) {
            GenreLoader newState = new GenreLoader(activity, this);
            newState.loadedCount = 0;
            viewModel = newState;
        }

        analytics = FirebaseAnalytics.getInstance(activity);
        GenreLoader s = viewModel;

        boolean hideAds = adSettings.hideNativeAds();

        // One request per genre. Rows are added as responses arrive, so row order follows network
        // timing rather than the map.
        for (Integer genreId : (Set<Integer>) s.genreNames.keySet()) {
            com.bumptech.glide.d_2.N((Context) s.context);

            ApiClientHolder
                    .getInstance()
                    .discoverMovies(genreId, 1, s.languageCode)
                    .enqueue(new GenreMoviesCallback(s, genreId, hideAds));
        }

        ((FrameRecyclerTextBinding) binding).contentLayout.setOnClickListener(
                new SwitchClickListener(this, 10));

        String text = p(2131952024);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PostedTextTask(this, text, mainHandler));

        // Both handlers act on the same fragment. The first serves poster taps and the second
        // serves the "more" card.
        GenreClickHandler movieClick = new GenreClickHandler(this);
        GenreClickHandler genreSelect = new GenreClickHandler(this);

        GenreBlockAdapter adapter = new GenreBlockAdapter(k(), movieClick, genreSelect, this);
        this.genreAdapter = adapter;

        ((FrameRecyclerTextBinding) binding).recyclerView.setAdapter(adapter);
    }

    public final void openMovieDetail(Movie movie) {
        Intent intent = new Intent(activity, DetailMovieActivity.class);
        intent.putExtra("MOVIE_DETAIL", movie);
        activity.startActivity(intent);
    }

    public final void addGenreBlock(BlockGenreModel model) {
        GenreBlockAdapter adapter = this.genreAdapter;
        ArrayList list = adapter.blocks;

        // Romance rows are dropped here when the flag is set, yet GenreMoviesCallback still counts
        // their response toward loadedCount.
        if (Prefs.getFlag("is_hide_romantic") && model.getTypeBlock() == 10749) {
            return;
        }

        int oldIndex = list.size();
        list.add(model);
        int newIndex = list.size();

        // The arguments are the list size before and after adding; with 3 blocks present, this
        // gives (3, 4).
        adapter.observable.notifyRangeInserted(oldIndex, newIndex);
    }

    @Override
    public void onGenreSelected(int genreId) {
        Bundle bundle = new Bundle();
        analytics.a(bundle, "user_click_movie_genre_all");

        Intent intent = new Intent(activity, EnterGenreActivity.class);
        // EnterGenreActivity receives the genre id under this key.
        intent.putExtra("ID_GENRE_MOVIE", genreId);
        activity.startActivity(intent);
    }
}
