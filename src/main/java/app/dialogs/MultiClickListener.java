/*
 * Sends one click to one of several screen actions, chosen by the action number fixed at
 * construction. Target and payload are untyped, and each branch casts them to the types it
 * expects, so the caller must pair each action with matching objects or the click fails with a
 * ClassCastException. The branches cover saving a new display name, opening an actor's movie list,
 * passing on genre and movie clicks, starting a video, running a keyword search and a snackbar
 * button.
 */
package app.dialogs;

import app.ui.binding.ProfileGridBinding;

import common.ContentAdapter;

import favoriteactors.FavoriteActorFragment;

import app.movietrailers.detail.MovieDetailActionListener;
import app.movietrailers.detail.MovieDetailFragment;

import app.genre.MovieListAdapter;

import app.movies.list.MoviePagingAdapter;

import api.ApiClientHolder;

import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;
import app.profile.ProfileUpdateListener;

import app.search.MovieClickListener;
import app.search.SearchFragment;
import app.search.SearchPresenter;
import app.search.SearchResultCallback;

import app.ui.playvideos.VideoPlayerListener;
import app.ui.playvideos.VideoViewHolder;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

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
import com.google.android.material.snackbar.Snackbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    /**
     * The action picks the branch in onClick, the target is the object acted on, and the payload
     * is the extra value that branch reads.
     */
    public MultiClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 saves the dialog's text as the profile display name.
                TextEntryDialog dialog = (TextEntryDialog) this.target;
                EditText edtContent = (EditText) this.payload;
                // With no callback set, the typed text is ignored, but the dialog still closes
                // below.
                if (dialog.callback != null) {
                    String userName = edtContent.getText().toString();
                    ProfileFragment fragment = (ProfileFragment) dialog.callback.delegate;
                    // An empty name only shows a toast and changes nothing else; text made only of
                    // spaces is not empty and passes.
                    if (userName.isEmpty()) {
                        Toast.makeText(fragment.hostActivity, "Username is empty", Toast.LENGTH_LONG).show();
                    } else {
                        ((ProfileGridBinding) fragment.binding).profileDisplayName.setText(userName);
                        // The on-screen name is set before the account update is sent, so the new
                        // name shows even when no user is signed in.
                        ProfileViewModel presenter = (ProfileViewModel) fragment.viewModel;
                        FirebaseUser firebaseUser = presenter.auth.getCurrentUser();
                        // The animation flag is cleared whether or not a user is signed in.
                        presenter.animationVisible.set(false);
                        if (firebaseUser != null) {
                            UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder().setDisplayName(userName).build();

                            ProfileUpdateListener onCompleteListener = new ProfileUpdateListener();
                            // The update runs asynchronously; binding the completion listener to
                            // the host activity lets the Tasks API detach it when that activity
                            // stops.
                            firebaseUser.updateProfile(profileUpdates)
                                    .addOnCompleteListener(((ProfileFragment) presenter.host).hostActivity, onCompleteListener);
                        }
                    }
                }
                // The dialog is dismissed on every path, including after an empty name is
                // rejected.
                dialog.dismiss();
                return;

            case 1:
                // Action 1 logs an analytics event with an empty bundle, then opens the actor
                // screen for the tapped cast member, passing the id as the ACTOR extra.
                ContentAdapter adapter = (ContentAdapter) this.target;
                Cast cast = (Cast) this.payload;
                MovieDetailFragment movieDetailFragment = ((MovieDetailActionListener) adapter.host).fragment;
                Bundle bundle = new Bundle();
                movieDetailFragment.analytics.logEvent("user_click_detail_actor", bundle);
                Intent intent = new Intent(movieDetailFragment.hostActivity, ActorMoviesActivity.class);
                intent.putExtra("ACTOR", cast.getId());
                movieDetailFragment.hostActivity.startActivity(intent);
                return;
            // Action 2 unboxes the payload to a genre id and hands it to the detail host's genre
            // handler.
            case 2:
                ((MovieDetailActionListener) ((ContentAdapter) this.target).host).onGenreSelected((Integer) this.payload);

                return;

            case 3:
                // Action 3 does the same actor-screen launch as action 1, but from the favourite
                // actors list and without an analytics event.
                ContentAdapter adapter3 = (ContentAdapter) this.target;
                CastDetail castDetail = (CastDetail) this.payload;
                FavoriteActorFragment castFragment = (FavoriteActorFragment) adapter3.host;
                Intent intent2 = new Intent(castFragment.hostActivity, ActorMoviesActivity.class);
                intent2.putExtra("ACTOR", castDetail.getId());
                castFragment.hostActivity.startActivity(intent2);
                return;

            case 4:
                // Actions 4 and 5 both pass the movie to their adapter's click listener, one
                // branch per adapter type.
                MovieListAdapter adapter4 = (MovieListAdapter) this.target;
                Movie movie = (Movie) this.payload;
                adapter4.movieClickListener.onMovieClick(movie);
                return;

            case 5:
                ((MoviePagingAdapter) this.target).movieClickListener.onMovieClick((Movie) this.payload);
                return;

            case 6:
                // Action 6 starts playback in the holder's player when one exists.
                VideoViewHolder holder6 = (VideoViewHolder) this.target;
                VideoPlayerListener listener = (VideoPlayerListener) this.payload;
                YouTubePlayer playerInitializer = holder6.youTubePlayer;
                if (playerInitializer != null) {
                    playerInitializer.play();
                }
                YouTubePlayer initializedPlayer = holder6.youTubePlayer;
                // The activity's player is only replaced when the holder has a player. With none,
                // the activity keeps its previous value.
                if (initializedPlayer != null) {
                    PlayVideosActivity activity = (PlayVideosActivity) listener;
                    activity.youTubePlayer = initializedPlayer;
                }
                return;

            case 7:
                // Action 7 runs a search for a tapped hot keyword.
                ContentAdapter adapter7 = (ContentAdapter) this.target;
                String keyword = (String) this.payload;

                MovieClickListener listener7 = (MovieClickListener) adapter7.host;
                SearchFragment fragment = listener7.fragment;
                // The keyword becomes part of the event name itself, so each keyword is logged
                // under its own name, e.g. "key_word_hot_click action".
                fragment.analytics.logEvent("key_word_hot_click " + keyword, (Bundle) null);
                SearchPresenter presenter = (SearchPresenter) fragment.viewModel;
                // The loading state is set before the request goes out; SearchResultCallback
                // receives the presenter and the keyword to handle the reply.
                presenter.loadingState.set(true);
                ApiClientHolder apiClient = ApiClientHolder.getInstance();
                // The page is fixed at 1, so a keyword tap always requests the first page in the
                // presenter's language.
                apiClient.searchMovies(1, keyword, presenter.language).subscribe(new SearchResultCallback(presenter, keyword));
                return;

            // Any action outside 0–7 lands here. The wrapped listener runs first, then the target
            // Snackbar is dismissed.
            default:
                // The payload must be a SwitchClickListener, and its own action, not this one,
                // decides what the button does.
                Snackbar snackbar = (Snackbar) this.target;
                SwitchClickListener wrappedListener = (SwitchClickListener) this.payload;
                wrappedListener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
