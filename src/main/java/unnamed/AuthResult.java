/*
 * Enumerates three result values, OK, DENIED and ERROR, for callers to switch on.
 */
package unnamed;

public enum AuthResult {
    OK,
    DENIED,
    ERROR;
}
