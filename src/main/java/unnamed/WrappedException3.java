/*
 * Checked exception carrying a message and the underlying cause.
 */
package unnamed;

public class WrappedException3 extends Exception {
    public WrappedException3(String reason, Throwable cause) {
        super(reason, cause);
    }
}
