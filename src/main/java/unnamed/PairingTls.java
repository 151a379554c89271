package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * TLS for the pairing connection: each context carries a fresh P-256 key and self-signed
 * certificate, since pairing authenticates through SPAKE2 over the exported key material.
 */
public final class PairingTls extends AdbCertificateFactory {

    public SSLContext createEphemeralPairingSslContext() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"), new SecureRandom());
        KeyPair keyPair = generator.generateKeyPair();
        KeyManager[] keyManagers = {new AdbKeyManager(keyPair.getPrivate(),
                createCertificate(keyPair, "SHA256withECDSA", new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)))};
        SSLContext sslContext = SSLContext.getInstance("TLSv1.3");
        sslContext.init(keyManagers, AdbKeyStore.trustManagers, new SecureRandom());
        return sslContext;
    }
}
