/*
 * Final Coroutines subclass that declares no members and overrides nothing.
 */
package unnamed;

public final class NoOpSlot extends Coroutines {
}
