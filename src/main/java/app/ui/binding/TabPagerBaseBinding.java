package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout holding a tab layout and a view pager.
 */
public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores both views as passed; neither is checked for null.
     */
    public TabPagerBaseBinding(View view, TabLayout tabLayout, ViewPager2 pager2) {
        super(null, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = pager2;
    }
}
