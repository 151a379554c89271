package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;

/** SSH_MSG_USERAUTH_REQUEST public key method body (RFC 4252 section 7): boolean has-signature, algorithm, key blob, the server's host key for the hostbound method, then the signature once it is made ({@link #sign}). */
public abstract class PublicKeyAuthData extends PacketBase {
    public short hasSignature;
    public SeqBlock algorithm, keyBlob, hostKey, signature;
    /** The user's private key: when set, the request is signed as it is sent ({@link #sign}). */
    public PrivateKey key;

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
        if (hasSignature != 0 && signature != null) {
            signature.writeTo(buffer);
        }
    }

    /**
     * Sets the flag and the signature: the key's over the session id, SSH_MSG_USERAUTH_REQUEST and
     * request as written up to the signature (RFC 4252 section 7).
     */
    public void sign(byte[] sessionId, SshUserAuth request) {
        hasSignature = 1;
        signature = null;
        byte[] unsigned = Alignment.encode(request, 16384L);
        byte[] data = ByteBuffer.allocate(4 + sessionId.length + 1 + unsigned.length).putInt(sessionId.length).put(sessionId)
                .put((byte) MessageType.SSH_MSG_USERAUTH_REQUEST.code).put(unsigned).array();
        byte[] blob = HostKeySignature.sign(key, new String(algorithm.payload, StandardCharsets.US_ASCII), data);
        SeqBlock signed = new SeqBlock(null);
        signed.payloadLength = blob.length;
        signed.payload = blob;
        signature = signed;
    }
}
