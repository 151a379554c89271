/*
 * Holds a non-null byte array together with its own newly created FailableDeferred.
 */
package unnamed;

public final class ByteSource {
    public final byte[] bytes;
    public final FailableDeferred deferred;

    public ByteSource(byte[] bytes) {
        bytes.getClass();
        this.bytes = bytes;
        this.deferred = new FailableDeferred();
    }
}
