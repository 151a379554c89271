package unnamed;

/**
 * SSH_MSG_USERAUTH_REQUEST "publickey" method body (RFC 4252 section 7): boolean has-signature,
 * algorithm name, public key blob, then the signature when the flag is set.
 */
public final class PublicKeyAuth extends PacketBase {
    public short hasSignature;
    public SeqBlock algorithm, keyBlob, signature;

    public PublicKeyAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeShort(hasSignature);
        algorithm.writeTo(buffer);
        keyBlob.writeTo(buffer);
        if (hasSignature != 0) {
            signature.writeTo(buffer);
        }
    }
}
