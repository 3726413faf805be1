package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.belnebex.movietrailers.R;

/**
 * Holds the container and the banner frame. mDirtyFlags is never set in this class, so it starts at 0 and hasPendingBindings()
 * returns false until something sets it.
 */
public final class FrameContainerBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the banner frame; slot 0 is the root FrameLayout, the fragment container.
        sViewsWithIds.put(R.id.ad_container_view, 1);
    }

    public long mDirtyFlags;
    public final FrameLayout container;
    public final FrameLayout adContainerView;

    public FrameContainerBinding(View view, FrameLayout container, FrameLayout adContainerView) {
        super(null, view, 0);
        this.container = container;
        this.adContainerView = adContainerView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object value) {

        return false;
    }

}
