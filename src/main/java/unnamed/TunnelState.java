/*
 * Four tunnel lifecycle states, with ordinals from 0 for STOPPED through 3 for ERROR.
 */
package unnamed;

public enum TunnelState {
    STOPPED,
    STARTING,
    RUNNING,
    ERROR;

    TunnelState() {
    }
}
