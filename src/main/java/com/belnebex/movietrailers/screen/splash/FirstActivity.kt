package com.belnebex.movietrailers.screen.splash

import android.content.Intent
import app.movietrailer.BaseActivity
import app.screen.common.InterstitialAdCallback
import app.ui.binding.RelativeHolderBinding
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.home.HomeActivity
import com.belnebex.movietrailers.screen.languagepick.ChooseLanguageActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Splash screen. It shows an interstitial unless ads are hidden, then opens the language picker on
 * the first run and Home afterwards.
 */
class FirstActivity : BaseActivity<RelativeHolderBinding>() {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ump
    }

    override fun initViews() {
        if (myApplication.isAdHidden()) {
            openNextScreen()
            return
        }
        InterstitialAd.load(
            this, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(),
            InterstitialAdCallback(this, SplashPresenter(this))
        )
    }

    fun openNextScreen() {
        // The picker's back button is hidden until a language was once set, so it comes first.
        val isSetLanguage = getSharedPreferences("isSetLanguage", MODE_PRIVATE).getBoolean("isSetLanguage", false)
        val next = if (isSetLanguage) HomeActivity::class.java else ChooseLanguageActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
