// Stand-in for Rive's app.rive.runtime.kotlin.RiveInitializer: an androidx.startup Initializer that calls Rive.init.
package app.rive.runtime.kotlin;

import android.content.Context;

import androidx.startup.Initializer;

import app.rive.runtime.kotlin.core.Rive;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Runs Rive.init when androidx.startup runs this initializer, and declares no other initializers
 * that must run before it.
 */
public class RiveInitializer implements Initializer<Unit> {
    @Override
    public Unit create(Context context) {
        Rive.init(context);
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
