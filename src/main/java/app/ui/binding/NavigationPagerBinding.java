/*
 * Keeps a BottomNavigationView, a ViewPager2 and a FrameLayout as final public fields, each set
 * once from the constructor, with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the views that need access to a BottomNavigationView and a ViewPager2 instance.
 */
public abstract class NavigationPagerBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigationView;
  public final ViewPager2 viewPager;
  public final FrameLayout adContainerView;

  /**
   * The argument order is navigation, pager, container, and MainActivityBinding passes its views
   * in that order.
   */
  public NavigationPagerBinding(
      View _root,
      BottomNavigationView bottomNavigationView,
      ViewPager2 viewPager,
      FrameLayout adContainerView) {
    super(null, _root, 0);
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
    this.adContainerView = adContainerView;
  }
}
