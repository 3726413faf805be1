/*
 * Static helpers built on the class-checked getters of Intent and Bundle and the PackageManager
 * flag objects, all of which exist only from API 33, so callers such as setupViews reach them
 * behind an SDK check. Each getter reads one fixed key and returns null when that key is absent or
 * holds another type. The back-callback helpers cast an object to OnBackInvokedCallback and
 * register it on a dispatcher.
 */
package app.movietrailers.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.belnebex.movietrailers.data.models.Movie;
import com.belnebex.movietrailers.data.responses.ImageMovieResponse;

import java.io.Serializable;

public abstract class ExtrasCompat {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        PackageManager.ApplicationInfoFlags of;
        of = PackageManager.ApplicationInfoFlags.of(128L);
        return of;
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        PackageManager.PackageInfoFlags of;
        of = PackageManager.PackageInfoFlags.of(0L);
        return of;
    }

    /**
     * Plain cast: an object of any other type throws ClassCastException.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * The key matches the one openMovieDetail writes, so this reads back the movie passed between
     * detail screens.
     */
    public static Serializable getMovieFromIntent(Intent intent) {
        return intent.getSerializableExtra("MOVIE_DETAIL", Movie.class);
    }

    public static Serializable getMovieFromBundle(Bundle bundle) {
        return bundle.getSerializable("MOVIE_DETAIL", Movie.class);
    }

    public static Object getClientMessengerFromIntent(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getProfilePictureUriFromBundle(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    /**
     * Registers with one fixed priority. The callback stays on the dispatcher until it is
     * unregistered elsewhere.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Serializable getImageMovieResponseFromIntent(Intent intent) {
        return intent.getSerializableExtra("IMAGE_MOVIE_RESPONSE", ImageMovieResponse.class);
    }

    public static Serializable getImageMovieResponseFromBundle(Bundle bundle) {
        return bundle.getSerializable("IMAGE_MOVIE_RESPONSE", ImageMovieResponse.class);
    }
}
