/*
 * Implements app.component.Marker without adding any members.
 */
package app.host;

public final class ModuleMarker implements app.component.Marker {
}
