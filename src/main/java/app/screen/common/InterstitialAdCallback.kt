package app.screen.common

import app.collection.MovieCollectionFragment
import app.movietrailer.BaseFragment
import app.movietrailers.detail.MovieDetailFragment
import app.genre.GenreFragment
import app.movies.MovieListFragment
import app.search.SearchFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.ads.zzbmx
import com.belnebex.movietrailers.data.models.Movie
import com.belnebex.movietrailers.screen.splash.FirstActivity
import com.belnebex.movietrailers.screen.splash.SplashPresenter

/**
 * Interstitial load callback; kind 0..5 selects which fragment type target is, and 6 is the splash
 * screen.
 */
class InterstitialAdCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any,
    @JvmField val target: Any
) : InterstitialAdLoadCallback() {
    constructor(activity: FirstActivity, presenter: SplashPresenter) : this(6, activity, presenter)
    /**
     * kind must be 0..5 and match the fragment type; any other value is handled as the splash case
     * and casts payload to FirstActivity.
     */
    constructor(fragment: BaseFragment, movie: Movie, kind: Int) : this(kind, movie, fragment)

    /**
     * Every fragment branch clears the stored ad and still opens the movie, so a failed load never
     * blocks navigation.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
         when (kind) {
             0 -> {
                 com.bumptech.glide.d_2.w()
                 val fragment = target as ActorDetailFragment
                 fragment.nativeAdTask = null
                 fragment.analyticsHelper.logEvent(null, "fail_load_ads_actor_inter")
                 fragment.openMovie(payload as Movie)
             }
             1 -> {
                 com.bumptech.glide.d_2.w()
                 val fragment = target as MovieDetailFragment
                 fragment.adsHelper = null
                 fragment.analyticsHelper.logEvent(null, "fail_load_ads_detail_inter")

                 fragment.openMovie(payload as Movie)
             }
             2 -> {
                 val fragment = target as MovieListFragment
                 fragment.interstitialAd = null
                 fragment.analyticsHelper.logEvent(null, "fail_load_ads_enter_inter")

                 com.bumptech.glide.d_2.w()
                 fragment.openMovie(payload as Movie)
             }
             3 -> {
                 com.bumptech.glide.d_2.w()
                 val fragment = target as GenreFragment
                 fragment.adLoader = null
                 fragment.openMovie(payload as Movie)

                 fragment.analyticsHelper.logEvent(null, "fail_load_ads_genre_inter")
             }
             // Unlike the other fragment kinds, this branch logs no failure event.
             4 -> {
                 com.bumptech.glide.d_2.w()
                 val fragment = target as MovieCollectionFragment
                 fragment.interstitialAd = null
                 fragment.openMovie(payload as Movie)
             }
             5 -> {
                 com.bumptech.glide.d_2.w()
                 val fragment = target as SearchFragment
                 fragment.adManager = null
                 fragment.analyticsHelper.logEvent(null, "fail_load_ads_search_inter")
                 fragment.openMovie(payload as Movie)
             }
             else -> {
                 (payload as FirstActivity).interstitialAd = null
                 (target as SplashPresenter).onAdFailed()
             }
         }

    }

    /**
     * Stores the ad on the target before showing it; the full-screen callback is attached first so
     * dismissal is handled.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as ActorDetailFragment
                fragment.nativeAdTask = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 0))
                try {
                    fragment.nativeAdTask!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.nativeAdTask = null
                }
            }
            1 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as MovieDetailFragment
                fragment.adsHelper = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 2))
                try {

                    fragment.adsHelper!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.adsHelper = null
                }

            }
            2 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as MovieListFragment
                fragment.interstitialAd = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 3))
                try {
                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.interstitialAd = null
                }

            }
            3 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as GenreFragment
                fragment.adLoader = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 4))
                try {

                    fragment.adLoader!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.adLoader = null
                }
            }
            4 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as MovieCollectionFragment
                fragment.interstitialAd = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 5))
                try {
                    fragment.interstitialAd!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.interstitialAd = null
                }
            }
            5 -> {
                com.bumptech.glide.d_2.w()
                val fragment = target as SearchFragment
                fragment.adManager = ad as zzbmx
                ad.setFullScreenContentCallback(DeferredAction(this, 6))
                try {

                    fragment.adManager!!.show(fragment.hostActivity)
                } catch (e: Exception) {
                    fragment.openMovie(payload as Movie)
                    fragment.adManager = null
                }
            }
            else -> {
                (payload as FirstActivity).interstitialAd = ad as zzbmx
                (target as SplashPresenter).onAdReady()
            }
        }
    }
}
