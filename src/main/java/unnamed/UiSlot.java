/*
 * Callable2 type with no added members, used as a UI slot.
 */
package unnamed;

public interface UiSlot extends Callable2 {
}
