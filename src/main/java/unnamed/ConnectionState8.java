/*
 * Lists three states, declared in this order: Connecting, WaitingForFrame, Error.
 */
package unnamed;

public enum ConnectionState8 {
    Connecting,
    WaitingForFrame,
    Error;

    ConnectionState8() {
    }
}
