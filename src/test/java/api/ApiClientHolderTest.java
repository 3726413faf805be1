package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.MovieDiscoverResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MovieServer;

/** The Retrofit client against the local movie server: genre filter, search and paging. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientHolderTest {
    private MovieServer server;

    @Before
    public void startServer() throws Exception {
        server = MovieServer.create(0).start();
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void genrePagesAndSearchComeFromTheServer() {
        MovieService service = ApiClientHolder.getInstance().service;

        MovieDiscoverResponse first = service.getMoviesByGenre(ApiClientHolder.API_KEY, 28, 1, "en").blockingGet();
        MovieDiscoverResponse second = service.getMoviesByGenre(ApiClientHolder.API_KEY, 28, 2, "en").blockingGet();
        assertEquals(2, first.getTotal_pages());
        assertEquals(4, first.getResults().size());
        assertEquals(1, second.getResults().size());
        for (Movie movie : first.getResults()) {
            assertTrue(movie.getGenre_ids().contains(28));
        }

        MovieDiscoverResponse found = service.searchMovies(ApiClientHolder.API_KEY, "harbor", 1, "en").blockingGet();
        assertEquals(1, found.getResults().size());
        assertEquals("Copper Harbor", found.getResults().get(0).getTitle());
        assertTrue(server.getRequests().get(0).startsWith("/3/discover/movie?api_key=YOUR_API_KEY&with_genres=28&page=1"));
    }
}
