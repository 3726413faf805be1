/*
 * Binds a RelativeLayout root holding a tab layout and a ViewPager2, passing both to
 * TabPagerBaseBinding; nothing is bound from data. The constructor maps three slots, clears the
 * root tag, marks bit 1 as pending and requests a rebind, and executeBindings() answers by
 * clearing the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import com.belnebex.movietrailers.R;

public final class TabPagerBinding extends TabPagerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initializer runs after the super call returns, so the value is -1 while the root is
     * tagged and then becomes 1 before requestRebind() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // These slots must match the casts at the super call: slot 1 is cast to TabLayout and slot
        // 2 to ViewPager2.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.trending_view_pager, 2);
    }

    public TabPagerBinding(View view) {
        // Three slots: the root at 0 plus the two mapped views.
        this(view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
    }

    private TabPagerBinding(View view, Object[] os) {
        super(view, (TabLayout)os[1], (ViewPager2)os[2]);
        ((RelativeLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

        // No observables are registered, so field changes never mark work.
        return false;
    }
}
