/*
 * Declares a type that adds no members of its own to Callable2.
 */
package unnamed;

public interface ContentSlot extends Callable2 {
}
