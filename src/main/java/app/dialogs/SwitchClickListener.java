/*
 * Handles clicks for dialog buttons, back buttons, launching search, list paging and a permission
 * request, choosing the branch from the action number fixed at construction and casting the single
 * target to the type that branch needs. Only actions 0–4 and 10–13 do anything; any other value
 * returns without effect. The paging branches increment the adapter's page before using it, so the
 * adapter's counter holds the page last asked for.
 */
package app.dialogs;

import api.ApiClientHolder;

import favoriteactors.FavoriteActorFragment;

import favoritemovies.FavoriteMovieFragment;

import app.genre.GenreFragment;
import app.genre.MovieListAdapter;

import app.movies.MovieClickHandler;
import app.movies.MovieDiscoverCallback;
import collection.MovieCollectionFragment;
import app.movies.MovieCollectionLoader;

import app.movies.list.MoviePagingAdapter;

import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.belnebex.movietrailers.screen.search.SearchActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target comes before the action here, the reverse of MultiClickListener's constructor
     * order.
     */
    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 cancels the text-entry dialog: it hides the profile animation when a
                // callback exists, then closes without saving anything.
                TextEntryDialog dialog = (TextEntryDialog) this.target;
                if (dialog.callback != null) {
                    ((ProfileViewModel) ((ProfileFragment) dialog.callback.delegate).viewModel).animationVisible.set(false);
                }
                dialog.dismiss();
                return;

            case 1:
                // Actions 1 and 2 only close their dialog.
                MessageDialog dialog2 = (MessageDialog) this.target;
                dialog2.dismiss();
                return;

            case 2:
                ConfirmDialog dialog3 = (ConfirmDialog) this.target;
                dialog3.dismiss();
                return;

            case 3:
                // Back button.
                FavoriteActorFragment castFragment = (FavoriteActorFragment) this.target;
                // Finishing closes the whole host activity, not just this fragment.
                castFragment.hostActivity.finish();
                return;

            case 4:
                // Back button.
                FavoriteMovieFragment contentFragment = (FavoriteMovieFragment) this.target;
                contentFragment.hostActivity.finish();
                return;

            case 10:
                // Action 10 opens the search screen, started through the fragment rather than its
                // activity.
                GenreFragment fragment = (GenreFragment) this.target;
                Intent intent = new Intent(fragment.hostActivity, SearchActivity.class);
                fragment.startActivity(intent);
                return;

            case 11:
                MovieListAdapter adapter11 = (MovieListAdapter) this.target;
                // The page is incremented before the call, so from page 1 the listener receives 2
                // and the adapter's page stays 2; footerMode is passed through unchanged.
                adapter11.moreListener.onLoadMore(adapter11.footerMode, ++adapter11.page);

                return;

            case 12:
                // Action 12 loads the next page for the current collection tab.
                MoviePagingAdapter listener = (MoviePagingAdapter) this.target;
                MovieClickHandler handler = listener.handler;
                // The increment comes first, so currentPage below is the new page; for example,
                // page 3 becomes 4 and page 4 is requested.
                listener.page++;
                MovieCollectionFragment fragment11 = handler.fragment;

                MovieCollectionLoader preferenceLoader = (MovieCollectionLoader) fragment11.viewModel;
                int currentPage = listener.page;
                int tabType = fragment11.tabType;

                // The loader's context is cast for the loading dialog, which is shown before any
                // request starts.
                Context context = (Context) preferenceLoader.context;
                LoadingDialogs.showLoading(context);

                // The tab type picks the endpoint: 0 popular, 1 now playing, 2 top rated, 3
                // upcoming; any other value sends no request.
                switch (tabType) {
                    case 0:
                        ApiClientHolder apiClient0 = ApiClientHolder.getInstance();
                        String currentLanguage = preferenceLoader.language;
                        // Each request runs on the io scheduler and delivers on the main thread;
                        // MovieDiscoverCallback gets the loader and a distinct number, 4 to 7, one
                        // per tab.
                        apiClient0.service.getPopularMovies("YOUR_API_KEY", currentPage, currentLanguage)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDiscoverCallback(preferenceLoader, 4));
                        break;

                    case 1:
                        ApiClientHolder apiClient1 = ApiClientHolder.getInstance();
                        String lang = preferenceLoader.language;
                        apiClient1.service.getNowPlayingMovies("YOUR_API_KEY", currentPage, lang)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDiscoverCallback(preferenceLoader, 5));
                        break;

                    case 2:
                        ApiClientHolder apiClient2 = ApiClientHolder.getInstance();
                        String lang2 = preferenceLoader.language;
                        apiClient2.service.getTopRatedMovies("YOUR_API_KEY", currentPage, lang2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDiscoverCallback(preferenceLoader, 6));
                        break;

                    case 3:
                        ApiClientHolder apiClient3 = ApiClientHolder.getInstance();
                        String lang3 = preferenceLoader.language;
                        apiClient3.service.getUpcomingMovies("YOUR_API_KEY", currentPage, lang3)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDiscoverCallback(preferenceLoader, 7));
                        break;
                }

                return;

            case 13:
                // Action 13 asks for the notification posting permission; the answer comes back
                // through the activity's permission callback with request code 34.
                HomeActivity homeActivity = (HomeActivity) this.target;

                ActivityCompat.requestPermissions(homeActivity,
                        new String[]{"android.permission.POST_NOTIFICATIONS"},
                        34);

                return;

        }
    }
}
