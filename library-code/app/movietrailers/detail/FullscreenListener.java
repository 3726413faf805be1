// Library code that src/main/java/app/movietrailers/detail/FullscreenListener.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 5-10
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import playerlisteners.FullscreenListenerBase;
import callbacks.FullscreenState;

// lines 14-15
 * In mode 0, target is a MovieDetailFragment whose fullscreen UI this drives. Any other mode
 * treats target as a YouTubePlayerView and fans the event out to its registered listeners.

// lines 44-55
                }
                return;
            default:
                // forwards the event to every listener registered on the player view
                ArrayList listeners = ((YouTubePlayerView) this.target).fullscreenListeners;
                // With no listener registered, the request fails with an exception instead of
                // being silently dropped.
                if (listeners.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenListenerBase listener : (ArrayList<FullscreenListenerBase>) listeners) {
                    listener.onEnterFullscreen(view, fullscreenState);

// lines 76-84
                }
                return;
            default:
                ArrayList listeners = ((YouTubePlayerView) this.target).fullscreenListeners;
                if (listeners.isEmpty()) {
                    throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
                }
                for (FullscreenListenerBase listener : (ArrayList<FullscreenListenerBase>) listeners) {
                    listener.onExitFullscreen();
