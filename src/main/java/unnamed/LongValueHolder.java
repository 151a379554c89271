/*
 * Mutable serializable box for one long; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongValueHolder implements Serializable {
    public long value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
