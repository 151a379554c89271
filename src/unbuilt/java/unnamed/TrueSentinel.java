/*
 * Sentinel linked node that always reports true and non-empty, returns itself from self, and
 * prints as LinkedNode does.
 */
package unnamed;

public final class TrueSentinel extends LinkedNode implements SentinelState {

    @Override
    public final boolean isTrue() {
        return true;
    }

    @Override
    public final TrueSentinel self() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
