package unnamed;

/** A failed KVM request: the message names the endpoint and what went wrong. */
public class KvmException extends WrappedRuntimeException {
    public KvmException(String message, Throwable cause) {
        super(message, cause);
    }
}
