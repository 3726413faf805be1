package common

import android.view.View
import android.widget.FrameLayout
import app.search.SearchFragment
import app.ui.binding.ShimmerBaseBinding
import com.belnebex.movietrailers.screen.chatai.ChatAiActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import movies.MovieListFragment

/**
 * Banner listener: a loaded banner replaces the shimmer placeholder in its container, a failed one
 * hides the container. Kind 0 is the chat screen, kind 1 the genre movie list, kind 3 the search
 * screen.
 */
class AdLoadListener(val kind: Int, val owner: Any, val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        val shimmer = shimmer()
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        val container = container()
        container.removeAllViews()
        container.addView(adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        shimmer().stopShimmer()
        container().visibility = View.GONE
    }

    private fun container(): FrameLayout = when (kind) {
        0 -> (owner as ChatAiActivity).adContainer
        3 -> (owner as SearchFragment).binding.container
        else -> ((owner as MovieListFragment).binding as ShimmerBaseBinding).container
    }

    private fun shimmer(): ShimmerFrameLayout = when (kind) {
        0 -> (owner as ChatAiActivity).shimmerLayout
        3 -> (owner as SearchFragment).binding.shimmerLayout
        else -> ((owner as MovieListFragment).binding as ShimmerBaseBinding).shimmerView
    }
}
