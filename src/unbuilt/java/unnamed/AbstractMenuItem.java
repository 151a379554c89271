/*
 * Declares an abstract subclass of MenuBase that adds no members.
 */
package unnamed;

public abstract class AbstractMenuItem extends MenuBase {
}
