/*
 * Runtime exception type that passes its message and cause unchanged to WrappedRuntimeException.
 */
package unnamed;

public final class ChainedException3 extends WrappedRuntimeException {
    public ChainedException3(String message, Throwable cause) {
        super(message, cause);
    }
}
