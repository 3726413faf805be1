package com.belnebex.movietrailers.base

import A3.A_2

import E2.C_2
import E2.b_2
import E2.c_2
import E2.f_2

import I3.U0_2
import I3.V0_2
import I3.W0_2

import M3.i

import app.actions.ScreenRef
import ads.AdSlot
import billing.BillingConnectionListener
import movietrailer.ActivationThread
import movietrailer.AdInitListener
import app.movietrailer.AppOpenAdManager
import app.movietrailer.PurchaseHandler
import profile.ProfileTask

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.G_2
import androidx.lifecycle.e_2
import androidx.lifecycle.t_2

import app.rive.runtime.kotlin.RiveInitializer
import app.rive.runtime.kotlin.core.Rive

import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzbfa
import com.google.android.gms.internal.ads.zzbpk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.belnebex.movietrailers.screen.splash.FirstActivity

import d2.a_2

import java.io.File
import java.util.ArrayList

class MyApplication : Application(), Application.ActivityLifecycleCallbacks,
    e_2 {

    /**
     * Counts launches including this one and is restored from preferences in onCreate, so a fresh
     * install holds 1.
     */
    private var openCount = 0
    private var adDisplayCount = 0
    private var pendingTask: ProfileTask? = null
    var billingDelegate: ScreenRef? = null
    lateinit var appOpenAdManager: AppOpenAdManager
    private lateinit var billingClient: c_2
    private var currentActivity: Activity? = null
    var isProPlan = false
    var isPurchaseActive = false

    private val pendingItems = ArrayList<Any>()

    override fun onCreate(owner: t_2) = Unit

    override fun onCreate() {
        super.onCreate()
        // Mobile Ads SDK start-up: later callers only queue their listener
        val initListener = AdInitListener()
        val settingManager = W0_2.e()
        var startInitialization = false
        // Under lock a there are three cases. If c is set, start-up is running and the listener
        // only joins queue b. If d is set, d() is called and nothing is queued. Otherwise this
        // call claims start-up.
        synchronized(settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initListener)
            } else if (settingManager.d) {
                settingManager.d()
            } else {
                settingManager.c = true
                settingManager.b.add(initListener)
                startInitialization = true
            }
        }
        // Only the caller that set c runs this body, under lock e rather than lock a.
        if (startInitialization) {
            synchronized(settingManager.e) {
                try {
                    settingManager.c(this)
                    settingManager.f.zzs(V0_2(settingManager))
                    settingManager.f.zzo(zzbpk())
                } catch (e1: RemoteException) {
                    i.h("MobileAdsSettingManager initialization failed", e1)
                }
                zzbdc.zza(this)
                // Both flags must be true to use executor a. Otherwise b() runs on the calling
                // thread, which here is the main thread.
                if (zzbfa.zza.zze() as Boolean && I3.t_2.d.c.zzb(zzbdc.zzlt) as Boolean) {
                    i.b("Initializing on bg thread")
                    M3.b_2.a.execute(U0_2(settingManager, 0))
                } else if (zzbfa.zzb.zze() as Boolean && I3.t_2.d.c.zzb(zzbdc.zzlt) as Boolean) {
                    M3.b_2.b.execute(U0_2(settingManager, 1))
                } else {
                    i.b("Initializing on calling thread")
                    settingManager.b()
                }
                A_2.a(this)
                applicationContext
                A_2.a(this)
                applicationContext
                A_2.a(this)
                applicationContext
            }
        }

        registerActivityLifecycleCallbacks(this)
        val p = getSharedPreferences("open_time_app", MODE_PRIVATE)!!
        val e = p.edit()
        // For example, a stored 2 becomes 3 on this launch.
        openCount = p.getInt("open_time_app", 0) + 1
        e.putInt("open_time_app", openCount)
        // apply() writes in the background, and openCount in memory already holds the new value.
        e.apply()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // The event name embeds the count, so a third launch logs time_open_login3 or
        // time_open_guest3.
        if (FirebaseAuth.getInstance().f != null) {
            val user = FirebaseAuth.getInstance().f!!
            bundle.putString("user_id", (user as M5.e_2).b.a)
            bundle.putInt("time_open", openCount)
            firebaseAnalytics.a(bundle, "time_open_login$openCount")
        } else {
            // Guest events carry no time_open parameter, so the count appears only in the event
            // name.
            bundle.putString("user_id", "guest")
            firebaseAnalytics.a(bundle, "time_open_guest$openCount")
        }

        a_2.c(applicationContext).d(RiveInitializer::class.java)
        Rive.init(this)
        G_2.F.f.a(this)
        val app = AppOpenAdManager()
        app.adSlot = AdSlot.provider.get(applicationContext)
        appOpenAdManager = app

        val purchaseListener = PurchaseHandler(this, 1)
        val pendingPurchases = U8.h_2(1)
        val builder = b_2(this)
        builder.b = purchaseListener
        builder.a = pendingPurchases
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        // builder.a() decides whether the client is built as C_2 or c_2.
        val client: c_2 = if (builder.b != null) {
            if (builder.a()) {
                C_2(builder.a as U8.h_2, this, builder.b as PurchaseHandler, builder)
            } else {
                c_2(builder.a as U8.h_2, this, builder.b as PurchaseHandler, builder)
            }
        } else {
            if (builder.a()) {
                C_2(builder.a as U8.h_2, this, builder)
            } else {
                c_2(builder.a as U8.h_2, this, builder)
            }
        }
        // billingClient is lateinit, so launchPurchaseFlow called before this line throws.
        billingClient = client

        billingClient.e(BillingConnectionListener(this))
        val planToCheck = getSharedPreferences("checkPlanPro", MODE_PRIVATE)
        // This is false when the key was never stored, so ads stay enabled until a plan is
        // recorded.
        isProPlan = planToCheck.getBoolean("checkPlanPro", false)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Multidex installation for VMs without native multidex support
        Log.i("MultiDex", "Installing application")
        // When true, the VM loads the extra dex files itself and nothing is patched.
        if (M1.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // Test contexts may throw here, and null then skips patching instead of failing
            // start-up.
            val appInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e1: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e1
                )
                null
            }
            if (appInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            M1.a_2.b(this, File(appInfo.sourceDir), File(appInfo.dataDir))
        } catch (e1: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e1)
            // Only the message is carried over, so the original stack trace survives only in the
            // log.
            throw RuntimeException("MultiDex installation failed (" + e1.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    fun isAdHidden(): Boolean {
        return isProPlan || isPurchaseActive || hb.b_2.F("is_hide_ad")
    }

    fun shouldSkipAppOpenAd(): Boolean {
        // With openCount 2 and adDisplayCount 0 this skips the ad, and && binds tighter than ||.
        return isProPlan || isPurchaseActive || hb.b_2.F("is_hide_ad") || openCount > 1 && adDisplayCount == 0
    }

    fun activatePro() {
        // This is set before the thread starts, so isAdHidden is already true while
        // ActivationThread runs.
        isPurchaseActive = true
        ActivationThread(this).start()
    }

    fun launchPurchaseFlow(entitlement: f_2?) {
        try {
            val actc = currentActivity
            // This does nothing without a started activity or an entitlement, and billing
            // exceptions are printed, not thrown.
            if (actc != null && entitlement != null) {
                billingClient.c(actc, entitlement)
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
        // An activity started while the app-open ad shows is not recorded, so currentActivity
        // keeps the app's own screen.
        if (!appOpenAdManager.showing) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onDestroy(owner: t_2) = Unit

    override fun onPause(owner: t_2) = Unit

    override fun onResume(owner: t_2) = Unit

    /**
     * Nothing is shown when ads are hidden, when no activity has started yet, or over the splash
     * FirstActivity.
     */
    override fun onStart(owner: t_2) {
        if (!isAdHidden()) {
            val act = currentActivity
            if (act != null) {
                if (act !is FirstActivity) {
                    val manager = appOpenAdManager
                    val onShowAdComplete = x2.c_2(4, manager, act)
                    // Show the loaded app open ad, otherwise finish right away
                    if (!manager.showing) {
                        if (!manager.isAdAvailable()) {
                            // With no loaded ad, the completion callback runs at once.
                            onShowAdComplete.g()
                            return
                        }
                        manager.appOpenAd?.setFullScreenContentCallback(
                            com.google.ads.mediation.d_2(1, manager, onShowAdComplete)
                        )
                        // This is set before show(), so onActivityStarted ignores the ad's
                        // activity and a repeated onStart cannot show it twice.
                        manager.showing = true
                        manager.appOpenAd?.show(act)
                    }
                }
            }
        }
    }

    override fun onStop(owner: t_2) = Unit
    
}
