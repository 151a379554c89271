/*
 * Marker interface that adds no members to those of Callable2.
 */
package unnamed;

public interface ScopedMarker extends Callable2 {
}
