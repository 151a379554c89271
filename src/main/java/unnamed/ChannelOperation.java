/*
 * Enumerates the six kinds of operation a channel can be asked to perform.
 */
package unnamed;

public enum ChannelOperation {
    OPEN,
    READ,
    WRITE,
    READ_DIR,
    CLOSE,
    REQUEST
}
