// Library code that src/main/java/com/belnebex/movietrailers/base/MyApplication.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-15
import A3.A_2

import E2.C_2
import E2.b_2
import E2.c_2
import E2.f_2

import I3.U0_2
import I3.V0_2
import I3.W0_2

import M3.i


// lines 74-122
        super.onCreate()
        // Mobile Ads SDK start-up: later callers only queue their listener
        val initListener = AdInitListener()
        val settingManager = W0_2.e()
        var startInitialization = false
        /**
         * Only the caller that finds both c and d unset takes the third branch and sets
         * startInitialization. A caller that finds c already set just queues its listener. A
         * caller that finds d set calls d() and queues nothing.
         */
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
        /**
         * This block runs only for the caller that set startInitialization. It holds lock e, not
         * lock a, so queuing callers are not held up while it runs.
         */
        if (startInitialization) {
            synchronized(settingManager.e) {
                // A RemoteException from any of these three calls is logged, and start-up goes on
                // to pick a thread below.
                try {
                    settingManager.c(this)
                    settingManager.f.zzs(V0_2(settingManager))
                    settingManager.f.zzo(zzbpk())
                } catch (e1: RemoteException) {
                    i.h("MobileAdsSettingManager initialization failed", e1)
                }
                zzbdc.zza(this)
                // Both of the first two branches also need the zzlt setting to be true. If zza is
                // true, b_2.a runs U0_2 mode 0; otherwise, if zzb is true, b_2.b runs mode 1. In
                // any other case b() runs on the calling thread.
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

// lines 157-180
        val pendingPurchases = U8.h_2(1)
        val builder = b_2(this)
        builder.b = purchaseListener
        builder.a = pendingPurchases
        /**
         * Both checks run before any client is built. builder.b was just set from
         * purchaseListener, so the first check throws only when that listener is null.
         */
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        /**
         * builder.b is non-null here after the check above, so the overload that takes the
         * PurchaseHandler is used. builder.a() picks C_2 rather than c_2.
         */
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

// lines 194-227
        Log.i("MultiDex", "Installing application")
        /**
         * When this flag is true, install returns before reading ApplicationInfo.
         */
        if (M1.a_2.b) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A RuntimeException here is turned into null, so the null check below ends install
            // without patching.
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
            // Patching works from the APK's sourceDir and the app's dataDir.
            M1.a_2.b(this, File(appInfo.sourceDir), File(appInfo.dataDir))
        } catch (e1: Exception) {
            // Any failure is logged and rethrown as a RuntimeException that carries its message.
            // "install done" is logged only on success.
            Log.e("MultiDex", "MultiDex installation failure", e1)
            throw RuntimeException("MultiDex installation failed (" + e1.message + ").")
        }
        Log.i("MultiDex", "install done")
