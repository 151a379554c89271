/*
 * Adapter that exposes a DelegateFunction through both SamCallback and Callable2, with equality
 * defined by the wrapped delegate.
 */
package unnamed;

public final class FunctionDelegateAdapter implements SamCallback, Callable2 {
    public final DelegateFunction functionDelegate;

    public FunctionDelegateAdapter(DelegateFunction function) {
        this.functionDelegate = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object implementing both interfaces counts as equal when its delegate equals this
        // one's, so adapters over equal functions are equal and, through hashCode, hash alike.
        if (other instanceof SamCallback && other instanceof Callable2) {
            FunctionDelegating otherDelegate = ((Callable2) other).getFunctionDelegate();
            return this.functionDelegate.equals(otherDelegate);
        }
        return false;
    }

    @Override 
    public final FunctionDelegating getFunctionDelegate() {
        return this.functionDelegate;
    }

    @Override 
    public final int hashCode() {
        return this.functionDelegate.hashCode();
    }
}
