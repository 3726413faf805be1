/*
 * Checks how an actor biography longer than 150 characters folds. The rule serves default data in
 * which the first person gets a long biography, and the test taps the clickable tail to unfold the
 * text and then fold it again.
 */
package app.screen.common;

import static com.belnebex.movietrailers.screen.actormovies.ActorMoviesActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MovieServer;
import testing.ServedMovies;

/** The actor's biography when it is longer than 150 characters. */
@RunWith(RobolectricTestRunner.class)
public class ActorDetailFragmentTest {
    /**
     * One 62-character sentence repeated four times is 248 characters. Trim drops the final space,
     * leaving 247, well past the 150-character limit.
     */
    private static final String BIO = "Mara Quell is an invented performer in this sample catalogue. ".repeat(4).trim();

    @Rule
    public final ServedMovies movies = new ServedMovies(withLongBiography());

    private static JsonObject withLongBiography() {
        try {
            JsonObject data = MovieServer.loadDefaultData();
            // The first entry of people is the actor the test opens as 7001.
            data.getAsJsonArray("people").get(0).getAsJsonObject().addProperty("biography", BIO);
            return data;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapTail(TextView text) {
        Spanned shown = (Spanned) text.getText();
        // Index 0 is the only clickable part, the "Show more" or "Show less" tail; if there is no
        // span, this line throws.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void aLongBiographyFoldsToItsFirst150CharactersAndUnfoldsOnTap() throws Exception {
        TextView bio = open(7001).binding.biographyText;
        assertEquals(BIO.substring(0, 150) + "...Show more", bio.getText().toString());
        tapTail(bio);
        // When unfolded, the full text is followed by a space and "Show less" instead of the
        // ellipsis.
        assertEquals(BIO + " Show less", bio.getText().toString());
        tapTail(bio);
        assertEquals(BIO.substring(0, 150) + "...Show more", bio.getText().toString());
    }
}
