// Stand-in for Rive's app.rive.runtime.kotlin.RiveAnimationView (rive-android is not served): a plain View that draws
// nothing and accepts the calls the app makes.
package app.rive.runtime.kotlin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

public class RiveAnimationView extends View {
    public RiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRiveResource(int resId, String artboardName, String animationName, String stateMachineName, boolean autoplay) {
    }

    public void play(String animationName, Loop loop, Direction direction, boolean isStateMachine) {
    }

    public void play(String animationName, Loop loop, Direction direction, boolean isStateMachine, boolean settleInitialState) {
    }

    public void stop() {
    }
}
