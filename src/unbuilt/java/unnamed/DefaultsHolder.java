/*
 * Holds a packed value copied from ColorValues.packed once, at class initialization.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final long value;

    static {
        int i = ColorValues.ignored;
        value = ColorValues.packed;
    }
}
