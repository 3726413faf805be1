package util

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Window set-up run by BaseActivity for every screen.
 */
object WindowUtils {

    /**
     * Edge to edge: the content draws behind the system bars and each screen pads itself
     * (AttributeHelper.setupContainer or its own insets listener). adjustResize makes the keyboard
     * insets reach those listeners on older versions too.
     */
    @JvmStatic
    fun setupWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
