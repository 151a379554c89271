/*
 * Abstract base that hands BaseComponent two nulls and implements ComponentContract.
 */
package unnamed;

public abstract class AbstractComponent extends BaseComponent implements ComponentContract {
    protected AbstractComponent() {
        super(null, null);
    }
}
