package unnamed;

/**
 * SSH_MSG_USERAUTH_REQUEST "publickey-hostbound-v00@openssh.com" method body (OpenSSH PROTOCOL
 * section 2.5): as "publickey", with the server's host key before the signature.
 */
public final class PublicKeyHostboundAuth extends PacketBase {
    public short hasSignature;
    public SeqBlock algorithm, keyBlob, hostKey, signature;

    public PublicKeyHostboundAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeShort(hasSignature);
        algorithm.writeTo(buffer);
        keyBlob.writeTo(buffer);
        hostKey.writeTo(buffer);
        if (hasSignature != 0) {
            signature.writeTo(buffer);
        }
    }
}
