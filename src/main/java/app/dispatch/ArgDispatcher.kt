package app.dispatch

import J0.L_2
import Ua.e_2
import Wa.g_2
import Wa.h_2
import Wa.i
import Ya.f0_2
import Ya.s0_2
import Ya.t0_2
import actions.DialogAction
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.fonts.FontHelper
import app.rive.runtime.kotlin.fonts.Fonts
import com.belnebex.movietrailers.R
import com.belnebex.movietrailers.screen.feedback.FeedbackActivity
import components.ChatAdapter
import d9.z_2
import app.dialogs.MessageDialog
import q9.b_2
import v9.x_2
import kotlin.jvm.internal.A_2

/**
 * Single-argument function whose behaviour is chosen by kind; payload and arg are cast per branch.
 */
class ArgDispatcher(
    val payload: Any?,
    val kind: Int
) : b_2<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val unitResult = z_2.a
        val input = payload

        when (kind) {
            0 -> return CDNAssetLoader.c(input as FileAsset, arg as ByteArray)

            1 -> {
                val adapter = input as ChatAdapter
                val messages = arg as List<*>

                // Only conversations of more than two messages trigger the adapter update.
                if (messages.size > 2) {
                    adapter.a.d(adapter.chatMessages.size, 1)
                }
                return unitResult
            }

            2 -> return (input as q9.a_2<*>).invoke()

            // arg may be null; it is passed through unchanged.
            3 -> return (input as Ga.j).d(arg as Int?)

            4 -> {
                val activity = input as FeedbackActivity

                com.bumptech.glide.d_2.v()
                val rateApp = activity.getString(R.string.rate_app)
                val loveRateApp = activity.getString(R.string.love_rate_app)
                val listener = DialogAction(activity, 3)

                val dialog = MessageDialog(activity)
                dialog.title = rateApp
                dialog.message = loveRateApp
                dialog.confirmListener = listener
                dialog.show()

                return unitResult
            }

            // Builder action for the polymorphic descriptor in TaskThunk kind 2; the element names
            // "type" and "value" must match what encoders and decoders expect.
            5 -> {
                val descriptor = input as e_2
                val builder = arg as Wa.a_2
                Wa.a_2.a(builder, "type", s0_2.b)
                Wa.a_2.a(
                    builder,
                    "value",
                    w4.e_2.i("kotlinx.serialization.Polymorphic<" + descriptor.a.e() + ">", i.b, arrayOf<g_2>())
                )
                return unitResult
            }

            6 -> {
                val obj = input as h_2
                val index = arg as Int
                // Gives "name: x" for the element at index; an index outside e or f throws.
                return obj.e[index] + ": " + obj.f[index].a()
            }

            7 -> {
                val obj = input as f0_2
                val index = arg as Int
                return obj.e[index] + ": " + obj.i(index).a()
            }

            8 -> {
                val original = input as t0_2
                val builder2 = arg as Wa.a_2
                Wa.a_2.a(builder2, "first", original.a.getDescriptor())
                Wa.a_2.a(builder2, "second", original.b.getDescriptor())
                Wa.a_2.a(builder2, "third", original.c.getDescriptor())
                return unitResult
            }

            9 -> {
                val font = input as Fonts.Font
                val firstFamily = arg as String
                return FontHelper.b(font, firstFamily)
            }

            10 -> {
                // Compared by reference so a collection containing itself prints a placeholder
                // instead of recursing without end.
                return if (arg === (input as e9.a_2)) {
                    "(this Collection)"
                } else {
                    arg.toString()
                }
            }

            else -> {
                input as A_2
                val projection = arg as x_2
                val variance = projection.a
                val type = projection.b
                // A null variance marks a star projection.
                if (variance == null) {
                    return "*"
                }
                val typeString = (type as? A_2)?.k(true) ?: type.toString()
                // Unmapped variance ordinals throw rather than print an unknown modifier.
                return when (kotlin.jvm.internal.z_2.`$SwitchMap$v9$y_2`[variance.ordinal]) {
                    1 -> typeString
                    2 -> "in " + typeString
                    3 -> "out " + typeString
                    else -> throw L_2(8)
                }
            }
        }
    }
}
