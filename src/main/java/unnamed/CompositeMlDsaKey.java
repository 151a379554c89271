package unnamed;

/** An "ssh-mldsa87-p384" key body: the 2592-byte ML-DSA-87 key and the 97-byte P-384 point, each with its uint32 count. */
public final class CompositeMlDsaKey extends PacketBase {
    public long mldsaKeyLength;
    public byte[] mldsaKey;
    public long ecKeyLength;
    public byte[] ecKey;

    public CompositeMlDsaKey(BinaryBuffer buffer) {
        super(buffer);
    }

    /** The check: the EC count must equal its bytes, and the first count must cover the key, the EC count and the EC bytes. */
    @Override
    public void validate() {
        if (ecKey.length != ecKeyLength) {
            JsonRpcErrors.lengthMismatch("ecKey", ecKeyLength, ecKey.length);
        }
        if (mldsaKeyLength != mldsaKey.length + 4L + ecKeyLength) {
            JsonRpcErrors.lengthMismatch("mldsaKey", mldsaKeyLength, mldsaKey.length + 4L + ecKeyLength);
        }
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(mldsaKeyLength);
        buffer.writeBytes(mldsaKey);
        buffer.writeUnsignedInt(ecKeyLength);
        buffer.writeBytes(ecKey);
    }
}
