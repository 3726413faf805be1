/*
 * Shows a loading animation as a dialog with a transparent window background, and the variant
 * picks its layout and animation file: 0 gives the ad-loading layout and cannot be cancelled, and
 * any other value gives the plain loading layout. onCreate inflates and stores the binding, show()
 * loads the animation into that binding's riveView, and onStop halts it. The binding exists only
 * after onCreate, so show() must call super.show() before touching it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Loop
import app.ui.binding.RiveAnimationBinding
import app.ui.binding.RiveBaseBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belnebex.movietrailers.R

class AnimatedDialog(
    context: Context,
    val variant: Int
) : Dialog(context) {

    /**
     * Holds a RiveBaseBinding for variant 0 or a RiveAnimationBinding for any other variant; each
     * later cast must match the variant or it throws ClassCastException.
     */
    lateinit var mBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        when (variant) {
            0 -> {
                super.onCreate(savedInstanceState)
                val inflater = LayoutInflater.from(context)
                mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.dialog_loading_ad,
                    null as ViewGroup?, false
                ) as RiveBaseBinding
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView((mBinding as RiveBaseBinding).root)
                // The transparent background leaves only the inflated layout visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Only the ad variant blocks cancelling; the other branch leaves the dialog's
                // cancel settings at their defaults.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            else -> {
                super.onCreate(savedInstanceState)
                val inflater = LayoutInflater.from(context)
                mBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.dialog_loading,
                    null as ViewGroup?, false
                ) as RiveAnimationBinding
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView((mBinding as RiveAnimationBinding).root)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onStop() {
        when (variant) {
            0 -> {
                // Halts riveView playback once the dialog is stopped.
                super.onStop()
                (mBinding as RiveBaseBinding).riveView.stop()
            }
            else -> {
                super.onStop()
                (mBinding as RiveAnimationBinding).riveView.stop()
            }
        }
    }

    override fun show() {
        when (variant) {
            0 -> {
                // On first display super.show() runs onCreate, which sets mBinding; reading
                // mBinding before this call would throw UninitializedPropertyAccessException.
                super.show()
                (mBinding as RiveBaseBinding).riveView.setRiveResource(
                    R.raw.loading_ad_animation,
                    null,
                    null,
                    null,
                    true
                )
            }
            else -> {
                super.show()
                val riveAnimationBinding = mBinding as RiveAnimationBinding
                riveAnimationBinding.riveView.setRiveResource(
                    R.raw.loading_animation,
                    null,
                    null,
                    null,
                    true
                )
                // Only this variant starts the named state machine explicitly; the ad variant
                // relies on setRiveResource alone.
                riveAnimationBinding.riveView.play(
                    "State Machine 1",
                    Loop.AUTO,
                    Direction.AUTO,
                    true
                )
            }
        }
    }
}
