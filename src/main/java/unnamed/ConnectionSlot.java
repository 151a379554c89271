/*
 * Mutable pair of a ConnectionEntry and an attempt count, with no logic.
 */
package unnamed;

public final class ConnectionSlot {
    public ConnectionEntry connection;
    public int attempts;
}
