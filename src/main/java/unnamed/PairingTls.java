package unnamed;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * TLS for the pairing connection: each context carries a fresh P-256 key and self-signed
 * certificate, since pairing authenticates through SPAKE2 over the exported key material.
 */
public final class PairingTls extends AdbCertificateFactory {

    /** A new context with its own key pair each call (TaggedDispatcher tag 0). */
    public SSLContext createEphemeralPairingSslContext() throws GeneralSecurityException {
        return (SSLContext) new TaggedDispatcher(0, this, PairingTls.class, "createEphemeralPairingSslContext",
                "createEphemeralPairingSslContext()Ljavax/net/ssl/SSLContext;", 0, (byte) 0).produce();
    }
}
