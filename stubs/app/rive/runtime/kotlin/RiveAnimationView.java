// Stand-in for Rive's app.rive.runtime.kotlin.RiveAnimationView (rive-android is not served): a plain View that draws
// one solid teal circle where the animation would be and accepts the calls the app makes.
package app.rive.runtime.kotlin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.Loop;

public class RiveAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RiveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF26A69A);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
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
