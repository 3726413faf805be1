package app.movietrailer

import A3.g_2
import A3.h_2

import ads.AdSlot

import C3.b_2

import android.content.Context
import android.util.Log

import java.util.Date

class AppOpenAdManager {
    var adSlot: AdSlot? = null
    var loadedAd: b_2? = null
    var loading = false
    var loadTime: Long = 0
    var showing = false

    /** A loaded ad stays available for four hours.  */
    val isAdAvailable: Boolean
        get() = loadedAd != null && Date().time - loadTime < 4 * 3600000L

    /** Request an ad.  */
    fun loadAd(context: Context) {
        Log.d("TAG_MOVIE_TRAILER", "call fun load ad open")
        if (loading || isAdAvailable) {
            Log.d("TAG_MOVIE_TRAILER", " return load ad open")
            return
        }
        Log.d("TAG_MOVIE_TRAILER", "loading ad open")
        loading = true
        val request = h_2(g_2())
        b_2.load(
            context, "YOUR_AD_UNIT_ID", request,
            AdLoadCallback(this)
        )
    }
}
