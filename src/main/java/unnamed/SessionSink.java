/*
 * Adds no members of its own and only narrows Callable2 to a distinct type.
 */
package unnamed;

public interface SessionSink extends Callable2 {}
