package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnebex.movietrailers.R;

/**
 * Chat message row. All four mapped views are passed up to DualLayoutBindingBase.
 */
public final class ItemMessageChaiAiBinding extends DualLayoutBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.info_rgLeft, 1);
        VIEW_IDS.put(R.id.info_tvRight, 2);
        VIEW_IDS.put(R.id.info_rgRight, 3);
        VIEW_IDS.put(R.id.info_tvLeft, 4);
    }

    public ItemMessageChaiAiBinding(View root) {
        // 5 covers the root at slot 0 plus the four mapped views at slots 1 to 4.
        this(root, mapBindings(root, 5, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ItemMessageChaiAiBinding(View root, Object[] bindings) {
        super(root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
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
