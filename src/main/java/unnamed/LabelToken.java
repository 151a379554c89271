/*
 * An exception carrying only a message, passed straight to StreamClosedException.
 */
package unnamed;

public final class LabelToken extends StreamClosedException {
    public LabelToken(String str) {
        super(str);
    }
}
