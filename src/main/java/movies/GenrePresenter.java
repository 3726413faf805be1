/*
 * Pages through one genre's movies. initialize reads the language saved in shared preferences,
 * defaulting to "en". loadPage asks the API client for the page after currentPage and passes the
 * reply to a MovieResponseCallback of kind 1, which appends it to the list.
 */
package movies;

import android.content.Context;

import app.dialogs.LoadingDialogs;
import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

import api.ApiClientHolder;

public final class GenrePresenter extends BaseViewModel {
    public int currentPage;
    public int totalPages;

    public String language;

    public GenrePresenter(Context context, AuthHost authHost) {
        super(context, authHost);
    }

    @Override
    public final void initialize() {
        language = ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");
    }

    /**
     * Does nothing once currentPage reaches totalPages. The counter is raised before the request,
     * so the kind 1 error path can step it back. For example, with currentPage 3 of 5 the loading
     * dialog shows and page 4 is fetched; with currentPage 2 page 3 is fetched without the dialog.
     */
    public final void loadPage(int genreId) {
        int page = currentPage;
        if (page < totalPages) {
            if (page > 2) {
                LoadingDialogs.showLoading((Context) context);
            }
            currentPage++;
            ApiClientHolder.getInstance()
                    .getMoviesByGenre(genreId, currentPage, language)
                    .subscribe(new MovieResponseCallback(this, 1));
        }
    }
}
