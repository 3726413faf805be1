package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.base.MyApplication;
import com.belnebex.movietrailers.screen.favoritemovie.FavoriteMovieActivity;
import com.belnebex.movietrailers.screen.home.HomeActivity;
import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile tab: a guest is sent to login; a premium member reaches the favourites; logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void guestLogsInAndPremiumMemberOpensFavourites() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager2) home.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f2");
        assertEquals("Guest", profile.binding.profileDisplayName.getText().toString());
        assertTrue(profile.binding.rowFive.isShown());
        assertFalse(profile.binding.rowFour.isShown());
        profile.binding.rowFive.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("p@example.com", "secret1");
        ((MyApplication) home.getApplication()).setProPlan(true);
        shadowOf(Looper.getMainLooper()).idle();
        profile.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("p@example.com", profile.binding.profileDisplayEmail.getText().toString());
        assertFalse(profile.binding.rowFive.isShown());
        assertTrue(profile.binding.rowFour.isShown());
        profile.binding.rowTwo.performClick();
        Intent favourites = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteMovieActivity.class.getName(), favourites.getComponent().getClassName());

        profile.binding.rowFour.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Guest", profile.binding.profileDisplayName.getText().toString());
    }
}
