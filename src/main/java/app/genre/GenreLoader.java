/*
 * Supplies the language code and genre names that drive the genre screen's requests. It also holds
 * loadedCount, which GenreMoviesCallback uses to place ad blocks.
 */
package app.genre;

import app.loader.BaseViewModel;
import app.movietrailer.AuthHost;

import android.content.Context;

import java.util.HashMap;

/**
 * ViewModel: map genre id -> tên genre hiển thị.
 */
public final class GenreLoader extends BaseViewModel {
    public String languageCode;
    public HashMap genreNames;
    public int loadedCount;

    public GenreLoader(Context context, AuthHost host) {
        super(context, host);
    }

    @Override
    public final void initialize() {
        // Falls back to en when no language has been saved.
        languageCode = ((Context) context).getSharedPreferences("language_app", Context.MODE_PRIVATE).getString("language_app", "en");

        HashMap map = new HashMap();
        this.genreNames = map;

        // Each key here gets one request in GenreFragment.setupViews. A new key also needs a case
        // in GenreBlockAdapter.onBindViewHolder, or its row is never bound.
        map.put(28, "Action");
        genreNames.put(12, "Adventure");
        genreNames.put(16, "Animation");
        genreNames.put(35, "Comedy");
        genreNames.put(80, "Crime");
        genreNames.put(18, "Drama");
        genreNames.put(10751, "Family");
        genreNames.put(14, "Fantasy");
        genreNames.put(27, "Horror");
        genreNames.put(10749, "Romance");
        genreNames.put(9648, "Mystery");
        genreNames.put(36, "History");
        genreNames.put(878, "Science Fiction");
    }
}
