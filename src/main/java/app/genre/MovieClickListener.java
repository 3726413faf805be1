package app.genre;

import com.belnebex.movietrailers.data.models.Movie;

/**
 * Thông báo khi user bấm vào 1 poster phim.
 */
public interface MovieClickListener {
    /**
     * Called with the movie of the tapped poster card.
     */
    void onMovieClick(Movie movie);
}
