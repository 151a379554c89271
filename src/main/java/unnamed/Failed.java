/*
 * A LoadResult variant that carries an error string. Equality, hashing and the printed form all
 * depend on that string alone, so two failures with the same text compare equal.
 */
package unnamed;

public final class Failed implements LoadResult
{
    /**
     * Must not be null, because equals and hashCode call methods on it.
     */
    public final String error;
    
    public Failed(final String error) {
        this.error = error;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof unnamed.Failed) {
                final unnamed.Failed failed = (unnamed.Failed)o;
                if (this.error.equals(failed.error)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Failed(error=" + this.error + ")";
    }
}
