// Stand-in for Rive's app.rive.runtime.kotlin.core.Direction.
package app.rive.runtime.kotlin.core;

public enum Direction {
    FORWARDS,
    AUTO
}
