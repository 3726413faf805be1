/*
 * Runs one of many unrelated no-argument actions, chosen by the kind fixed at construction, with
 * the stored payload cast to the type that branch needs. A payload of the wrong type fails with
 * ClassCastException. Most branches make a single delegating call. Kind 9 lists class-loader
 * resources and keeps file-based roots. For each jar found through its manifest, it scans backward
 * from the file end for the end of central directory record and follows a zip64 locator if one is
 * present. It then collects the central directory entries into an M_2 built over the file system
 * from the payload.
 */
package app.dispatch

import Ga.l_2
import Ga.s_2
import Ua.e_2
import Wa.g_2
import Wa.h_2
import Ya.d0_2
import android.content.Context
import androidx.lifecycle.N_2
import androidx.lifecycle.X_2
import androidx.lifecycle.t_2
import app.rive.runtime.kotlin.core.CDNAssetLoader
import d9.z_2
import fb.B_2
import fb.M_2
import gb.f_2
import q9.a_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.j
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import v9.F_2
import v9.u_2

class TaskThunk(
    val payload: Any?,
    val kind: Int
) : a_2<Any?> {

    override fun invoke(): Any? {
        // Kinds 5 and 11 and the fallback branch return this value.
        val unitResult = z_2.a
        val input = payload

        return when (kind) {
            0 -> CDNAssetLoader.a(input as Context)

            1 -> {
                // Returns the payload unchanged.
                input
            }

            2 -> {
                val polymorphic = input as e_2
                // The ArgDispatcher built with kind 5 matches neither of its branches, so calling
                // it only returns Unit.
                Wa.b_2(
                    w4.e_2.h("kotlinx.serialization.Polymorphic", Wa.c_2.b, arrayOf<g_2>(), ArgDispatcher(polymorphic, 5)),
                    polymorphic.a
                )
            }

            // Only element 0 is used, so an empty list throws IndexOutOfBoundsException.
            3 -> ((input as ArrayList<*>)[0] as u_2).g()
            4 -> d0_2.f(input as h_2, (input as h_2).j_2)

            5 -> {
                // The payload must be both a Z1.e_2 and a t_2. Z1.b_2 is built from it with 0 and
                // passed to owner.J().a.
                val owner: t_2 = input as Z1.e_2
                owner.J().a(Z1.b_2(owner, 0))
                unitResult
            }

            6 -> N_2.e(input as X_2)

            7 -> j.g(input as Array<Any?>)

            8 -> (input as Iterable<*>).iterator()

            9 -> {
                val disc = input as f_2
                val loader = disc.c
                val fs = disc.d
                // From the URLs returned for the empty resource name, only file: URLs are kept.
                // Each is turned into a path and passed through d9.j together with fs.
                val rootResources = loader.getResources("")
                val topLevelUrls = Collections.list(rootResources)
                val topLevelEntries = topLevelUrls.mapNotNull { url ->
                    if (url.protocol != "file") return@mapNotNull null
                    val path = B_2.e(File(url.toURI()))
                    d9.j(fs, path)
                }
                // Jars are found through their META-INF/MANIFEST.MF URLs. A null from the lambda
                // drops that URL from the result.
                val nestedEntries = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                    .mapNotNull { url ->
                        val str = url.toString()
                        if (!s_2.h0(str, "jar:file:", false)) return@mapNotNull null
                        val excl = l_2.v0(0, 6, str, "!")
                        if (excl == -1) return@mapNotNull null
                        // For "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" with excl at the "!",
                        // dropping the first 4 characters removes "jar:" and leaves
                        // "file:/x/a.jar".
                        val zipUri = URI.create(str.substring(4, excl))
                        val zipPath = B_2.e(File(zipUri))
                        val zipHandle = fs.F(zipPath)
                        val zipFs: M_2
                        try {
                            // The scan starts 22 bytes before the end. A 1000-byte file starts at
                            // 978, and a file under 22 bytes is rejected before any read.
                            var eocdOffset = zipHandle.size() - 22L
                            if (eocdOffset < 0L) {
                                throw IOException("not a zip: size=" + zipHandle.size())
                            }
                            // The scan may descend at most 65536 bytes below the first candidate
                            // and never below 0. For a start at 978, the floor is 0.
                            val stopBefore = Math.max(eocdOffset - 65536L, 0L)
                            lateinit var header: M1.e_2
                            var commentLen = 0
                            // Scan backwards for the end of central directory record
                            while (true) {
                                val eocd = fb.b_2.c(zipHandle.d(eocdOffset))
                                try {
                                    if (eocd.d() == 0x06054b50) {
                                        val cdEntryCountThis = eocd.n().toInt() and 0xffff
                                        val cdEntryCountTotal = eocd.n().toInt() and 0xffff
                                        val cdEntryCount = (eocd.n().toInt() and 0xffff).toLong()
                                        // The four 16-bit values after the signature pass only if
                                        // the first two are zero and the last two are equal.
                                        // Otherwise the archive is rejected as spanned.
                                        if ((eocd.n().toInt() and 0xffff).toLong() != cdEntryCount || cdEntryCountThis != 0 || cdEntryCountTotal != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        eocd.skip(4L)
                                        // Masking keeps offsets at or above 2^31 positive as an
                                        // unsigned 32-bit value.
                                        val cdOffset = eocd.d().toLong() and 0xffffffffL
                                        commentLen = eocd.n().toInt() and 0xffff
                                        header = M1.e_2(cdEntryCount, cdOffset, commentLen)
                                        eocd.r(commentLen.toLong())
                                        break
                                    }
                                } finally {
                                    eocd.close()
                                }
                                // The candidate moves back one byte per failed try until the floor
                                // is passed.
                                eocdOffset--
                                if (eocdOffset < stopBefore) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A zip64 locator may precede the end of central directory record
                            val zip64LocatorOffset = eocdOffset - 20
                            if (zip64LocatorOffset > 0L) {
                                fb.b_2.c(zipHandle.d(zip64LocatorOffset)).use { locator ->
                                    if (locator.d() == 0x07064b50) {
                                        val diskWithEocd = locator.d()
                                        val zip64EocdOffset = locator.e()
                                        // The locator must report disk 0 and a value of 1 in its
                                        // last field, or the archive is treated as spanned.
                                        if (locator.d() != 1 || diskWithEocd != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        fb.b_2.c(zipHandle.d(zip64EocdOffset)).use { zip64Eocd ->
                                            val signature = zip64Eocd.d()
                                            if (signature != 0x06064b50) {
                                                throw IOException(
                                                    "bad zip: expected " + gb.b_2.c(0x06064b50) + " but was " + gb.b_2.c(signature)
                                                )
                                            }
                                            zip64Eocd.skip(12L)
                                            val diskNumber = zip64Eocd.d()
                                            val diskWithCentralDir = zip64Eocd.d()
                                            val entryCount = zip64Eocd.e()
                                            // The entry count must be stored twice with the same
                                            // value, and both disk numbers must be 0.
                                            if (entryCount != zip64Eocd.e() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64Eocd.skip(8L)
                                            val centralDirOffset = zip64Eocd.e()
                                            // Zip64 values replace the count and offset, while the
                                            // comment length from the classic record is kept.
                                            header = M1.e_2(entryCount, centralDirOffset, commentLen)
                                        }
                                    }
                                }
                            }
                            val cenDir = header
                            val centralDirectorySize = cenDir.b
                            val entries = ArrayList<gb.h_2>()
                            // Reading starts at cenDir.b, the central directory offset, and runs
                            // for cenDir.a entries. A zero count yields an empty list.
                            fb.b_2.c(zipHandle.d(centralDirectorySize)).use { cdBody ->
                                val cdCount = cenDir.a
                                var diskRead = 0L
                                while (diskRead < cdCount) {
                                    val entry = gb.b_2.d(cdBody)
                                    // An entry whose h value is not below the central directory
                                    // offset stops the whole archive with an IOException.
                                    if (entry.h >= cenDir.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Only entries for which gb.e_2.b accepts their a field are
                                    // kept, but each one still counts toward cdCount.
                                    if (gb.e_2.b(entry.a)) {
                                        entries.add(entry)
                                    }
                                    diskRead++
                                }
                            }
                            zipFs = M_2(zipPath, fs, gb.b_2.b(entries))
                        } catch (e: Throwable) {
                            // On any failure, the handle is closed before rethrowing. A close
                            // error is handed with the original to F_2.f, and the original is
                            // still thrown.
                            try {
                                zipHandle.close()
                            } catch (closeError: Throwable) {
                                F_2.f(e, closeError)
                            }
                            throw e
                        }
                        // A failure while closing after a successful read is ignored
                        try {
                            zipHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        // The archive is returned through d9.j with f_2.f.
                        d9.j(zipFs, f_2.f)
                    }
                // The result is e9.l_2.l1 applied to the jar-derived list first and the
                // directory-derived list second.
                e9.l_2.l1(nestedEntries, topLevelEntries)
            }

            10 -> {
                val f = input as a_2<*>
                try {
                    // The wrapped thunk's result is cast to a List. An SSLPeerUnverifiedException
                    // from it yields e9.r_2.a instead of propagating.
                    f.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    e9.r_2.a
                }
            }

            11 -> {
                val connection = input as Http2Connection
                try {
                    // An IOException here is reported through connection.a with PROTOCOL_ERROR for
                    // both codes, and the branch still returns normally.
                    connection.U.F(2, 0, false)
                } catch (e: IOException) {
                    val err = ErrorCode.PROTOCOL_ERROR
                    connection.a(err, err, e)
                }
                unitResult
            }

            12 -> {
                val socket = input as RealWebSocket
                throw NullPointerException()
            }

            else -> {
                // Any kind not listed above, including negative values, lands here, so the payload
                // must be a WebSocketWriter.
                val closeable = input as WebSocketWriter
                _UtilCommonKt.b(closeable)
                unitResult
            }
        }
    }
}
