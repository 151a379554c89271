/*
 * Mutable, serializable pair of an enabled flag that starts true and a ValueHolder that starts
 * with null.
 */
package unnamed;

import java.io.Serializable;

public final class ToggleState implements Serializable {
    public boolean enabled = true;
    public final ValueHolder state = new ValueHolder(null);

    public ToggleState() {
    }
}
