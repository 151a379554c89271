/*
 * Declares no members of its own; joins ListenerBase and ls3.
 */
package unnamed;

public interface FocusChangeListener extends ListenerBase, ls3 {
}
