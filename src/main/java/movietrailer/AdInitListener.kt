package movietrailer

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the Mobile Ads SDK has started; nothing waits for it. */
class AdInitListener : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
