/*
 * Receives the result of an app-open ad load and writes it back into the owning AppOpenAdManager;
 * both outcomes clear its loading flag.
 */
package app.movietrailer

import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

class AdLoadCallback(val owner: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback()
{

    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d("TAG_MOVIE_TRAILER", "loaded ad open")
        owner.loadedAd = ad
        owner.loading = false
        // The load time is in epoch milliseconds, and isAdAvailable measures its four-hour expiry
        // from it.
        owner.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("TAG_MOVIE_TRAILER", "load fail ad open")
        owner.loading = false
    }
}
