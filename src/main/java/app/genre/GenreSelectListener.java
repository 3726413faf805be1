package app.genre;

/**
 * Thông báo khi user bấm "Xem tất cả" để mở màn EnterGenre cho 1 genre.
 */
public interface GenreSelectListener {
    /**
     * Receives the genre id of the block whose header was tapped.
     */
    void onGenreSelected(int genreId);
}
