package collection;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the trending tab: one movie list per tabType, so the position is the tabType.
 */
public final class TrendingPagerAdapter extends FragmentStateAdapter {

    public TrendingPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        return TrendingFragment.TAB_TITLES.length;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return MovieCollectionFragment.newInstance(position);
    }
}
