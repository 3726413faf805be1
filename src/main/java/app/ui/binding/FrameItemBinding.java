package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belnebex.movietrailers.R;

/**
 * List item binding. Slot 1 becomes the frame held by FrameBaseBinding2.
 */
public final class FrameItemBinding extends FrameBaseBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.followings_item, 1);
        VIEW_IDS.put(R.id.ad_container_view, 2);
    }

    public FrameItemBinding(View root) {
        // 2 covers the root at slot 0 and the frame at slot 1.
        this(root, mapBindings(root, 3, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private FrameItemBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit. b() clears it without binding.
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
