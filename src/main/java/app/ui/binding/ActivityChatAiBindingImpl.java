/*
 * Binds the AI chat layout. The public constructor walks the root's view tree with mapBindings
 * into an 11-slot array: the root sits at slot 0 and the VIEW_IDS entries fill slots 1 to 10. The
 * private constructor then hands three of those views to the superclass and casts the rest. All
 * binding state is one dirtyFlags word read and written under synchronized blocks. Construction
 * sets bit 0x1, executeBindings() clears it, and hasPendingBindings() reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.belnebex.movietrailers.R;

/**
 * Binding for the AI chat screen. Only slots 2, 4 and 7 of the mapped array are kept, and they are
 * passed up to ActivityChatAiBinding.
 */
public final class ActivityChatAiBindingImpl extends ActivityChatAiBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. The highest slot is 10, so the
     * array size passed below is 11.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.search_rv_containter, 1);
        VIEW_IDS.put(R.id.search_toolbar_back, 2);
        VIEW_IDS.put(R.id.search_toolbar_leftContainer, 3);
        VIEW_IDS.put(R.id.ad_container, 4);
        VIEW_IDS.put(R.id.shimmer_layout, 5);
        VIEW_IDS.put(R.id.rv_chat, 6);
        VIEW_IDS.put(R.id.search_toolbar_back_layout, 7);
        VIEW_IDS.put(R.id.send_button, 8);
        VIEW_IDS.put(R.id.input, 9);
        VIEW_IDS.put(R.id.search_container, 10);
    }

    public ActivityChatAiBindingImpl(View root) {
        this(root, mapBindings(root, 11, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ActivityChatAiBindingImpl(View root, Object[] bindings) {
        // The casts are evaluated as arguments before the superclass constructor runs. A view of
        // another type at slot 4, 7 or 2 throws ClassCastException here, while a missing view
        // leaves null, which casts without error.
        super(root, (FrameLayout) bindings[4], (FrameLayout) bindings[7], (ImageView) bindings[2]);
        RelativeLayout container = (RelativeLayout) bindings[10];
        TextInputEditText searchText = (TextInputEditText) bindings[9];
        RelativeLayout toolbarFilter = (RelativeLayout) bindings[8];
        RelativeLayout listContainer = (RelativeLayout) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[6];
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[5];
        TextView toolbarText = (TextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until the first executeBindings().
            this.dirtyFlags = 0x1L;
        }
        // Schedules a binding pass after the pending bit is set.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because there are no variables or expressions to write to the
            // views.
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
        // Returns false for every field, so no observed change ever marks the binding dirty again.
        return false;
    }
}
