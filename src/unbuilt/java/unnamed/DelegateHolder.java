/*
 * Wraps one Delegate and takes its identity from it: equality requires the exact DelegateHolder
 * class and then compares the delegates, and hashCode is the delegate's hash.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegateHolder.class != obj.getClass()) {
            return false;
        }
        return this.delegate.equals(((DelegateHolder) obj).delegate);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
