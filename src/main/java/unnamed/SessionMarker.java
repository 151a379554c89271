/*
 * Callable2 subtype that adds no members of its own.
 */
package unnamed;

public interface SessionMarker extends Callable2 {
}
