package homepager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import collection.TrendingFragment
import app.genre.GenreFragment
import app.profile.ProfileFragment

/** The Home tabs, in the order of the bottom navigation: trending, genres, profile. */
class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TrendingFragment()
        1 -> GenreFragment()
        else -> ProfileFragment()
    }
}
