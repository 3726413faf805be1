// Stand-in for android-youtube-player's core.player.listeners.FullscreenListener (Kotlin: onEnterFullscreen(View, () -> Unit)).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FullscreenListener {
    void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen);

    void onExitFullscreen();
}
