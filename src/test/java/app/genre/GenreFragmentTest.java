/*
 * Runs HomeActivity under Robolectric against the ServedMovies rule's server, switches to the
 * Genres tab and checks the GenreFragment it finds. The tests cover which rows appear under the
 * remote flags "is_hide_romantic" and "is_hide_ad", and where a poster, the row header and the
 * search row lead. They also check that the "more" card fetches a row's next page only once, and
 * what the ad rows show when an ad loads or fails. Helpers lay lists out explicitly so bound
 * holders exist, and they idle the main looper so posted work and started activities can be seen.
 */
package app.genre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.BlockGenreModel;
import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.screen.detail.DetailMovieActivity;
import com.belnebex.movietrailers.screen.entergenre.EnterGenreActivity;
import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.belnebex.movietrailers.screen.search.SearchActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import testing.Screens;
import testing.ServedMovies;

/** The Genres tab of Home: one row per genre from the server, posters open the movie, headers open the genre. */
@RunWith(RobolectricTestRunner.class)
public class GenreFragmentTest {
    /**
     * The rule answers the movie requests, and its server's request log is read to count page
     * fetches.
     */
    @Rule
    public final ServedMovies movies = new ServedMovies();
    /**
     * Kept in a field so nextScreen can read the intents the activity started.
     */
    private HomeActivity activity;

    /** Home, switched to the Genres tab (page 1 of its pager), with every request answered. */
    private GenreFragment openGenresTab(int rows) throws InterruptedException {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // Item 1 of the menu is the Genres page. Idling runs the queued pager and fragment work
        // before the fragment is looked up.
        navigation.setSelectedItemId(navigation.getMenu().getItem(1).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        GenreFragment genres = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GenreFragment) genres = (GenreFragment) fragment;
        }
        // A final copy, because the lambda below can only capture an effectively final variable.
        GenreFragment found = genres;
        // loadedCount must reach 13 in every test, even with the romance row hidden, so only the
        // expected row count varies between tests.
        Screens.waitFor(() -> found.genreAdapter.getItemCount() == rows && found.viewModel.loadedCount == 13);
        return found;
    }

    private static List<String> titles(GenreFragment genres) {
        List<String> titles = new ArrayList<>();
        for (Object block : genres.genreAdapter.blocks) titles.add(((BlockGenreModel) block).getTitleBlock());
        // Sorting removes any dependence on arrival order. The two ad rows have empty titles,
        // which sort first, as in the expected list.
        Collections.sort(titles);
        return titles;
    }

    /** Lays every row out at once (the list 40000 px high). */
    private static void layoutAll(GenreFragment genres) {
        // At 40000 px high, every row fits, so each row gets a bound holder.
        genres.binding.recyclerView.measure(1080, 40000);
        genres.binding.recyclerView.layout(0, 0, 1080, 40000);
    }

    /** The row of the given genre, its posters laid out. */
    private static GenreBlockViewHolder row(GenreFragment genres, int genreId) {
        layoutAll(genres);
        // The position is looked up through the block rather than assumed, since the test does not
        // rely on row order.
        GenreBlockViewHolder holder = (GenreBlockViewHolder) genres.binding.recyclerView
                .findViewHolderForAdapterPosition(genres.genreAdapter.blocks.indexOf(blockOf(genres, genreId)));
        // The inner poster list needs its own layout before its holders can be found.
        holder.binding.recyclerView.measure(1080, 1920);
        holder.binding.recyclerView.layout(0, 0, 1080, 1920);
        return holder;
    }

    private static BlockGenreModel blockOf(GenreFragment genres, int genreId) {
        for (Object block : genres.genreAdapter.blocks) {
            if (((BlockGenreModel) block).getTypeBlock() == genreId) return (BlockGenreModel) block;
        }
        throw new AssertionError("no row " + genreId);
    }

    /** Whether the view and every parent up to its row are visible. */
    private static boolean shownInRow(GenreBlockViewHolder row, View view) {
        // Stops at the row's itemView, so the row itself is not checked. The view must sit inside
        // that row.
        for (View v = view; v != row.itemView; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** The row of the given view type (1 and 2 are the ad rows), its ad answered. */
    private static GenreBlockViewHolder rowAt(GenreFragment genres, int type) {
        // The first idle runs pending adapter updates before layout. The second runs the ad
        // callbacks for the now-bound row.
        shadowOf(Looper.getMainLooper()).idle();
        layoutAll(genres);
        GenreBlockViewHolder row = (GenreBlockViewHolder) genres.binding.recyclerView.findViewHolderForAdapterPosition(
                genres.genreAdapter.blocks.indexOf(blockOf(genres, type)));
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private Intent nextScreen() {
        // Idling first lets the tap's posted work run. getNextStartedActivity removes the intent
        // it returns, so each call yields the next started screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsLoadAndOpenTheMovieTheGenreAndSearch() throws Exception {
        // 15 rows are expected: 13 genres plus two ad rows.
        GenreFragment genres = openGenresTab(15);
        // 13 genre rows (titled) and two ad rows (untitled).
        assertEquals(List.of("", "", "Action", "Adventure", "Animation", "Comedy", "Crime", "Drama", "Family",
                "Fantasy", "History", "Horror", "Mystery", "Romance", "Science Fiction"), titles(genres));

        GenreBlockViewHolder action = row(genres, 28);
        assertEquals("Action", action.binding.titleView.getText().toString());
        // Page 1 of Action: four posters and the "more" card.
        assertEquals(5, action.movieAdapter.getItemCount());

        // A poster: the interstitial stand-in shows and is dismissed, then the movie opens.
        action.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The extra "MOVIE_DETAIL" carries the first poster of Action's first page.
        Intent detail = nextScreen();
        assertEquals(DetailMovieActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Copper Harbor", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());

        // The row header ("see all") opens the genre's own screen.
        action.binding.relativeLayout.performClick();
        Intent all = nextScreen();
        assertEquals(EnterGenreActivity.class.getName(), all.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(28, all.getIntExtra("ID_GENRE_MOVIE", 0));

        // The search bar opens the search screen.
        genres.binding.searchRow.performClick();
        assertEquals(SearchActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void romanceFlagHidesTheRomanceRow() throws Exception {
        // The default is set before Home opens, so the flag already reads true when the rows are
        // built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("is_hide_romantic", true));
        // 14 rows: the usual 15 without Romance.
        GenreFragment genres = openGenresTab(14);
        assertFalse(titles(genres).contains("Romance"));
    }

    @Test
    public void adFreeShowsNoAdRowsAndOpensAPosterAtOnce() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("is_hide_ad", true));
        // 13 rows: both ad rows are gone, as the empty-title check confirms.
        GenreFragment genres = openGenresTab(13);
        assertFalse(titles(genres).contains(""));
        row(genres, 35).binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // No interstitial: the detail is started within the tap.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Paper Comets", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
    }

    @Test
    public void moreCardAppendsTheLastPageAndStaysGoneAfterScrolling() throws Exception {
        GenreFragment genres = openGenresTab(15);
        GenreBlockViewHolder action = row(genres, 28);
        // Position 4 is the "more" card, after the four posters.
        action.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Five movies means the four from page 1 plus one from page 2.
        Screens.waitFor(() -> action.movieAdapter.movies.size() == 5);
        assertTrue(movies.server.getRequests().toString().contains("with_genres=28&page=2"));
        // Page 2 was the last: five posters and no "more" card.
        assertEquals(5, action.movieAdapter.getItemCount());
        assertEquals("Banners of Tamsin", ((Movie) action.movieAdapter.movies.get(4)).getTitle());

        // Scroll the list (one row high) away from Action and back: the row is bound again.
        RecyclerView list = genres.binding.recyclerView;
        int position = genres.genreAdapter.blocks.indexOf(blockOf(genres, 28));
        // Steps of 3 modulo 15 walk around the list and back, e.g. Action at 4 visits 7, 10, 13,
        // 1, then 4. Because the list is only 100 px high, Action's holder is recycled and bound
        // again.
        for (int other : new int[] {(position + 3) % 15, (position + 6) % 15, (position + 9) % 15, (position + 12) % 15, position}) {
            list.scrollToPosition(other);
            list.measure(1080, 100);
            list.layout(0, 0, 1080, 100);
        }
        GenreBlockViewHolder again = row(genres, 28);
        assertEquals(5, again.movieAdapter.getItemCount());
        // Exactly one page-2 request was made, so rebinding kept the appended movie and did not
        // fetch again.
        assertEquals(1, movies.server.getRequests().stream().filter(r -> r.contains("with_genres=28&page=2")).count());
    }

    @Test
    public void adRowsShowTheNativeAdInPlaceOfMovies() throws Exception {
        GenreFragment genres = openGenresTab(15);
        GenreBlockViewHolder ad = rowAt(genres, 1);
        // When the ad loads, the template shows, while the shimmer and the poster list stay
        // hidden.
        assertTrue(shownInRow(ad, ad.binding.templateView));
        assertFalse(shownInRow(ad, ad.binding.shimmerLayout));
        assertFalse(shownInRow(ad, ad.binding.recyclerView));
    }

    @Test
    public void withNoAdFilledTheAdRowsCollapseAndAPosterStillOpens() throws Exception {
        // Ad loads are made to fail before Home opens.
        MobileAds.setTestLoadFailure(true);
        GenreFragment genres = openGenresTab(15);
        GenreBlockViewHolder ad = rowAt(genres, 2);
        // With no ad filled, the ad's frame and the poster list are both hidden.
        assertFalse(shownInRow(ad, ad.binding.frameLayout));
        assertFalse(shownInRow(ad, ad.binding.recyclerView));

        // Position 1 is Action's second poster.
        row(genres, 28).binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextScreen();
        assertEquals("Fault Lines", ((Movie) detail.getSerializableExtra("MOVIE_DETAIL")).getTitle());
        // Some dialog was shown during the tap, since the call returns one, and it is closed by
        // the time the detail has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
