/*
 * An unchecked Error subtype with no message or cause.
 */
package unnamed;

public final class ProcessingError extends Error {
   public ProcessingError() {
   }
}
