/*
 * Answers whether the device runs at least the SDK level named S. SDK 31 and up counts as yes, and
 * pre-release builds on SDK 30 are judged by codename.
 */
package app.util.sdk

import android.os.Build
import extensions.ExtensionVersion
import java.util.Locale

abstract class SdkVersions private constructor() {
  companion object {
    init {
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt >= 30) {
        ExtensionVersion.get(30)
      }

      if (sdkInt >= 30) {
        ExtensionVersion.get(31)
      }

      if (sdkInt >= 30) {
        ExtensionVersion.get(33)
      }

      if (sdkInt >= 30) {
        ExtensionVersion.get(1000000)
      }
    }

    @JvmStatic
    fun isAtLeastSdkCodename(): Boolean {
      val sdkInt = Build.VERSION.SDK_INT
      if (sdkInt < 31) {
        if (sdkInt >= 30) {
          val codename = Build.VERSION.CODENAME
          // Only pre-release builds reach the codename check, so a release build on SDK 30 returns
          // false.
          if ("REL" != codename) {
            // Pre-release builds: compare the codename against "S", ranking "BAKLAVA" explicitly.
            val codenameRank: Int? = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
            // S is not BAKLAVA, so targetRank is null, and only the BAKLAVA codename takes the
            // ranked path and returns true.
            val targetRank: Int? = if ("S".uppercase(Locale.ROOT) == "BAKLAVA") 0 else null

            if (codenameRank != null && targetRank != null) {
              if (codenameRank >= targetRank) {
                return true
              }
            } else if (codenameRank == null && targetRank == null) {
              val upperCodename = codename.uppercase(Locale.ROOT)
              val upperTarget = "S".uppercase(Locale.ROOT)
              // Other codenames are compared alphabetically against S: TIRAMISU gives true and R
              // gives false.
              if (upperCodename.compareTo(upperTarget) >= 0) {
                return true
              }
            } else if (codenameRank != null) {
              return true
            }
          }
        }
        return false
      }

      return true
    }
  }
}
