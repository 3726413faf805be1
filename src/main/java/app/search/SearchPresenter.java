/*
 * Holds the search screen's state: two query strings, paging counters, a loading flag, a result
 * subject, remote config and the app language. initialize reads the language and creates the
 * loading flag and the remote config. loadNextPage requests the following page and hands the
 * response to a callback.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;

import api.ApiClientHolder;

import app.dialogs.LoadingDialogs;
import app.movietrailer.AuthHost;

import io.reactivex.rxjava3.subjects.Subject;

import movies.MovieResponseCallback;

import androidx.databinding.ObservableBoolean;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.loader.BaseViewModel;

public final class SearchPresenter extends BaseViewModel {
    public String query;
    public String searchedQuery;
    public int totalPages;
    public int currentPage;
    public ObservableBoolean loadingState;
    public Subject searchSubject;
    public FirebaseRemoteConfig remoteConfig;
    public String language;

    public SearchPresenter(Context context, AuthHost host) {
        super(context, host);
    }

    @Override
    public final void initialize() {
        // Get language from local storage
        SharedPreferences sharedPreferences =
                ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been saved.
        language = sharedPreferences.getString("language_app", "en");
        loadingState = new ObservableBoolean(false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    // Load the next page of results for the current query
    public final void loadNextPage() {
        // Do nothing if all pages are loaded or there is no query
        if (currentPage >= totalPages || query.isEmpty()) {
            return;
        }

        // The loading dialog appears only once paging has gone past page 3.
        if (currentPage > 3) {
            LoadingDialogs.showLoading((Context) context);

        }

        String currentQuery = query;
        // currentPage is incremented before the call, so it already names the requested page.
        // Example: page 1 of 3 requests page 2, then page 3, after which the guard above stops
        // further requests.
        ApiClientHolder.getInstance().searchMovies(
                ++currentPage,
                currentQuery,
                language
        ).subscribe(
                new MovieResponseCallback(this, 2)
        );
    }
}
