package unnamed;

/** "publickey-hostbound-v00@openssh.com" method body (OpenSSH PROTOCOL section 2.5): as publickey, with the host key. */
public final class PublicKeyHostboundAuth extends PublicKeyAuthData {
    public PublicKeyHostboundAuth(BinaryBuffer buffer) {
        super(buffer);
    }
}
