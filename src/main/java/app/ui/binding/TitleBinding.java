/*
 * Binds a title layout whose root RelativeLayout sits at slot 0 and whose text_title TextView, at
 * slot 1, becomes TextBindingBase's textView. Construction marks one pending bit and schedules a
 * pass, and that pass only resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnebex.movietrailers.R;

public final class TitleBinding extends TextBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The constructor body replaces this with 0x1 right after super() returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.text_title, 1);
    }

    public TitleBinding(View root) {
        // The size 2 covers slot 0 for the root and slot 1 for text_title.
        this(root, mapBindings(root, 2, VIEW_IDS));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass constructor.
    private TitleBinding(View root, Object[] bindings) {
        // A missing text_title leaves slot 1 null, so textView would be null. A view of another
        // type throws here.
        super(root, (TextView) bindings[1]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit. executeBindings() clears it without touching the text.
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
            // Returns true from construction until the first executeBindings(), and false
            // afterwards.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so this always returns false.
        return false;
    }
}
