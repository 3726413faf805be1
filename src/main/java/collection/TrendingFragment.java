/*
 * Hosts the four trending lists in a ViewPager2, with a tab strip above it. setupViews sets the
 * pager's adapter before it attaches the TabLayoutMediator, which needs an adapter to be present.
 * The mediator then calls onConfigureTab for each page to give its tab a title.
 */
package collection;

import app.movietrailer.BaseFragment;
import app.ui.binding.TabPagerBinding;

import androidx.annotation.NonNull;

import com.belnebex.movietrailers.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Trending tab of Home: four movie lists under tabs, in tabType order 0..3 (popular, now playing,
 * top rated, upcoming).
 */
public final class TrendingFragment extends BaseFragment<TabPagerBinding, Object> implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Tab titles, indexed by tabType.
     */
    public static final int[] TAB_TITLES = {
            R.string.trending_popular,
            R.string.trending_now_playing,
            R.string.trending_top_rated,
            R.string.trending_upcoming
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_trending;
    }

    @Override
    public final void setupViews() {
        binding.viewPager.setAdapter(new TrendingPagerAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this).attach();
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position equals tabType, so TAB_TITLES must keep the page order.
        // TrendingPagerAdapter also counts its pages from this array.
        tab.setText(TAB_TITLES[position]);
    }
}
