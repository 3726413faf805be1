package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import base.BoundLayout;

/**
 * Base class for the views that need access to a BottomNavigationView and a ViewPager2 instance.
 */
public abstract class NavigationPagerBinding extends BoundLayout {
  public final BottomNavigationView bottomNavigationView;
  public final ViewPager2 viewPager;

  public NavigationPagerBinding(
      View _root,
      BottomNavigationView bottomNavigationView,
      ViewPager2 viewPager) {
    // Passes no binding component and zero local fields. The subclass supplies views it has
    // already looked up.
    super(null, _root, 0);
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
  }
}
