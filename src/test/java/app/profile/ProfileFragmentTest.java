/*
 * Walks one user through the profile tab of Home. As a guest, the login row opens the login
 * screen, and a Google credential handed to the sign-in callback signs the user in. A premium flag
 * then brings in the favourites and logout rows, and logout returns the tab to its guest state.
 * FirebaseAuth holds the signed-in user across both activities, which is how the profile fragment
 * sees a sign-in done on the login screen.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.credentials.GetCredentialResponse;
import androidx.viewpager2.widget.ViewPager2;

import app.credentials.SignInCredentialCallback;
import app.signin.AuthViewModel;
import app.signin.SignInFragment;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.base.MyApplication;
import com.belnebex.movietrailers.screen.favoritemovie.FavoriteMovieActivity;
import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import testing.Screens;

/** The profile tab: a guest is sent to login and signs in with Google; a premium member reaches the favourites; logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * FirebaseAuth keeps its user between tests, so each test ends signed out.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void guestLogsInAndPremiumMemberOpensFavourites() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager2) home.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Idling lets the pager attach the profile page before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page "f" plus its item id, so position 2 is
        // found as "f2".
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals("Guest", profile.binding.profileDisplayName.getText().toString());
        // A guest sees the login row (rowFive) and not the logout row (rowFour).
        assertTrue(profile.binding.rowFive.isShown());
        assertFalse(profile.binding.rowFour.isShown());
        profile.binding.rowFive.performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Google sign-in. Robolectric's credential manager never answers, so the test hands the host's answer, a
        // Google ID-token credential of its own, to the app's callback.
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        SignInFragment signIn = Screens.fragment(loginScreen, SignInFragment.class);
        // The card starts the Google sign-in, which needs the answer supplied below.
        signIn.binding.signinCardView.performClick();
        String claims = "{\"email\":\"gina@example.com\",\"name\":\"Gina Park\"}";
        // The token has the usual three dot-separated parts. Only the middle one, the URL-safe
        // Base64 of the claims, carries the name and e-mail the profile shows later.
        String idToken = "header." + Base64.getUrlEncoder().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".signature";
        new SignInCredentialCallback((AuthViewModel) signIn.viewModel).onResult(new GetCredentialResponse(
                new GoogleIdTokenCredential.Builder().setId("gina@example.com").setIdToken(idToken).build()));
        shadowOf(Looper.getMainLooper()).idle();
        // A successful sign-in closes the login screen.
        assertTrue(loginScreen.isFinishing());
        ((MyApplication) home.getApplication()).setProPlan(true);
        // Home never left the resumed state, so onResume is called by hand to let the tab refresh.
        profile.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gina Park", profile.binding.profileDisplayName.getText().toString());
        assertEquals("gina@example.com", profile.binding.profileDisplayEmail.getText().toString());
        // With the plan set, the login row is hidden and the logout row is shown.
        assertFalse(profile.binding.rowFive.isShown());
        assertTrue(profile.binding.rowFour.isShown());
        // rowTwo opens the favourites for a premium member.
        profile.binding.rowTwo.performClick();
        Intent favourites = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteMovieActivity.class.getName(), favourites.getComponent().getClassName());

        profile.binding.rowFour.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // rowFour signs out: after idling there is no current user and the name shows "Guest"
        // again.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Guest", profile.binding.profileDisplayName.getText().toString());
    }
}
