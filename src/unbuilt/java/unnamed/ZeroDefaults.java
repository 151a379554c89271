/*
 * Loading the class sets ZERO_VALUE to 0 and calls LayoutValues.configure once.
 */
package unnamed;

public abstract class ZeroDefaults {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        LayoutValues.configure(0, 0, 0, 0, 5);
    }
}
