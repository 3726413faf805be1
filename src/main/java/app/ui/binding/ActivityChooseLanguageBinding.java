/*
 * Binds the language-choice layout. mapBindings collects ten slots, with the root at 0 and the
 * VIEW_IDS entries at 1 to 9. Slot 4 goes to FrameBindingBase as its frame, and the other slots
 * are cast to their expected types and left in locals. dirtyFlags is touched only inside
 * synchronized blocks. It holds one bit from construction until executeBindings() clears it, and
 * that pass updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.belnebex.movietrailers.R;

/**
 * Binding for the language pick screen. Only slot 4 is kept, as the frame field of FrameBindingBase.
 */
public final class ActivityChooseLanguageBinding extends FrameBindingBase {

    /**
     * The slots run 1 to 9, which fixes the size 10 passed to mapBindings. Adding an id at slot 10
     * means raising that size to 11.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The -1 from this initializer lasts only until the constructor body writes 0x1, because field
     * initializers run right after super() returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.native_container, 1);
        VIEW_IDS.put(R.id.backButton, 2);
        VIEW_IDS.put(R.id.search_toolbar_leftContainer, 3);
        VIEW_IDS.put(R.id.native_toolbar_title, 4);
        VIEW_IDS.put(R.id.native_shimmer_container, 5);
        VIEW_IDS.put(R.id.native_adView, 6);
        VIEW_IDS.put(R.id.recyclerViewLanguage, 7);
        VIEW_IDS.put(R.id.native_toolbar, 8);
        VIEW_IDS.put(R.id.btnConfirm, 9);
    }

    public ActivityChooseLanguageBinding(View root) {
        this(root, mapBindings(root, 10, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private ActivityChooseLanguageBinding(View root, Object[] bindings) {
        // The cast runs before the superclass stores the view, so a non-FrameLayout at slot 4
        // throws ClassCastException.
        super(root, (FrameLayout) bindings[4]);
        AdView adView = (AdView) bindings[6];
        Button button = (Button) bindings[9];
        RecyclerView recyclerView = (RecyclerView) bindings[7];
        ImageView toolbarBack = (ImageView) bindings[2];
        RelativeLayout toolbar = (RelativeLayout) bindings[8];
        RelativeLayout container = (RelativeLayout) bindings[1];
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[5];
        TextView toolbarText = (TextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root, after the tag on slot 0 has been cleared.
        setRootTag(root);
        synchronized (this) {
            // One pending bit after construction. executeBindings() clears it without binding anything.
            this.dirtyFlags = 0x1L;
        }
        // Queues the pass whose executeBindings() drops the bit set above.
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
            // Returns true from construction until the first executeBindings(), and false
            // afterwards, since nothing here sets a flag again.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The superclass was given zero observed local fields, so there is never a field change to
        // react to.
        return false;
    }
}
