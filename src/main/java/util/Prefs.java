package util;

import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Text binding helpers used by the binding classes, and the remote flags.
 */
public final class Prefs {

    private Prefs() {
    }

    /**
     * Sets text on view, skipping the write when the view already shows the same text, so a
     * rebind does not reset the cursor or relayout for nothing. Null shows as empty.
     */
    public static void setText(TextView view, String text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : text.contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Same as setText; the name the movie and actor bindings use.
     */
    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    /**
     * A remote flag such as "is_hide_ad" or "is_hide_romantic"; false until the flag is set.
     */
    public static boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
