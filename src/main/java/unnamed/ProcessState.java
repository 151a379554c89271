/*
 * A three-value state with no fields or methods beyond its constants.
 */
package unnamed;

public enum ProcessState {
    PENDING,
    PROCESSED,
    IGNORED
}
