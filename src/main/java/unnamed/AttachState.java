/*
 * Enumerates three attachment states: Uninitialized, Detached and Attached, in that ordinal order.
 */
package unnamed;

public enum AttachState {
    Uninitialized,
    Detached,
    Attached;

    AttachState() {
    }
}
