package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.rive.runtime.kotlin.RiveAnimationView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class RiveLayoutBinding extends RiveAnimationBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 becomes riveView; slot 0 is not in this map and is read as the RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rive_loading_view, 1);
    }

    public RiveLayoutBinding(View root) {
        // The array size 2 must exceed the highest slot in sViewsWithIds, which is 1.
        this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private RiveLayoutBinding(View root, Object[] bindings) {
        super(root, (RiveAnimationView) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it without binding anything.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object obj) {
        return false;
    }
}
