package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiClientHolder;

import app.movietrailer.AuthHost;

import disposables.Subject;

import movies.MovieResponseCallback;

import remote.RemoteConfig;
import remote.RemoteConfigClient;

import state.LoadingState;

import app.loader.BaseViewModel;

public final class SearchPresenter extends BaseViewModel {
    public String query;
    public int totalPages;
    public int currentPage;
    public LoadingState loadingState;
    public Subject searchSubject;
    public RemoteConfigClient remoteConfig;
    public String language;

    public SearchPresenter(Context context, AuthHost host) {
        super(context, host);
    }

    @Override
    public final void init() {
        // Get language from local storage
        SharedPreferences sharedPreferences =
                ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been stored.
        language = sharedPreferences.getString("language_app", "en");
        loadingState = new LoadingState(false);
        remoteConfig = RemoteConfig.getInstance().getClient();
    }

    // Load the next page of results for the current query
    public final void loadNextPage() {
        // Do nothing if all pages are loaded or there is no query
        if (currentPage >= totalPages || query.isEmpty()) {
            return;
        }

        if (currentPage > 3) {
            com.bumptech.glide.d_2.N((Context) context);
        }

        // The page counter advances before the request is sent, whether or not the request later
        // succeeds.
        String currentQuery = query;
        ApiClientHolder.getInstance().searchMovies(
                ++currentPage,
                currentQuery,
                language
        ).subscribe(
                new MovieResponseCallback(this, 2)
        );
    }
}
