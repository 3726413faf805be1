package homepager

import androidx.viewpager2.widget.ViewPager2
import com.belnebex.movietrailers.screen.home.HomeActivity

/** Keeps the bottom navigation on the page the pager shows. */
class HomePageCallback(val activity: HomeActivity, val kind: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.binding.bottomNavigationView.menu.getItem(position).isChecked = true
    }
}
