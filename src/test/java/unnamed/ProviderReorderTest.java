package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProviderReorderTest {

    /** Stands for the platform's AndroidKeyStore, which serves KeyFactory EC. */
    static final class KeystoreLike extends Provider {
        KeystoreLike() {
            super("AndroidKeyStore", "1.0", "keystore stand-in");
            put("KeyFactory.EC", EcFactory.class.getName());
        }
    }

    /** The stand-in's KeyFactory: hands on to the JDK's EC factory. */
    public static final class EcFactory extends KeyFactorySpi {
        private final KeyFactory jdk;

        public EcFactory() throws GeneralSecurityException {
            jdk = KeyFactory.getInstance("EC", "SunEC");
        }

        @Override protected PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
            return jdk.generatePublic(spec);
        }

        @Override protected PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
            return jdk.generatePrivate(spec);
        }

        @Override protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> type) throws InvalidKeySpecException {
            return jdk.getKeySpec(key, type);
        }

        @Override protected Key engineTranslateKey(Key key) throws InvalidKeyException {
            return jdk.translateKey(key);
        }
    }

    private final List<Provider> removed = new ArrayList<>();

    /** Starts from a provider list without composite ML-DSA, as on a device whose platform lacks it. */
    @Before
    public void startWithoutCompositeMldsa() {
        Provider[] serving = Security.getProviders("Signature." + MldsaProviderAvailability.bundled.get(0));
        for (Provider provider : serving == null ? new Provider[0] : serving) {
            removed.add(provider);
            Security.removeProvider(provider.getName());
        }
        Provider bouncyCastle = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        if (bouncyCastle != null) {
            removed.add(bouncyCastle);
            Security.removeProvider(bouncyCastle.getName());
        }
    }

    @After
    public void restore() {
        Security.removeProvider("AndroidKeyStore");
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        for (Provider provider : removed) {
            Security.addProvider(provider);
        }
    }

    @Test
    public void moveToEndLeavesAndroidKeyStoreBehindTheOthers() {
        Security.insertProviderAt(new KeystoreLike(), 1);
        KeyProviderRegistry registry = KeyProviderRegistry.INSTANCE;
        assertEquals("AndroidKeyStore", registry.providerFor("EC"));

        assertTrue(registry.moveToEnd("AndroidKeyStore"));

        Provider[] order = Security.getProviders();
        assertEquals("AndroidKeyStore", order[order.length - 1].getName());
        assertNotEquals("AndroidKeyStore", registry.providerFor("EC"));
        assertFalse(registry.moveToEnd("NoSuchProvider"));
    }

    /** A platform provider under BouncyCastle's name (it serves no composite ML-DSA) gives way to the bundled one. */
    @Test
    public void compositeMldsaResolvesOnceBundledBouncyCastleReplacesAProviderOfItsName() {
        Security.addProvider(new Provider(BouncyCastleProvider.PROVIDER_NAME, "1.0", "platform stand-in") {
        });
        MldsaProviderAvailability mldsa = MldsaProviderAvailability.INSTANCE;
        String service = MldsaProviderAvailability.bundled.get(0);
        assertFalse(mldsa.serviceResolves(service));

        assertTrue(mldsa.registerBouncyCastle());
        assertTrue(Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) instanceof BouncyCastleProvider);
        for (String each : MldsaProviderAvailability.bundled) {
            assertTrue(each, mldsa.serviceResolves(each));
        }
    }
}
