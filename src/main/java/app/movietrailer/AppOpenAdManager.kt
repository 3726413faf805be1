/*
 * Holds app-open ad state and starts load requests. loadAd sets loading, and AdLoadCallback later
 * stores the ad, sets loadTime and clears loading. isAdAvailable reads those fields to decide
 * whether another request is needed.
 */
package app.movietrailer

import consent.ConsentProvider

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import android.util.Log

import java.util.Date

class AppOpenAdManager {
    var consentProvider: ConsentProvider? = null
    var loadedAd: AppOpenAd? = null
    var loading = false
    /**
     * This is 0 until the first successful load, so isAdAvailable also stays false until loadedAd
     * is set.
     */
    var loadTime: Long = 0
    var showing = false

    /** A loaded ad stays available for four hours.  */
    val isAdAvailable: Boolean
        get() = loadedAd != null && Date().time - loadTime < 4 * 3600000L

    /** Request an ad.  */
    fun loadAd(context: Context) {
        Log.d("TAG_MOVIE_TRAILER", "call fun load ad open")
        // The method returns early while a load is in flight or an unexpired ad is held, so
        // repeated calls don't start duplicate requests.
        if (loading || isAdAvailable) {
            Log.d("TAG_MOVIE_TRAILER", " return load ad open")
            return
        }
        Log.d("TAG_MOVIE_TRAILER", "loading ad open")
        // The flag is set before the asynchronous load so that later calls return early until the
        // callback clears it.
        loading = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, "YOUR_AD_UNIT_ID", request,
            AdLoadCallback(this)
        )
    }
}
