package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import g0.l_2;

/**
 * Binding with no bound values; b() only clears the pending flags.
 */
public final class ListContentBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Slot 1 is the list and slot 0 is the root RelativeLayout, hence the size 2 passed to
        // l_2.e.
        sViewsWithIds.put(2131362481, 1);
    }

    public ListContentBinding(View view) {
        Object[] os = l_2.e(view, 2, sViewsWithIds);
        super(view, (RecyclerView) os[1]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) os[0]).setTag(null);
        h(view);
        synchronized (this) {
            // 1 makes c() report pending work until the first b().
            mDirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean f(int index, int fieldId, Object value) {
        return false;
    }
}
