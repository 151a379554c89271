/*
 * Abstract base whose subclasses supply the single no-argument perform action.
 */
package unnamed;

public abstract class AbstractAction {

    public abstract void perform();
}
