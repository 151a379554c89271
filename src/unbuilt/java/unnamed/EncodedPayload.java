/*
 * Keeps its own copy of a byte array that must be exactly 1158 bytes long. Any other length is
 * rejected.
 */
package unnamed;

public final class EncodedPayload extends MathUtils {
    public final byte[] payload;

    public EncodedPayload(byte[] payload) {
        if (payload.length != 1158) {
            Preconditions.throwIllegalArgumentMessage("'encH' has invalid length");
            throw null;
        }
        this.payload = (byte[]) payload.clone();
    }
}
