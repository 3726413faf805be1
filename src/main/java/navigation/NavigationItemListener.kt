/*
 * Compares each bottom-navigation menu item with the chosen one and turns the pager to that index
 * without a smooth scroll. Returning true lets the navigation mark the item selected.
 */
package navigation

import android.view.MenuItem
import com.belnebex.movietrailers.screen.home.HomeActivity
import com.google.android.material.navigation.NavigationBarView

/** Turns the pager to the page of the chosen bottom-navigation item. */
class NavigationItemListener(val activity: HomeActivity, val kind: Int) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val binding = activity.binding
        val menu = binding.bottomNavigationView.menu
        for (index in 0 until menu.size()) {
            if (menu.getItem(index) == item) {
                binding.viewPager.setCurrentItem(index, false)
            }
        }
        return true
    }
}
