package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.data.models.Movie;

/**
 * Movie card with a poster. The poster loads only when executeBindings() finds a bit in the 0x3 mask.
 */
public final class MovieCardBinding extends MovieCardBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final ImageView posterView;

    static {
        VIEW_IDS.put(R.id.keyboard, 2);
        VIEW_IDS.put(R.id.edit_text, 3);
    }

    public MovieCardBinding(View root) {
        // 4 covers slots 0 to 3, all of which are read in the constructor.
        this(root, mapBindings(root, 4, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private MovieCardBinding(View root, Object[] bindings) {
        super(root, (CardView) bindings[3], (CardView) bindings[2]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.posterView = (ImageView) bindings[1];
        this.posterView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so the first executeBindings() loads the poster.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, and load outside it. A bit set meanwhile stays
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Movie movie = this.movie;
        String posterPath = null;
        // With a null movie, the path stays null.
        if((dirtyFlags & 0x3L) != 0 && movie != null) {
            posterPath = movie.getPoster_path();
        }
        if((dirtyFlags & 0x3L) != 0) {
            String posterUrl = "https://image.tmdb.org/t/p/w500" + posterPath;
            // Any exception from building or starting the request is printed, and the pass ends
            // with no poster loaded.
            try {
                // Full poster request with a small 50x50 version of the same image as thumbnail
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this.posterView).load(posterUrl).placeholder(R.drawable.placeholder_poster).centerCrop()
                        .thumbnail(com.bumptech.glide.Glide.with(this.posterView).load(posterUrl).override(50, 50));
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                transitionOptions = transitionOptions.transition(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(10).setCrossFadeEnabled(false).build());
                request.transition(transitionOptions).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(this.posterView);
                return;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
