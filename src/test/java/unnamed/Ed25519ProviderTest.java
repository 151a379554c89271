package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import org.junit.Test;
import org.talrelix.sshlib.crypto.ed25519.Ed25519Provider;

/** The bundled Ed25519 provider and how JceKeyFactories offers it. */
public class Ed25519ProviderTest {

    @Test
    public void bundledProviderSignsAndConvertsKeys() throws Exception {
        Provider bundled = (Provider) JceKeyFactories.ed25519Provider.getValue();
        KeyPair pair = KeyPairGenerator.getInstance("Ed25519", bundled).generateKeyPair();
        byte[] data = "exchange hash".getBytes(StandardCharsets.UTF_8);
        Signature signer = Signature.getInstance("Ed25519", bundled);
        signer.initSign(pair.getPrivate());
        signer.update(data);
        byte[] signature = signer.sign();
        assertEquals(64, signature.length);

        PublicKey converted = JceKeyFactories.generatePublicKey("Ed25519", new X509EncodedKeySpec(pair.getPublic().getEncoded()));
        // Whichever installed provider converted the key also verifies with it.
        Signature verifier = Signature.getInstance("Ed25519");
        verifier.initVerify(converted);
        verifier.update(data);
        assertTrue(verifier.verify(signature));
    }

    @Test
    public void bundledProviderIsOfferedOnlyForEd25519AndOnlyOnce() {
        List<Provider> forEd25519 = JceKeyFactories.providersFor("ed25519");
        assertSame(JceKeyFactories.ed25519Provider.getValue(), forEd25519.get(forEd25519.size() - 1));
        assertTrue(JceKeyFactories.providersFor("RSA").stream().noneMatch(p -> Ed25519Provider.NAME.equals(((Provider) p).getName())));

        Security.addProvider(new Ed25519Provider());
        try {
            long bundledCount = JceKeyFactories.providersFor("Ed25519").stream()
                    .filter(p -> Ed25519Provider.NAME.equals(((Provider) p).getName())).count();
            assertEquals(1, bundledCount);
        } finally {
            Security.removeProvider(Ed25519Provider.NAME);
        }
    }
}
