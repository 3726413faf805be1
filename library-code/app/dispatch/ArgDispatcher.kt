// Library code that src/main/java/app/dispatch/ArgDispatcher.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-10
import J0.L_2
import Ua.e_2
import Wa.g_2
import Wa.h_2
import Wa.i
import Ya.f0_2
import Ya.s0_2
import Ya.t0_2

// lines 12-15
import app.rive.runtime.kotlin.core.CDNAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.fonts.FontHelper
import app.rive.runtime.kotlin.fonts.Fonts

// lines 22-23
import v9.x_2
import kotlin.jvm.internal.A_2

// lines 51-54
            2 -> return (input as q9.a_2<*>).invoke()

            // arg may be null; it is passed through unchanged.
            3 -> return (input as Ga.j).d(arg as Int?)

// lines 73-114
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

// lines 115-142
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
