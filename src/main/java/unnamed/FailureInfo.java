package unnamed;

/** step-ca refused a certificate request; message says why. */
public final class FailureInfo implements CertResult {
    public final String message;

    public FailureInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Failure(message=" + message + ")";
    }
}
