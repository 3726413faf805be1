package api;

import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The base URL is a setting: the system property
 * {@value #BASE_URL_PROPERTY}, else {@link #DEFAULT_BASE_URL} (the movie API's v3 base).
 * The convenience methods add the API key and deliver on the main thread.
 */
public final class ApiClientHolder {
    private static final String BASE_URL_PROPERTY = "movies.api.base_url";
    private static final String DEFAULT_BASE_URL = "https://api.themoviedb.org/3/";
    public static final String API_KEY = "YOUR_API_KEY";

    private static ApiClientHolder instance;

    public final MovieService service;

    private ApiClientHolder(String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(MovieService.class);
    }

    public static synchronized ApiClientHolder getInstance() {
        if (instance == null) {
            instance = new ApiClientHolder(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        }
        return instance;
    }

    /** Points the client at another server (runs and tests); the next getInstance() builds it. */
    public static synchronized void setBaseUrl(String baseUrl) {
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        instance = null;
    }

    public Single<MovieDiscoverResponse> discoverMovies(int genreId, int page, String language) {
        return getMoviesByGenre(genreId, page, language);
    }

    public Single<MovieDiscoverResponse> getMoviesByGenre(int genreId, int page, String language) {
        return service.getMoviesByGenre(API_KEY, genreId, page, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<MovieDiscoverResponse> searchMovies(int page, String query, String language) {
        return service.searchMovies(API_KEY, query, page, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
