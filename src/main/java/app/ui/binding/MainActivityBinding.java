/*
 * Binds the main screen: a CoordinatorLayout root holding a ViewPager2, a BottomNavigationView and
 * a FrameLayout, which are passed to NavigationPagerBinding as public fields. Construction maps
 * four slots, tags the root, marks the binding dirty and then requests a rebind. executeBindings
 * binds no data and only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

import com.belnebex.movietrailers.R;

public final class MainActivityBinding extends NavigationPagerBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.view_pager, 1);
        sViewIds.put(R.id.bottom_navigation, 2);
        sViewIds.put(R.id.ad_container_view, 3);
    }
    public long mDirtyFlags = -1L;


    public MainActivityBinding(View rootView) {
        // Four slots: slot 0 for the root and slots 1 to 3 for the ids above.
        this(rootView, ViewDataBinding.mapBindings(rootView, 4, sViewIds));
    }

    private MainActivityBinding(View rootView, Object[] views) {
        // The base constructor takes navigation, pager and container in that order, which is slots
        // 2, 1 and 3 rather than the order of sViewIds.
        super(rootView, (BottomNavigationView) views[2], (ViewPager2) views[1], (FrameLayout) views[3]);
        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // mark everything dirty and schedule a rebind
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
