package movietrailer

import android.util.Log

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the Mobile Ads SDK has started. */
class AdInitListener : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("TAG_MOVIE_TRAILER", "mobile ads initialized")
    }
}
