package unnamed;

import java.security.GeneralSecurityException;

/**
 * A CTAP2 PIN/UV auth protocol of the FIDO authenticator: how the shared secret agreed with a
 * security key becomes keys, and how PIN data is encrypted to it and authenticated. [version] is
 * the protocol's number as the security key is told it.
 */
public abstract class PinProtocol {
    public final int version;

    protected PinProtocol(int version) {
        this.version = version;
    }

    /** The keys derived from the ECDH shared secret. */
    public abstract byte[] deriveKeys(byte[] sharedSecret) throws GeneralSecurityException;

    public abstract byte[] encrypt(byte[] key, byte[] plainText) throws GeneralSecurityException;

    public abstract byte[] decrypt(byte[] key, byte[] cipherText) throws GeneralSecurityException;

    /** The MAC of message under key. */
    public abstract byte[] authenticate(byte[] key, byte[] message);
}
