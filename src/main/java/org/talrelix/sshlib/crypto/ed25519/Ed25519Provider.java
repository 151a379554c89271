package org.talrelix.sshlib.crypto.ed25519;

import java.security.AccessController;
import java.security.Provider;

import unnamed.Ed25519SetupAction;

/**
 * The bundled JCA provider for Ed25519 keys and signatures, for platforms whose installed
 * providers lack them. The key factory, key-pair generator and signature are BouncyCastle's.
 */
public final class Ed25519Provider extends Provider {
    public static final String NAME = "TalreLix Ed25519 Provider";

    @SuppressWarnings("removal")
    public Ed25519Provider() {
        super(NAME, "1.0", "Ed25519 key factory, key-pair generator and signature");
        AccessController.doPrivileged(new Ed25519SetupAction(this));
    }

    /** Registers the services under the names and OIDs SSH key code asks for. */
    public void setup() {
        String spi = "org.bouncycastle.jcajce.provider.asymmetric.edec.";
        put("KeyFactory.Ed25519", spi + "KeyFactorySpi$Ed25519");
        put("KeyPairGenerator.Ed25519", spi + "KeyPairGeneratorSpi$Ed25519");
        put("Signature.Ed25519", spi + "SignatureSpi$Ed25519");
        put("Alg.Alias.KeyFactory.1.3.101.112", "Ed25519");
        put("Alg.Alias.KeyFactory.OID.1.3.101.112", "Ed25519");
        put("Alg.Alias.KeyPairGenerator.1.3.101.112", "Ed25519");
        put("Alg.Alias.Signature.1.3.101.112", "Ed25519");
        put("Alg.Alias.Signature.OID.1.3.101.112", "Ed25519");
    }
}
