/*
 * Holds defaultMode, a compile-time constant of zero, in an abstract holder class.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final int defaultMode = 0;

    static {
        new Options(0);
    }
}
