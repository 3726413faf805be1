// Stand-in for android-youtube-player's core.player.options.IFramePlayerOptions (the options are accepted; there is no IFrame here).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

public class IFramePlayerOptions {
    private IFramePlayerOptions() {
    }

    public static class Builder {
        public Builder controls(int controls) {
            return this;
        }

        public Builder fullscreen(int fullscreen) {
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions();
        }
    }
}
