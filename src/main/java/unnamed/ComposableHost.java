/*
 * Marker interface that adds no members to Callable2, so implementing it means implementing
 * Callable2.
 */
package unnamed;

public interface ComposableHost extends Callable2 {}
