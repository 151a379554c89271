/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package unnamed;

public final class MessageException extends Exception {
    public MessageException(String str) {
        super(str);
    }
}
