package unnamed;

/** SSH_MSG_USERAUTH_REQUEST public key method body (RFC 4252 section 7): boolean has-signature, algorithm, key blob, the server's host key for the hostbound method, then the signature when the flag is set. */
public abstract class PublicKeyAuthData extends PacketBase {
    public short hasSignature;
    public SeqBlock algorithm, keyBlob, hostKey, signature;

    protected PublicKeyAuthData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeShort(hasSignature);
        algorithm.writeTo(buffer);
        keyBlob.writeTo(buffer);
        if (hostKey != null) {
            hostKey.writeTo(buffer);
        }
        if (hasSignature != 0) {
            signature.writeTo(buffer);
        }
    }
}
