// Stand-in for Rive's app.rive.runtime.kotlin.RiveAnimationView (rive-android is not served): a plain View that draws
// nothing; it remembers whether it "plays", and accepts the calls the app makes.
package app.rive.runtime.kotlin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

public class RiveAnimationView extends View {
    private boolean playing;

    public RiveAnimationView(Context context) {
        super(context);
    }

    public RiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRiveResource(int resId) {
        setRiveResource(resId, null, null, null, true);
    }

    public void setRiveResource(int resId, String artboardName, String animationName, String stateMachineName, boolean autoplay) {
        playing = autoplay;
    }

    public void play() {
        playing = true;
    }

    public void play(String animationName) {
        play(animationName, Loop.AUTO, Direction.AUTO, false, true);
    }

    public void play(String animationName, Loop loop, Direction direction, boolean isStateMachine) {
        play(animationName, loop, direction, isStateMachine, true);
    }

    public void play(String animationName, Loop loop, Direction direction, boolean isStateMachine, boolean settleInitialState) {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
