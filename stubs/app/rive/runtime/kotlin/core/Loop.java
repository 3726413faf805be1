// Stand-in for Rive's app.rive.runtime.kotlin.core.Loop.
package app.rive.runtime.kotlin.core;

public enum Loop {
    ONESHOT,
    AUTO
}
