// Library code that src/main/java/app/dispatch/MappingDispatcher.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-15
import Fa.k_2
import Ua.e_2
import Ya.d0_2
import Za.o_2
import Za.r_2
import ab.F_2
import app.rive.runtime.kotlin.core.Helpers
import app.rive.runtime.kotlin.fonts.FontHelper
import components.DescriptorSupplier
import d9.z_2
import e9.m_2
import k3.g_2
import q9.b_2

// lines 28-30
            0 -> Helpers.a(arg as StackTraceElement)
            1 -> Helpers.b(arg as StackTraceElement)


// lines 43-45
            4 -> (arg as k_2).iterator()

            5 -> arg

// lines 47-48
            // Returns a Boolean, true only for null input.
            6 -> arg == null

// lines 50-95
            7 -> {
                val json = arg as v9.d_2
                var parsed = m_2.T(json)
                // When m_2.T gives null, e_2 is tried only if d0_2.h accepts the input; otherwise
                // the result stays null.
                if (parsed == null && d0_2.h(json)) {
                    parsed = e_2(json)
                }
                parsed
            }

            8 -> (arg as v9.d_2).let {
                var res = m_2.T(it)
                if (res == null && d0_2.h(it)) {
                    res = e_2(it)
                }
                // Same lookup as kind 7, but a found value goes through A5.b_2.C; null stays null.
                res?.let { deepCopy -> A5.b_2.C(deepCopy) }
            }

            9 -> {
                val builder = arg as Wa.a_2
                // Five elements, each paired with a DescriptorSupplier kind from 2 to 6; names and
                // kinds must stay paired.
                Wa.a_2.a(builder, "JsonPrimitive", r_2(DescriptorSupplier(2)))
                Wa.a_2.a(builder, "JsonNull", r_2(DescriptorSupplier(3)))
                Wa.a_2.a(builder, "JsonLiteral", r_2(DescriptorSupplier(4)))
                Wa.a_2.a(builder, "JsonObject", r_2(DescriptorSupplier(5)))
                Wa.a_2.a(builder, "JsonArray", r_2(DescriptorSupplier(6)))
                unitResult
            }

            10 -> {
                val entry = arg as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as o_2

                // The key is written through F_2.a, then ':' and the value's toString.
                StringBuilder().apply {
                    F_2.a(key, this)
                    append(':')
                    append(value)
                }.toString()
            }

            else -> FontHelper.a(arg as String)
