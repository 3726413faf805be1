/*
 * Drives the login form. The sign-in action (textView5) rejects an empty e-mail and a blank
 * password, and textView18 reveals the sign-up fields. A password pair that differs is refused,
 * while matching values create the account, sign it in with the e-mail trimmed and finish the
 * screen. A second test signs an existing account in through the same form, with spaces around its
 * e-mail.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.ui.binding.FormEditBinding;

import com.belnebex.movietrailers.screen.login.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login: the form checks its fields, and signing up signs the new user in and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    /**
     * FirebaseAuth keeps the user between tests, so each test ends signed out.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signUpChecksTheFieldsThenSignsIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FormEditBinding form = ((SignInFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;

        form.textView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing entered, tapping textView5 shows the e-mail error.
        assertEquals(View.VISIBLE, form.emailErrorText.getVisibility());
        assertEquals("Please enter an e-mail address", form.emailErrorText.getText().toString());

        form.textView18.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // textView18 reveals fieldsLayout, which holds the sign-up fields.
        assertEquals(View.VISIBLE, form.fieldsLayout.getVisibility());
        form.editTextPhone.setText(" user@example.com ");
        form.editTextPwordConf.setText("secret1");
        // editTextPwordConf and editTextFullName take the two passwords here, and different values
        // give the mismatch error.
        form.editTextFullName.setText("secret2");
        form.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Passwords do not match", form.passwordErrorText.getText().toString());

        form.editTextFullName.setText("secret1");
        form.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The signed-in user's e-mail has the surrounding spaces removed.
        assertEquals("user@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // A successful sign-up closes the login screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInTakesNoBlankPasswordAndTrimsTheEmail() {
        // Creates the account and then signs out, so the form below starts with an existing user
        // who is signed out.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FormEditBinding form = ((SignInFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding;
        form.editTextEmail.setText(" reader@example.com ");
        form.editTextPword.setText("   ");
        form.textView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A password made only of spaces counts as blank, and its error appears in emailErrorText.
        assertEquals("Please enter a password", form.emailErrorText.getText().toString());

        form.editTextPword.setText("secret1");
        form.textView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same spaced e-mail signs in once a password is given.
        assertEquals("reader@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }
}
