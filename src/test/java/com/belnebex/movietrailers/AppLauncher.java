/*
 * Runs the app end to end against a local MovieServer. The API client is pointed at the server,
 * the manifest's startup providers are set up, and each activity is built from the intent the
 * previous one started, for at most four screens. Between screens the main looper is idled
 * repeatedly so background answers can land. print then walks the visible view tree, listing
 * texts, list sizes and bottom-navigation tabs. The server is stopped in a finally block however
 * the walk ends.
 */
package com.belnebex.movietrailers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.belnebex.movietrailers.screen.splash.FirstActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiClientHolder;
import server.MovieServer;

/**
 * Starts the app the way a user does (README: the start command). It launches the launcher
 * activity, follows each screen it opens (confirming the language picker on the first run) and
 * prints what each screen shows. Its name does not end in Test, so the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        MovieServer server = MovieServer.create(0).start();
        // The base URL is set before any activity exists, so the very first requests go to this
        // server.
        ApiClientHolder.setBaseUrl(server.getBaseUrl());
        // The manifest's providers start as on a device (Robolectric starts none by itself).
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        try {
            Activity screen = Robolectric.buildActivity(FirstActivity.class).setup().get();
            // At most four screens are visited, and the walk also ends as soon as a screen starts
            // nothing.
            for (int step = 0; screen != null && step < 4; step++) {
                // Network answers arrive on other threads: give them a moment, as a user would.
                for (int wait = 0; wait < 10; wait++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                print(screen);
                View confirm = screen.findViewById(R.id.btnConfirm);
                // A confirm button only matters where it exists and is visible, as on the
                // first-run language picker.
                if (confirm != null && confirm.isShown()) {
                    System.out.println("  (tap: " + ((TextView) confirm).getText() + ")");
                    confirm.performClick();
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                // An intent without a component cannot be built into an activity here, so it ends
                // the walk just as a missing intent does. Otherwise the intent is passed on, so
                // its extras reach the next screen.
                screen = next == null || next.getComponent() == null ? null
                        : Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        } finally {
            // Runs whether the walk finishes normally or throws.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree prints
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // The bar is printed as one line of tab titles, with the checked tab in brackets: tabs A,
        // B and C with B checked give " A [B] C". Its own children are not visited.
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                tabs.append(menu.getItem(i).isChecked() ? " [" : " ").append(menu.getItem(i).getTitle())
                        .append(menu.getItem(i).isChecked() ? "]" : "");
            }
            System.out.println(indent + "bottom navigation:" + tabs);
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A list with no adapter counts as 0 items. Because a RecyclerView is also a
            // ViewGroup, its shown rows are still printed below.
            System.out.println(indent + "list of " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
        }
        // Empty texts are skipped. Buttons are TextViews too, so their labels print.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the parent's indent, so the output is a flat list under the screen
                // name.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
