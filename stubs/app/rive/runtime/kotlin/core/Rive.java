// Stand-in for Rive's app.rive.runtime.kotlin.core.Rive: init loads no native renderer here and does nothing.
package app.rive.runtime.kotlin.core;

import android.content.Context;

public final class Rive {
    private Rive() {
    }

    public static void init(Context context) {
    }
}
