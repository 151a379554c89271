package unnamed;

/**
 * The body of an "ssh-mldsa87-p384" signature: the 4627-byte ML-DSA-87 signature, then the P-384
 * ECDSA signature's r and s as mpints. Both key references point back at the owning block.
 */
public final class MldsaSignatureStep extends PacketBase {
    public final RangeCheckedBlock firstKeyRef;
    public final RangeCheckedBlock secondKeyRef;
    public byte[] signature;
    public ChainStep firstStep;
    public ChainStep secondStep;

    public MldsaSignatureStep(BinaryBuffer buffer, RangeCheckedBlock firstKeyRef, RangeCheckedBlock secondKeyRef) {
        super(buffer);
        this.firstKeyRef = firstKeyRef;
        this.secondKeyRef = secondKeyRef;
    }

    @Override
    public final void checkSteps() {
        if (signature.length != 4627) {
            JsonRpcErrors.lengthMismatch("signature", 4627, signature.length);
        }
        firstStep.getClass();
        secondStep.getClass();
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeBytes(signature);
        firstStep.write(buffer);
        secondStep.write(buffer);
    }
}
