/*
 * Exception for a rejected ML-KEM key: kind 1 gives the superclass message an unsupported-variant
 * prefix, and any other kind gives it a not-an-ML-KEM-key prefix.
 */
package unnamed;

public final class MlKemKeyException
extends Exception {
    public final byte kind;
    public final String reason;

    @Override
    public final String getMessage() {
        // Returns the bare reason, without the prefix.
        return this.reason;
    }

    public MlKemKeyException(String reason, byte kind) {
        super((kind == 1 ? "This ML-KEM variant is not yet supported! Reason: " : "This may not be an ML-KEM Key! Reason: ").concat(reason));
        this.kind = kind;
        this.reason = reason;
    }
}
