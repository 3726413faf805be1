/*
 * A video lifecycle callback whose only override, onVideoEnd, does nothing.
 */
package app.screen.common;

import com.google.android.gms.ads.VideoController;

public final class NoOpVideoListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}
