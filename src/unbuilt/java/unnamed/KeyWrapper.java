/*
 * Wraps an Event2 so equality and hashing follow the key alone: two wrappers are equal when their
 * keys are equal, and a null key makes both methods throw.
 */
package unnamed;

public final class KeyWrapper extends BodyFactory {

    public final Event2 key;

    public KeyWrapper(Event2 key) {
        this.key = key;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof KeyWrapper)) {
            KeyWrapper other = (KeyWrapper) obj;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public final Event2 getKey() {
        return key;
    }
}
