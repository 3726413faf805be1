package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * One holder of the UMP consent information for the whole app; ads are requested only while
 * consentInformation.canRequestAds() is true.
 */
class ConsentProvider private constructor(context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        private var instance: ConsentProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ConsentProvider {
            return instance ?: ConsentProvider(context.applicationContext).also { instance = it }
        }
    }
}
