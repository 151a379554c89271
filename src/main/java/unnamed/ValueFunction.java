/*
 * A marker interface that adds nothing to what Callable2 declares.
 */
package unnamed;

public interface ValueFunction extends Callable2 {}
