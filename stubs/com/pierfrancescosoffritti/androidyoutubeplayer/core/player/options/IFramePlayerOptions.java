// Stand-in for android-youtube-player's core.player.options.IFramePlayerOptions (the options are accepted; there is no IFrame here).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

import java.util.LinkedHashMap;
import java.util.Map;

public class IFramePlayerOptions {
    private final Map<String, Integer> playerVars;

    private IFramePlayerOptions(Map<String, Integer> playerVars) {
        this.playerVars = playerVars;
    }

    @Override
    public String toString() {
        return playerVars.toString();
    }

    public static class Builder {
        private final Map<String, Integer> playerVars = new LinkedHashMap<>();

        public Builder controls(int controls) {
            playerVars.put("controls", controls);
            return this;
        }

        public Builder fullscreen(int fullscreen) {
            playerVars.put("fs", fullscreen);
            return this;
        }

        public Builder rel(int rel) {
            playerVars.put("rel", rel);
            return this;
        }

        public Builder ivLoadPolicy(int ivLoadPolicy) {
            playerVars.put("iv_load_policy", ivLoadPolicy);
            return this;
        }

        public Builder ccLoadPolicy(int ccLoadPolicy) {
            playerVars.put("cc_load_policy", ccLoadPolicy);
            return this;
        }

        public Builder autoplay(int autoplay) {
            playerVars.put("autoplay", autoplay);
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(new LinkedHashMap<>(playerVars));
        }
    }
}
