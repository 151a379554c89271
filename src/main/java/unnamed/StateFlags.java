/*
 * Exposes three boolean state queries: enabled, ready and finished.
 */
package unnamed;

public interface StateFlags {
    boolean isEnabled();

    boolean isReady();

    boolean isFinished();
}
