/*
 * Sets up the whole app at process start and decides when an app open ad is shown. onCreate counts
 * launches in SharedPreferences, logs an analytics event for the launch, starts ads, Rive and a
 * BillingClient, and restores isProPlan. onActivityStarted keeps currentActivity pointed at the
 * last started screen. The process onStart uses that activity to show appOpenAdManager's loaded
 * ad. isProPlan, isPurchaseActive and the "is_hide_ad" preference all suppress ads through
 * isAdHidden.
 */
package com.belnebex.movietrailers.base

import app.actions.ScreenRef
import consent.ConsentProvider
import billing.BillingConnectionListener
import movietrailer.ActivationThread
import movietrailer.AdInitListener
import app.movietrailer.AppOpenAdCallback
import app.movietrailer.AppOpenAdManager
import app.movietrailer.OnShowAdCompleteListener
import app.movietrailer.PurchaseHandler
import app.profile.ProfileAuthCallback

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer

import app.rive.runtime.kotlin.RiveInitializer
import app.rive.runtime.kotlin.core.Rive

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.belnebex.movietrailers.screen.splash.FirstActivity

import util.Prefs

import java.util.ArrayList

class MyApplication : Application(), Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

    /**
     * Launches counted so far, including this one; the third launch sets it to 3.
     */
    @JvmField
    var openCount = 0
    /**
     * Read together with openCount by shouldSkipAppOpenAd.
     */
    @JvmField
    var adDisplayCount = 0
    var pendingTask: ProfileAuthCallback? = null
    var billingDelegate: ScreenRef? = null
    lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var billingClient: BillingClient
    /**
     * Host for the app open ad and the billing flow; it is not replaced while an ad is showing.
     */
    private var currentActivity: Activity? = null
    /**
     * Restored from the "checkPlanPro" preference in onCreate, while isPurchaseActive is set by
     * activatePro; either one hides ads.
     */
    var isProPlan = false
    var isPurchaseActive = false

    val pendingItems = ArrayList<ProductDetails>()

    /**
     * Of the process events, only onStart does any work.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onCreate() {
        super<Application>.onCreate()
        // Mobile Ads SDK start-up
        MobileAds.initialize(this, AdInitListener())

        registerActivityLifecycleCallbacks(this)
        // Read, increment, then write back with apply, so the disk write is asynchronous; a stored
        // 2 becomes openCount 3.
        val p = getSharedPreferences("open_time_app", MODE_PRIVATE)!!
        val e = p.edit()
        openCount = p.getInt("open_time_app", 0) + 1
        e.putInt("open_time_app", openCount)
        e.apply()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // The event name carries the count, such as "time_open_login3". Guests log
        // "time_open_guest3" with user_id "guest" and no time_open.
        if (FirebaseAuth.getInstance().currentUser != null) {
            val user = FirebaseAuth.getInstance().currentUser!!
            bundle.putString("user_id", user.uid)
            bundle.putInt("time_open", openCount)
            firebaseAnalytics.logEvent("time_open_login$openCount", bundle)
        } else {
            bundle.putString("user_id", "guest")
            firebaseAnalytics.logEvent("time_open_guest$openCount", bundle)
        }

        AppInitializer.getInstance(applicationContext).initializeComponent(RiveInitializer::class.java)
        Rive.init(this)
        // From here on, onStart runs each time the app's process comes to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val app = AppOpenAdManager()
        app.consentProvider = ConsentProvider.getInstance(applicationContext)
        appOpenAdManager = app

        // Purchase updates go to PurchaseHandler, and pending one-time purchases are allowed.
        val purchaseListener = PurchaseHandler(this, 1)
        val pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val client = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases(pendingPurchases)
            .build()
        billingClient = client

        // The connection result arrives asynchronously in BillingConnectionListener.
        billingClient.startConnection(BillingConnectionListener(this))
        val planToCheck = getSharedPreferences("checkPlanPro", MODE_PRIVATE)
        isProPlan = planToCheck.getBoolean("checkPlanPro", false)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Multidex installation for VMs without native multidex support
        MultiDex.install(this)
    }

    fun isAdHidden(): Boolean {
        return isProPlan || isPurchaseActive || Prefs.getBoolean("is_hide_ad")
    }

    /**
     * && binds tighter than ||, so the last clause is (openCount > 1 && adDisplayCount == 0). On
     * the second launch with no ads shown it returns true; on the first launch, with no pro flags,
     * it returns false.
     */
    fun shouldSkipAppOpenAd(): Boolean {
        return isProPlan || isPurchaseActive || Prefs.getBoolean("is_hide_ad") || openCount > 1 && adDisplayCount == 0
    }

    /**
     * The flag is set before the thread starts, so isAdHidden turns true at once.
     */
    fun activatePro() {
        isPurchaseActive = true
        ActivationThread(this).start()
    }

    /**
     * Does nothing if there is no activity or no params; exceptions are printed, not rethrown.
     */
    fun launchPurchaseFlow(entitlement: BillingFlowParams?) {
        try {
            val actc = currentActivity
            if (actc != null && entitlement != null) {
                billingClient.launchBillingFlow(actc, entitlement)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        // Skipping this while showing keeps the ad's own activity from becoming the ad host.
        if (!appOpenAdManager.showing) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    /**
     * Returns without showing anything when ads are hidden, no activity has started yet, or the
     * screen is FirstActivity. If no ad is loaded, the completion listener runs directly.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!isAdHidden()) {
            val act = currentActivity
            if (act != null) {
                if (act !is FirstActivity) {
                    val manager = appOpenAdManager
                    val onShowAdComplete = OnShowAdCompleteListener(manager, act)
                    // Show the loaded app open ad, otherwise finish right away
                    if (!manager.showing) {
                        if (!manager.isAdAvailable) {
                            onShowAdComplete.onShowAdComplete()
                            return
                        }
                        manager.loadedAd?.setFullScreenContentCallback(
                            AppOpenAdCallback(manager, onShowAdComplete)
                        )
                        // Marked as showing before show(), so onActivityStarted keeps the old host
                        // and a repeated onStart doesn't show the ad twice.
                        manager.showing = true
                        manager.loadedAd?.show(act)
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) = Unit
    
}
