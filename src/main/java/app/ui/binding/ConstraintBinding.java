/*
 * Binds a layout whose root is a ConstraintLayout holding one FrameLayout. mapBindings fills two
 * slots, the root at 0 and the frame at 1, and slot 1 is passed to the superclass constructor. A
 * dirtyFlags bit set in the constructor is cleared by executeBindings() without any view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnebex.movietrailers.R;

public final class ConstraintBinding extends FrameBaseBinding {

    /**
     * There is one id at slot 1, so mapBindings is sized 2 below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.followings, 1);
    }

    public ConstraintBinding(View root) {
        this(root, mapBindings(root, 2, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ConstraintBinding(View root, Object[] bindings) {
        // If no view carries that id, bindings[1] is null and the cast lets it through, so the
        // superclass receives null.
        super(root, (FrameLayout) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag is cleared.
        setRootTag(root);
        synchronized (this) {
            // One pending bit. executeBindings() clears it with no view work.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Drops the construction bit, and nothing else is bound.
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
        // There are no observed fields, so this always returns false.
        return false;
    }
}
