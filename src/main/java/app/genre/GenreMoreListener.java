package app.genre;

/**
 * Thông báo khi user bấm "Xem thêm" (tải thêm phim trong genre).
 */
public interface GenreMoreListener {
    /**
     * GenreClickHandler passes the second argument straight on as the page to fetch.
     */
    void onLoadMore(int genreId, int currentPage);
}
