/*
 * Declares the movie API as a Retrofit interface: each method is one GET request whose path and
 * query parameters come from its arguments, and returns a Single that emits the parsed response
 * body. ApiClientHolder builds the implementation with Gson conversion and the RxJava3 call
 * adapter, and its wrappers pass API_KEY and choose the threads.
 */
package api;

import com.belnebex.movietrailers.data.models.CastDetail;
import com.belnebex.movietrailers.data.responses.CreditsMovieResponse;
import com.belnebex.movietrailers.data.responses.MovieDetailResponse;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;
import com.belnebex.movietrailers.data.responses.TrailersMovieResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The movie API (TMDB v3 paths), one method per request the app sends. Every method takes the API
 * key as a query parameter; results arrive as a Single on whatever scheduler the caller picks.
 */
public interface MovieService {

    /**
     * Reached through ApiClientHolder.getMoviesByGenre, which subscribes on the io scheduler and
     * observes on the main thread.
     */
    @GET("discover/movie")
    Single<MovieDiscoverResponse> getMoviesByGenre(@Query("api_key") String apiKey, @Query("with_genres") int genreId,
                                                   @Query("page") int page, @Query("language") String language);

    /**
     * The search text goes out as the query parameter, which Retrofit URL-encodes, so spaces and
     * symbols are safe to pass.
     */
    @GET("search/movie")
    Single<MovieDiscoverResponse> searchMovies(@Query("api_key") String apiKey, @Query("query") String query,
                                               @Query("page") int page, @Query("language") String language);

    /**
     * The movie id fills the {movie_id} path segment; trailers take a language but no page.
     */
    @GET("movie/{movie_id}/videos")
    Single<TrailersMovieResponse> getTrailers(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                              @Query("language") String language);

    /**
     * Credits and, below, detail send only the key, with no page or language parameter.
     */
    @GET("movie/{movie_id}/credits")
    Single<CreditsMovieResponse> getCredits(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    @GET("movie/{movie_id}")
    Single<MovieDetailResponse> getMovieDetail(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    @GET("movie/{movie_id}/similar")
    Single<MovieDiscoverResponse> getSimilarMovies(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                                   @Query("page") int page, @Query("language") String language);

    /**
     * Same discover/movie path as getMoviesByGenre, but filtered by with_cast, so the int here is
     * a person id rather than a genre id.
     */
    @GET("discover/movie")
    Single<MovieDiscoverResponse> getActorMovies(@Query("api_key") String apiKey, @Query("with_cast") int personId,
                                                 @Query("page") int page, @Query("language") String language);

    @GET("person/{person_id}")
    Single<CastDetail> getPersonDetail(@Path("person_id") int personId, @Query("api_key") String apiKey,
                                       @Query("language") String language);

    /**
     * The four list endpoints from here down share one signature of key, page and language and
     * differ only in path.
     */
    @GET("movie/popular")
    Single<MovieDiscoverResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("page") int page,
                                                   @Query("language") String language);

    @GET("movie/now_playing")
    Single<MovieDiscoverResponse> getNowPlayingMovies(@Query("api_key") String apiKey, @Query("page") int page,
                                                      @Query("language") String language);

    @GET("movie/top_rated")
    Single<MovieDiscoverResponse> getTopRatedMovies(@Query("api_key") String apiKey, @Query("page") int page,
                                                    @Query("language") String language);

    @GET("movie/upcoming")
    Single<MovieDiscoverResponse> getUpcomingMovies(@Query("api_key") String apiKey, @Query("page") int page,
                                                    @Query("language") String language);
}
