package app.movietrailer

import A3.m_2

import C3.a_2
import C3.b_2

import android.util.Log

import java.util.Date

class AdLoadCallback(val owner: AppOpenAdManager) : a_2()
{

    override fun onAdLoaded(ad: b_2) {
        Log.d("TAG_MOVIE_TRAILER", "loaded ad open")
        owner.loadedAd = ad
        owner.loading = false
        owner.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: m_2) {
        Log.d("TAG_MOVIE_TRAILER", "load fail ad open")
        owner.loading = false
    }
}
