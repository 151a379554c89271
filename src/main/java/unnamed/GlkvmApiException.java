package unnamed;

/** KvmException under the name the KVM desktop session throws. */
public final class GlkvmApiException extends KvmException {
    public GlkvmApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
