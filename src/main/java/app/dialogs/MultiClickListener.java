package app.dialogs;

import app.ui.binding.ProfileGridBinding;

import app.actions2.ContentAdapter;

import app.cast.CastDetailFragment;

import app.movietrailers.detail.MovieDetailActionListener;
import app.movietrailers.detail.MovieDetailFragment;

import app.genre.MovieListAdapter;

import app.movies.list.MoviePagingAdapter;

import app.network.ApiClient;

import app.profile.ProfileFragment;
import app.profile.ProfilePresenter;
import app.profile.ProfileUpdateListener;

import app.search.MovieClickListener;
import app.search.SearchFragment;
import app.search.SearchPresenter;
import app.search.SearchResultCallback;

import app.ui.playvideos.VideoPlayerListener;
import app.ui.playvideos.VideoViewHolder;

import L5.B_2;
import L5.l_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belnebex.movietrailers.data.models.Cast;
import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivity;
import com.belnebex.movietrailers.screen.playvideos.PlayVideosActivity;

import g8.i;

/**
 * One click listener serves several screens; action picks the branch, and target and payload are
 * cast to whatever that branch expects. A caller passing other types gets a ClassCastException on
 * click, not at construction.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public MultiClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TextEntryDialog dialog = (TextEntryDialog) this.target;
                EditText edtContent = (EditText) this.payload;
                if (dialog.callback != null) {
                    String userName = edtContent.getText().toString();
                    ProfileFragment fragment = (ProfileFragment) dialog.callback.delegate;
                    // An empty name only shows a toast. The label and the profile stay unchanged,
                    // and the dialog is still dismissed below.
                    if (userName.isEmpty()) {
                        Toast.makeText(fragment.activity, "Username is empty", 1).show();
                    } else {
                        ((ProfileGridBinding) fragment.binding).emailLabel.setText(userName);
                        ProfilePresenter presenter = (ProfilePresenter) fragment.presenter;
                        l_2 firebaseUser = presenter.auth.f;
                        presenter.loading.b(false);
                        // The label is updated and loading cleared even with no signed-in user;
                        // only the profile update request needs one.
                        if (firebaseUser != null) {
                            B_2 profileUpdates = new B_2(userName, null, false, false);

                            ProfileUpdateListener onCompleteListener = new ProfileUpdateListener();
                            firebaseUser.F(profileUpdates)
                                    .addOnCompleteListener(((ProfileFragment) presenter.view).activity, onCompleteListener);
                        }
                    }
                }
                // Runs whether or not a callback is set, so the dialog always closes.
                dialog.dismiss();
                return;

            case 1:
                ContentAdapter adapter = (ContentAdapter) this.target;
                Cast cast = (Cast) this.payload;
                MovieDetailFragment movieDetailFragment = ((MovieDetailActionListener) adapter.host).fragment;
                Bundle bundle = new Bundle();
                movieDetailFragment.analytics.a(bundle, "user_click_detail_actor");
                Intent intent = new Intent(movieDetailFragment.activity, ActorMoviesActivity.class);
                int defaultValue = ActorMoviesActivity.DEFAULT_VALUE;
                // The actor id goes under the "ACTOR" key, the same key case 3 uses.
                intent.putExtra("ACTOR", cast.getId());
                movieDetailFragment.activity.startActivity(intent);
                return;
            case 2:
                ((MovieDetailActionListener) ((ContentAdapter) this.target).host).onGenreSelected((Integer) this.payload);

                return;

            case 3:
                ContentAdapter adapter3 = (ContentAdapter) this.target;
                CastDetail castDetail = (CastDetail) this.payload;
                CastDetailFragment castFragment = (CastDetailFragment) ((C2.b_2) adapter3.host).b;
                Intent intent2 = new Intent(castFragment.activity, ActorMoviesActivity.class);
                int defaultValue2 = ActorMoviesActivity.DEFAULT_VALUE;
                intent2.putExtra("ACTOR", castDetail.getId());
                castFragment.activity.startActivity(intent2);
                return;

            case 4:
                MovieListAdapter adapter4 = (MovieListAdapter) this.target;
                Movie movie = (Movie) this.payload;
                adapter4.movieClickListener.onMovieClick(movie);
                return;

            case 5:
                ((MoviePagingAdapter) this.target).movieClickListener.onMovieClick((Movie) this.payload);
                return;

            case 6:
                VideoViewHolder holder6 = (VideoViewHolder) this.target;
                VideoPlayerListener listener = (VideoPlayerListener) this.payload;
                c8.a_2 playerInitializer = holder6.player;
                if (playerInitializer != null) {
                    ((i) playerInitializer).b(((i) playerInitializer).a, "playVideo");
                }
                c8.a_2 initializedPlayer = holder6.player;
                // The activity's adapter is only replaced when the holder has a player. With none,
                // the activity keeps its previous value.
                if (initializedPlayer != null) {
                    PlayVideosActivity activity = (PlayVideosActivity) listener;
                    activity.adapter = initializedPlayer;
                }
                return;

            case 7:
                ContentAdapter adapter7 = (ContentAdapter) this.target;
                String keyword = (String) this.payload;

                MovieClickListener listener7 = (MovieClickListener) adapter7.host;
                SearchFragment fragment = listener7.fragment;
                fragment.analytics.a((Bundle) null, "key_word_hot_click " + keyword);
                SearchPresenter presenter = (SearchPresenter) fragment.presenter;
                presenter.loadingState.b(true);
                ApiClient apiClient = ApiClient.getInstance();
                // A hot keyword search always starts at page 1.
                apiClient.searchMovies(1, keyword, presenter.language).b(new SearchResultCallback(presenter, keyword));
                return;

            // Any action outside 0–7 lands here. The wrapped listener runs first, then a(1) is
            // called on the target.
            default:
                k5.i throttlingListener = (k5.i) this.target;
                SwitchClickListener actualOriginalListener = (SwitchClickListener) this.payload;
                actualOriginalListener.onClick(view);
                throttlingListener.a(1);
                return;
        }
    }
}
