/*
 * Binds a genre item layout. mapBindings collects nine slots, with the root at 0 and the VIEW_IDS
 * entries at 1 to 8. Seven of them are passed to ContentBindingBase in that class's parameter
 * order, and slot 4 is only cast to ImageView. A synchronized dirtyFlags word holds one bit from
 * construction until executeBindings() clears it. No view is written during that pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.belnebex.movietrailers.R;

/**
 * Genre row binding. Every view it keeps is passed up to ContentBindingBase.
 */
public final class ItemGenreBinding extends ContentBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The constructor body overwrites this with 0x1 right after super() returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.home_ll, 1);
        VIEW_IDS.put(R.id.home_toolbar, 2);
        VIEW_IDS.put(R.id.home_toolbar_filter, 3);
        VIEW_IDS.put(R.id.home_toolbar_sort, 4);
        VIEW_IDS.put(R.id.home_rv, 5);
        VIEW_IDS.put(R.id.home_latest_container, 6);
        VIEW_IDS.put(R.id.home_latest_shimmer_container, 7);
        VIEW_IDS.put(R.id.home_template, 8);
    }

    public ItemGenreBinding(View root) {
        // The size 9 is the highest slot, 8, plus one.
        this(root, mapBindings(root, 9, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ItemGenreBinding(View root, Object[] bindings) {
        // Argument-to-slot trace: templateView←8, frameLayout←6, linearLayout←1, recyclerView←5,
        // relativeLayout←2, shimmerLayout←7, titleView←3. Each cast throws if the view at its slot
        // has another type.
        super(root, (TemplateView) bindings[8], (FrameLayout) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[5], (RelativeLayout) bindings[2], (ShimmerFrameLayout) bindings[7], (TextView) bindings[3]);
        ImageView toolbarSort = (ImageView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root once all casts have passed.
        setRootTag(root);
        synchronized (this) {
            // One pending bit after construction. executeBindings() clears it without binding anything.
            this.dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the construction bit.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables, so resetting the flags is all the pass does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only until the first executeBindings(), since nothing sets a bit
            // afterwards.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The superclass was given zero observed fields, so there is nothing to handle.
        return false;
    }
}
