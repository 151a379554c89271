/*
 * Four connection states: idle, opening, ready and error.
 */
package unnamed;

public enum ConnectionState5 {
    IDLE,
    OPENING,
    READY,
    ERROR
}
