/*
 * Immutable value carrying one boolean, set once in the constructor.
 */
package unnamed;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
