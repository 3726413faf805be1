package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import g0.l_2;

public final class TabPagerBinding extends TabPagerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initializer runs after the super call returns, so the value is -1 while the root is
     * tagged and then becomes 1 before g() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 are the tab layout and the pager. Slot 0 is the root, hence the size 3.
        sViewsWithIds.put(2131362600, 1);
        sViewsWithIds.put(2131362693, 2);
    }

    public TabPagerBinding(View view) {
        Object[] os = l_2.e(view, 3, sViewsWithIds);
        super(view, (TabLayout)os[1], (ViewPager2)os[2]);
        ((RelativeLayout) os[0]).setTag(null);
        h(view);
        synchronized (this) {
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
