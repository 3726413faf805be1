/*
 * Serves many callback roles in one class, with kind fixed at construction. Only zza() varies by
 * kind: the companion values typeBoolean through typeListJ carry kinds 3 to 17 and read the value
 * named in their field comments. Any kind without its own case falls to zzov.zza(). The remaining
 * overrides ignore kind and either delegate to another helper or return a fixed value. createStyle
 * reads a calendar-item style, checks its four dimension offsets and returns an instance of kind
 * 29.
 */
package app.providers

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.T_2
import androidx.lifecycle.V_2
import api.ApiClientHolder
import app.host.ComponentHost
import attributes.AttributeHelper
import checks.Preconditions
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.measurement.zzqi
import com.google.android.gms.internal.measurement.zzrg
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.Component
import config.StorageArgs
import extras.CreationExtras
import files.FileRequest
import flags.EmptyListHolder
import flags.FlagsComponent
import insets.InsetsListener
import insets.ViewCompatHelper
import insets.WindowInsetsCompat
import interaction.InteractionListener
import java.io.File
import listeners.DataListener
import loading.LoaderCallbacks
import loading.StyleLoader
import mapping.ClassMapper
import models.ModelClass
import options.StorageOptions
import persistence.StorageComponent
import render.RenderSurface
import storage.StorageBackend
import storage.StorageRegistration
import styles.StyleableAttrs
import viewmodels.ViewModelCreator
import writers.ResponseHandler

/**
 * kind selects the zza() branch. Values 3 to 15 have their own cases, and everything else uses the
 * default, including 16 and 17, the 18 and 21 from the secondary constructors and the 29 from
 * createStyle.
 */
class StyleProvider(
    val kind: Int
) : FlagsComponent,
    ComponentHost, InteractionListener, RenderSurface, DataListener, InsetsListener, V_2,
    StorageRegistration {

    @Suppress("DEPRECATION")
    constructor(view: View) : this(21) {
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompatHelper(view, 18).view = view
        } else {
            ApiClientHolder(view, 18)
        }
    }

    /**
     * The context is not stored or read; the result is simply kind 18.
     */
    constructor(context: Context) : this(18) {}

    companion object {
        /**
         * Not assigned or read anywhere in this class.
         */
        @JvmField
        var sharedInstance: StyleProvider? = null

        @JvmField val typeBoolean = StyleProvider(3)   // zzpt.zza()
        @JvmField val typeList = StyleProvider(4)      // zzoy.zzl()
        @JvmField val typeListB = StyleProvider(5)     // zzoy.zzM()
        @JvmField val typeIntA = StyleProvider(6)      // zzoy.zzP()
        @JvmField val typeListC = StyleProvider(7)     // zzoy.zzav()
        @JvmField val typeIntB = StyleProvider(8)      // zzoy.zzag()
        @JvmField val typeListD = StyleProvider(9)     // zzoy.zzG()
        @JvmField val typeListE = StyleProvider(10)    // zzqi.zzc()
        @JvmField val typeIntC = StyleProvider(11)     // zzoy.zzx()
        @JvmField val typeListF = StyleProvider(12)    // zzoy.zzk()
        @JvmField val typeListG = StyleProvider(13)    // zzoy.zzc()
        @JvmField val typeListH = StyleProvider(14)    // zzrg.zzb()
        @JvmField val typeIntD = StyleProvider(15)     // zzoy.zzam()
        @JvmField val typeListI = StyleProvider(16)    // zzov.zza()
        @JvmField val typeListJ = StyleProvider(17)    // zzov.zza()

        @JvmStatic
        fun createStyle(context: Context, styleResId: Int): StyleProvider {
            Preconditions.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )
            val obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.calendarItem)
            // The indexes are not in Rect order: index 0 becomes left, 2 top, 1 right and 3
            // bottom. For example, offsets 4, 8, 6, 2 at indexes 0 to 3 give Rect(4, 6, 8, 2).
            val dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            val rect = Rect(
                dimensionPixelOffset,
                dimensionPixelOffset2,
                dimensionPixelOffset3,
                dimensionPixelOffset4
            )
            AttributeHelper.readAttribute(context, obtainStyledAttributes, 4)
            AttributeHelper.readAttribute(context, obtainStyledAttributes, 9)
            AttributeHelper.readAttribute(context, obtainStyledAttributes, 7)
            obtainStyledAttributes.getDimensionPixelSize(8, 0)
            // A resource id missing at index 5 or 6 reaches StyleLoader.create as 0.
            val loader = StyleLoader.create(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0),
                LoaderCallbacks(0)
            )
            loader.build()
            obtainStyledAttributes.recycle()
            val style = StyleProvider(29)
            // The offsets are checked after the instance is built, so a failing check ends the
            // call before the style is returned.
            Preconditions.checkDimension(rect.left)
            Preconditions.checkDimension(rect.top)
            Preconditions.checkDimension(rect.right)
            Preconditions.checkDimension(rect.bottom)
            return style
        }
    }

    /**
     * Creates the instance for c through ViewModelCreator; c() and g() both end here.
     */
    override fun a(c: Class<*>): T_2 {
        return ViewModelCreator.create(c)
    }

    /**
     * Converts modelClass to a Java Class and goes through g(), which ignores extras.
     */
    override fun c(modelClass: ModelClass, extras: CreationExtras): T_2 {
        return g(ClassMapper.toJavaClass(modelClass), extras)
    }

    /**
     * Always returns null, so no file is ever resolved here.
     */
    override fun resolveFile(f: FileRequest): File? {
        return null
    }

    /**
     * Each args field is cast to its expected type, so a mismatched value throws
     * ClassCastException before any storage is created.
     */
    override fun createStorage(args: StorageArgs): StorageBackend {
        return StorageComponent(
            args.context as Context,
            args.name as String,
            args.options as StorageOptions,
            args.flag
        )
    }

    override fun prepare(file: FileRequest, response: ResponseHandler) {
        // no-op
    }

    override fun registerComponents(component: Component<*>): Any {
        return AnalyticsConnectorRegistrar.zza(component)
    }

    override fun g(c: Class<*>, extras: CreationExtras): T_2 {
        return a(c)
    }

    /**
     * Returns 1 regardless of kind.
     */
    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    /**
     * The bundle is ignored. At most one debug line is written, and only when the
     * FirebaseCrashlytics tag is loggable at level 3, which is Log.DEBUG.
     */
    override fun logCrashlyticsEvent(bundle: Bundle?) {
        if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
            android.util.Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads all four sides of the view by the insets for type mask 519, then returns
        // WindowInsetsCompat.consumed rather than the received insets.
        view.setPadding(
            insets.impl.getInsets(519).left,
            insets.impl.getInsets(519).top,
            insets.impl.getInsets(519).right,
            insets.impl.getInsets(519).bottom
        )
        return WindowInsetsCompat.consumed
    }

    override fun zza(): Any {
        // every case except 3 reads EmptyListHolder.items before the flag value
        return when (kind) {
            3 -> zzpt.zza()
            4 -> {
                EmptyListHolder.items
                zzoy.zzl()
            }
            5 -> {
                EmptyListHolder.items
                zzoy.zzM()
            }
            // Example: typeIntA has kind 6, so it returns zzoy.zzP() converted with toInt(). Kinds
            // 11 and 15 convert the same way, and the other cases return their value unchanged.
            6 -> {
                EmptyListHolder.items
                (zzoy.zzP()).toInt()
            }
            7 -> {
                EmptyListHolder.items
                zzoy.zzav()
            }
            8 -> {
                EmptyListHolder.items
                zzoy.zzag()
            }
            9 -> {
                EmptyListHolder.items
                zzoy.zzG()
            }
            10 -> {
                EmptyListHolder.items
                zzqi.zzc()
            }
            11 -> {
                EmptyListHolder.items
                (zzoy.zzx()).toInt()
            }
            12 -> {
                EmptyListHolder.items
                zzoy.zzk()
            }
            13 -> {
                EmptyListHolder.items
                zzoy.zzc()
            }
            14 -> {
                EmptyListHolder.items
                zzrg.zzb()
            }
            15 -> {
                EmptyListHolder.items
                (zzoy.zzam()).toInt()
            }
            else -> {
                // Reached by typeListI and typeListJ (kinds 16 and 17) and by every instance made
                // through the secondary constructors or createStyle.
                EmptyListHolder.items
                zzov.zza()
            }
        }
    }
}
