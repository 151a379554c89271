/*
 * Exception type whose three constructors hand a message, a cause, or both straight to
 * UnexpectedRuntimeException without adding any state.
 */
package unnamed;

public final class DecodeException extends UnexpectedRuntimeException {
  public DecodeException(final String message) {
    super(message);
  }

  public DecodeException(final String message, final Throwable e) {
    super(message, e);
  }

  public DecodeException(final Throwable throwable) {
    super(throwable);
  }
}
