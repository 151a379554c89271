/*
 * Marker interface that adds nothing beyond what Callable2 declares.
 */
package unnamed;

public interface Renderable extends Callable2 {
}
