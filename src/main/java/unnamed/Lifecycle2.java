/*
 * Adds no members to SessionHandle, so implementers owe only SessionHandle's contract.
 */
package unnamed;

public interface Lifecycle2 extends SessionHandle {
}
