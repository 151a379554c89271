/*
 * Menu type that adds nothing to MenuBase.
 */
package unnamed;

public final class SimpleMenu extends MenuBase {
}
