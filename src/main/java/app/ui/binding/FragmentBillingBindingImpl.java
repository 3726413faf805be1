/*
 * Maps the billing layout's views into a 21-slot array and hands five of them to
 * FragmentBillingBinding; the layout binds no variables or expressions. The constructor seeds one
 * dirty bit and schedules a pass. executeBindings only clears the flags, and onFieldChange
 * declines every notification, so hasPendingBindings stays false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class FragmentBillingBindingImpl extends FragmentBillingBinding {

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags;

    /**
     * Every slot from 1 to 20 is listed here, so only slot 0, the root ScrollView, is not.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_view_1, 1);
        sViewsWithIds.put(R.id.billing_view_2, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.image_thumbnail, 4);
        sViewsWithIds.put(R.id.billing_view_5, 5);
        sViewsWithIds.put(R.id.close_icon, 6);
        sViewsWithIds.put(R.id.billing_view_7, 7);
        sViewsWithIds.put(R.id.billing_view_8, 8);
        sViewsWithIds.put(R.id.billing_view_9, 9);
        sViewsWithIds.put(R.id.billing_view_10, 10);
        sViewsWithIds.put(R.id.billing_view_11, 11);
        sViewsWithIds.put(R.id.billing_view_12, 12);
        sViewsWithIds.put(R.id.billing_view_13, 13);
        sViewsWithIds.put(R.id.billing_view_14, 14);
        sViewsWithIds.put(R.id.billing_view_15, 15);
        sViewsWithIds.put(R.id.billing_view_16, 16);
        sViewsWithIds.put(R.id.playerContainer, 17);
        sViewsWithIds.put(R.id.billing_view_18, 18);
        sViewsWithIds.put(R.id.plan_recycler, 19);
        sViewsWithIds.put(R.id.actionButton, 20);
    }

    public FragmentBillingBindingImpl(View root) {
        // 21 is one more than the highest slot used, 20.
        this(root, ViewDataBinding.mapBindings(root, 21, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the superclass.
    private FragmentBillingBindingImpl(View root, Object[] bindings) {
        // Only slots 20, 3, 4, 19 and 17 are kept, as the button, player view, thumbnail, plan
        // list and player container. The other mapped views are not referenced after construction.
        super(root, (AppCompatButton) bindings[20], (PlayerView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[19], (RelativeLayout) bindings[17]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 2 is the only flag set. executeBindings() clears it without binding anything.
            dirtyFlags = 2L;
        }

        // The pass this schedules only resets the flags to zero.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so nothing is read or written; clearing the flags is the whole
        // pass.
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
        // No observable is ever registered, so there is nothing to mark dirty.
        return false;
    }
}
