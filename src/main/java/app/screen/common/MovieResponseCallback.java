/*
 * Hides the loading dialog first on both success and error, so the spinner is cleared whichever
 * way the request ends. Then it looks up the host's GenreBlockAdapter and picks the row holder
 * field that matches genreId. The page's results and total page count are handed to that holder's
 * appendMovies.
 */
package app.screen.common;

import app.dialogs.LoadingDialogs;
import app.genre.GenreBlockAdapter;
import app.genre.GenreBlockViewHolder;
import app.genre.GenreFragment;
import app.genre.GenreLoader;

import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * A further page of one genre row (kind 2, the "more" card of the Genres tab, the only kind the app
 * creates): the movies are appended to the row last bound for that genre.
 */
public final class MovieResponseCallback extends DisposableSingleObserver<Object> {
    public final GenreLoader loader;
    public final int genreId;
    public final int kind;

    public MovieResponseCallback(GenreLoader loader, int genreId, int kind) {
        this.loader = loader;
        this.genreId = genreId;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        LoadingDialogs.hideLoading();
        MovieDiscoverResponse response = (MovieDiscoverResponse) result;
        if (response == null || response.getResults() == null) {
            return;
        }
        // loader.host is cast to GenreFragment, so this callback only works with a GenreLoader
        // whose host is a GenreFragment.
        GenreBlockAdapter adapter = ((GenreFragment) loader.host).genreAdapter;
        GenreBlockViewHolder holder;
        // Thirteen genre ids each map to one holder field. For example, 35 selects comedyHolder.
        // Any other id returns without using the page.
        switch (genreId) {
            case 28: holder = adapter.actionHolder; break;
            case 12: holder = adapter.adventureHolder; break;
            case 16: holder = adapter.animationHolder; break;
            case 35: holder = adapter.comedyHolder; break;
            case 80: holder = adapter.crimeHolder; break;
            case 18: holder = adapter.dramaHolder; break;
            case 10751: holder = adapter.familyHolder; break;
            case 14: holder = adapter.fantasyHolder; break;
            case 27: holder = adapter.horrorHolder; break;
            case 10749: holder = adapter.romanceHolder; break;
            case 9648: holder = adapter.mysteryHolder; break;
            case 36: holder = adapter.historyHolder; break;
            case 878: holder = adapter.scienceFictionHolder; break;
            default: return;
        }
        // A holder field can be null, and then the page is dropped without any change.
        if (holder != null) {
            holder.appendMovies(response.getResults(), response.getTotal_pages());
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure nothing is appended and no message is shown; only the loading dialog is
        // hidden.
        LoadingDialogs.hideLoading();
    }
}
