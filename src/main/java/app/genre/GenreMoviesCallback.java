/*
 * Receives one genre's first page of results and adds a block for that genre to the fragment when
 * the page has movies. It also counts the response in the loader so that ad blocks can be dropped
 * in at fixed points.
 */
package app.genre;

import app.dialogs.LoadingDialogs;
import app.movietrailer.AuthHost;

import com.belnebex.movietrailers.data.models.BlockGenreModel;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public final class GenreMoviesCallback extends DisposableSingleObserver<Object> {
    public final GenreLoader genreState;
    public final Integer genreId;
    public final boolean hideAdBlocks;

    public GenreMoviesCallback(GenreLoader genreState, Integer genreId, boolean hideAdBlocks) {
        this.genreState = genreState;
        this.genreId = genreId;
        this.hideAdBlocks = hideAdBlocks;
    }

    @Override
    public final void onSuccess(Object result) {
        MovieDiscoverResponse response = (MovieDiscoverResponse) result;
        LoadingDialogs.hideLoading();

        GenreLoader s = this.genreState;
        AuthHost host = (AuthHost) s.host;

        // A null or empty result adds no row, but it still counts below.
        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            BlockGenreModel block = new BlockGenreModel();
            block.setTypeBlock(this.genreId);
            block.setTitleBlock((String) s.genreNames.get(this.genreId));
            block.setMovieList(response.getResults());
            ((GenreFragment) host).addGenreBlock(block);
        }

        // Only successes are counted: onError leaves loadedCount unchanged, so when requests fail
        // the count of seven may never be reached.
        s.loadedCount++;

        // Chèn block quảng cáo sau lần tải thứ 2 và thứ 7
        if (!this.hideAdBlocks) {
            // Example: if the first response adds Action and the second is empty, the count
            // reaches 2 and the first ad block lands right after Action.
            if (s.loadedCount == 2) {
                BlockGenreModel placeholder1 = new BlockGenreModel();
                placeholder1.setTypeBlock(1);
                placeholder1.setTitleBlock("");
                ((GenreFragment) host).addGenreBlock(placeholder1);
            }
            if (s.loadedCount == 7) {
                BlockGenreModel placeholder2 = new BlockGenreModel();
                placeholder2.setTypeBlock(2);
                placeholder2.setTitleBlock("");
                ((GenreFragment) host).addGenreBlock(placeholder2);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        LoadingDialogs.hideLoading();
    }
}
