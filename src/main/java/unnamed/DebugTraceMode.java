/*
 * Four trace settings: none, states only, transitions only, or both.
 */
package unnamed;

public enum DebugTraceMode {
    DISABLED,
    STATES,
    TRANSITIONS,
    STATES_AND_TRANSITIONS
}
