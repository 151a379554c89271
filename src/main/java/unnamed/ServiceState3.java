/*
 * Four service states, with ordinals running from STOPPED at 0 to ERROR at 3.
 */
package unnamed;

public enum ServiceState3 {
    STOPPED,
    STARTING,
    RUNNING,
    ERROR;

    ServiceState3() {
    }
}
