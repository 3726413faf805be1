/*
 * Handles the result of an interstitial ad load for six fragment screens and the splash screen,
 * with the kind field picking the branch in both callbacks. On failure, each fragment branch drops
 * its stored ad and opens the movie detail for target, so the tap that asked for the ad still
 * navigates; the splash branch tells its presenter instead. On success, a fragment branch stores
 * the ad on its fragment, attaches a DeferredAction built from this callback, and shows the ad
 * over the host activity, falling back to direct navigation if showing throws. The splash branch
 * only stores the ad and signals the presenter.
 */
package app.screen.common

import collection.MovieCollectionFragment
import app.dialogs.LoadingDialogs
import app.movietrailer.BaseFragment
import app.movietrailers.detail.MovieDetailFragment
import app.genre.GenreFragment
import movies.MovieListFragment
import app.search.SearchFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belnebex.movietrailers.data.models.Movie
import com.belnebex.movietrailers.screen.splash.FirstActivity
import com.belnebex.movietrailers.screen.splash.SplashPresenter

/**
 * Interstitial load callback; kind 0..5 selects which fragment type owner is, and 6 is the splash
 * screen.
 */
class InterstitialAdCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val owner: Any
) : InterstitialAdLoadCallback() {
    /**
     * Splash form: kind is fixed at 6, target is the activity that receives the ad and owner is
     * the presenter told of the outcome.
     */
    constructor(activity: FirstActivity, presenter: SplashPresenter) : this(6, activity, presenter)
    /**
     * kind must be 0..5 and match the fragment type; any other value is handled as the splash case
     * and casts target to FirstActivity.
     */
    constructor(fragment: BaseFragment<*, *>, movie: Movie, kind: Int) : this(kind, movie, fragment)

    /**
     * Every fragment kind hides the loading dialog, clears the fragment's interstitialAd and calls
     * openMovieDetail with target as a Movie; all but kind 4 also log a failure event, and the
     * order of these steps varies a little between kinds.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
         // Any kind outside 0..5 takes the splash branch, which leaves the loading dialog alone
         // and reports the failure through SplashPresenter.onAdFailed.
         when (kind) {
             0 -> {
                 LoadingDialogs.hideAdLoading()
                 val fragment = owner as ActorDetailFragment
                 fragment.interstitialAd = null
                 fragment.analyticsHelper.logEvent("fail_load_ads_actor_inter", null)
                 fragment.openMovieDetail(target as Movie)
             }
             1 -> {
                 LoadingDialogs.hideAdLoading()
                 val fragment = owner as MovieDetailFragment
                 fragment.interstitialAd = null
                 fragment.analyticsHelper.logEvent("fail_load_ads_detail_inter", null)

                 fragment.openMovieDetail(target as Movie)
             }
             2 -> {
                 val fragment = owner as MovieListFragment
                 fragment.interstitialAd = null
                 fragment.analyticsHelper.logEvent("fail_load_ads_enter_inter", null)

                 LoadingDialogs.hideAdLoading()
                 fragment.openMovieDetail(target as Movie)
             }
             3 -> {
                 LoadingDialogs.hideAdLoading()
                 val fragment = owner as GenreFragment
                 fragment.interstitialAd = null
                 fragment.openMovieDetail(target as Movie)

                 fragment.analyticsHelper.logEvent("fail_load_ads_genre_inter", null)
             }
             // Collection screen: unlike the other fragment kinds, no failure event is logged
             // here.
             4 -> {
                 LoadingDialogs.hideAdLoading()
                 val fragment = owner as MovieCollectionFragment
                 fragment.interstitialAd = null
                 fragment.openMovieDetail(target as Movie)
             }
             5 -> {
                 LoadingDialogs.hideAdLoading()
                 val fragment = owner as SearchFragment
                 fragment.interstitialAd = null
                 fragment.analyticsHelper.logEvent("fail_load_ads_search_inter", null)
                 fragment.openMovieDetail(target as Movie)
             }
             else -> {
                 (target as FirstActivity).interstitialAd = null
                 (owner as SplashPresenter).onAdFailed()
             }
         }

    }

    /**
     * Stores the ad on the owner before showing it; the full-screen callback is attached first so
     * dismissal is handled.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        // The code given to DeferredAction is not the kind itself: kinds 0, 1, 2, 3, 4 and 5 pass
        // 0, 2, 3, 4, 5 and 6, so for example kind 1 passes 2. In the splash branch this callback
        // does not show the ad; it stores it on FirstActivity and calls SplashPresenter.onAdReady.
        when (kind) {
            0 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as ActorDetailFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 0))
                // show is called through the fragment field, and the non-null assertion relies on
                // the assignment two lines above. If show throws, the user goes straight to the
                // movie detail and the fragment's stored ad is cleared.
                try {
                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }
            }
            1 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as MovieDetailFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 2))
                try {

                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }

            }
            // Kinds 2 through 5 repeat the kind 0 flow, each with its own fragment type and
            // DeferredAction code.
            2 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as MovieListFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 3))
                try {
                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }

            }
            3 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as GenreFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 4))
                try {

                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }
            }
            4 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as MovieCollectionFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 5))
                try {
                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }
            }
            5 -> {
                LoadingDialogs.hideAdLoading()
                val fragment = owner as SearchFragment
                fragment.interstitialAd = ad
                ad.setFullScreenContentCallback(DeferredAction(this, 6))
                try {

                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovieDetail(target as Movie)
                    fragment.interstitialAd = null
                }
            }
            else -> {
                (target as FirstActivity).interstitialAd = ad
                (owner as SplashPresenter).onAdReady()
            }
        }
    }
}
