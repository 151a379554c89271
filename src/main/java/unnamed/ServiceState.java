/*
 * Four states a service can report: STOPPED, STARTING, RUNNING and ERROR.
 */
package unnamed;

public enum ServiceState {
    STOPPED,
    STARTING,
    RUNNING,
    ERROR
}
