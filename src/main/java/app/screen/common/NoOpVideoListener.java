package app.screen.common;

import A3.w_2;

/**
 * Video listener that takes no action when the native ad video ends.
 */
public final class NoOpVideoListener extends w_2 {
    @Override
    public void onVideoEnd() {
    }
}
