package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.Prefs;

/**
 * Serves two layouts from one class. layoutVariant is fixed by the constructor used and selects
 * the branch in executeBindings(), hasPendingBindings() and onFieldChange().
 */
public final class TextFieldBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags;

    // 0: wraps a FrameLayout, 1: wraps a TextView mapped from the layout
    public final int layoutVariant;

    public final View contentView;

    /**
     * Variant 0: the frame is given directly and dirtyFlags starts at 0, so hasPendingBindings() reports nothing
     * pending.
     */
    public TextFieldBinding(View root, FrameLayout flHeader) {
        super(null, root, 0);
        this.layoutVariant = 0;
        this.contentView = flHeader;
    }

    public TextFieldBinding(View root) {
        // Slots 0 and 1 are the only ones read, hence 2.
        this(root, mapBindings(root, 2, null));
    }

    private TextFieldBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.layoutVariant = 1;
        this.dirtyFlags = 0xffffffffffffffffL;
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.contentView = textView;
        this.contentView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask checked in executeBindings(), so the first pass writes the text.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        switch(this.layoutVariant) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags = 0;
                }
                return;
            }
            default: {
                long dirtyFlags;
                // Snapshot and clear under the lock, then write the text outside it. A bit set
                // meanwhile stays for the next pass.
                synchronized (this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    Prefs.bindText((TextView) this.contentView, null);
                }
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch(this.layoutVariant) {
            case 0: {
                synchronized (this) {
                    return this.dirtyFlags != 0x0L;
                }
            }
            default: {
                synchronized (this) {
                    return this.dirtyFlags != 0x0L;
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch(this.layoutVariant) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
