/*
 * Checked exception carrying only a message string.
 */
package sh.haven.spice;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
