package unnamed;

/** A failed KVM request: the message names the endpoint and what went wrong. */
public final class KvmException extends RuntimeException {
    public KvmException(String message, Throwable cause) {
        super(message, cause);
    }
}
