/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package unnamed;

public final class OperationException extends Exception {
    public OperationException(String message) {
        super(message);
    }
}
