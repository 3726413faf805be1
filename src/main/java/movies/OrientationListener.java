/*
 * Adjusts a fragment's grid span count, recomputed as screen width in dp / 120, on each
 * orientation sensor event. Kind 0 updates MovieListFragment's gridLayoutManager; any other kind
 * updates SearchFragment's layoutManager. The fragment must be of the type the kind implies.
 */
package movies;

import android.content.Context;
import android.view.OrientationEventListener;

import app.movietrailer.BaseFragment;
import app.search.SearchFragment;

import util.AttributeHelper;

public final class OrientationListener extends OrientationEventListener {
    public final int kind;
    public final BaseFragment fragment;

    public OrientationListener(BaseFragment fragment, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        switch (this.kind) {
            case 0:
                MovieListFragment movieListFragment = (MovieListFragment) this.fragment;
                // Sensor events arrive for small angle changes too, so the same span count is
                // often set again.
                movieListFragment.gridLayoutManager.setSpanCount(AttributeHelper.getScreenWidthDp(movieListFragment.hostActivity) / 120);
                return;
            default:
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                searchFragment.layoutManager.setSpanCount(AttributeHelper.getScreenWidthDp(searchFragment.hostActivity) / 120);

                return;
        }
    }
}
