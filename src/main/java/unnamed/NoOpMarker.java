/*
 * Empty final FieldHolder implementation that adds no state or members.
 */
package unnamed;

public final class NoOpMarker implements FieldHolder {
}
