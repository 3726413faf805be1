package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Image binding helpers: load a TMDB image path (or a full URL) into an ImageView with Glide.
 */
public final class ImageLoader {

    // TMDB serves images under this base followed by the path, e.g. "/abc.jpg"
    private static final String IMAGE_BASE_URL = "https://image.tmdb.org/t/p/w500";

    private ImageLoader() {
    }

    /**
     * Loads a poster, backdrop or other picture; a null path clears the view.
     */
    public static void loadImage(ImageView view, String path) {
        Glide.with(view).load(toUrl(path)).into(view);
    }

    /**
     * Loads a person's profile picture into a round view; a null path clears it.
     */
    public static void loadProfileImage(CircleImageView view, String path) {
        Glide.with(view).load(toUrl(path)).into(view);
    }

    private static String toUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return IMAGE_BASE_URL + path;
    }
}
