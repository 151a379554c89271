package unnamed;

/** "publickey" method body (RFC 4252 section 7). */
public final class PublicKeyAuth extends PublicKeyAuthData {
    public PublicKeyAuth(BinaryBuffer buffer) {
        super(buffer);
    }
}
