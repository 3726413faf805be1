package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belnebex.movietrailers.R;

/**
 * Favourite-actor screen binding. Slots 1 and 2 become the frames held by ActivityFavoriteActorBinding.
 */
public final class ActivityFavoriteActorBindingImpl extends ActivityFavoriteActorBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.followings_item, 1);
        VIEW_IDS.put(R.id.ad_container_view, 2);
    }

    public ActivityFavoriteActorBindingImpl(View root) {
        // 3 covers the root at slot 0 and the frames at slots 1 and 2.
        this(root, mapBindings(root, 3, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ActivityFavoriteActorBindingImpl(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit. executeBindings() clears it without binding.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
