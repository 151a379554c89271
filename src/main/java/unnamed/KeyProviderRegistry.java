package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The JCA provider order for the KeyFactory algorithms that SSH looks up without naming a
 * provider. HavenApp.onCreate moves AndroidKeyStore to the end when it serves one of them, and
 * registers the bundled BouncyCastle when reordering alone leaves some to AndroidKeyStore.
 */
public final class KeyProviderRegistry {
    public static final KeyProviderRegistry INSTANCE = new KeyProviderRegistry();

    /** The KeyFactory algorithms SSH keys are read with. */
    public static final List<String> providers =
            Collections.unmodifiableList(Arrays.asList("RSA", "EC", "Ed25519", "X25519", "DH"));

    private KeyProviderRegistry() {
    }

    /** Name of the provider an unpinned KeyFactory lookup lands on, or null when none serves it. */
    public final String providerFor(String algorithm) {
        try {
            return KeyFactory.getInstance(algorithm).getProvider().getName();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Moves the named provider behind all others; false when no provider has that name. */
    public final boolean moveToEnd(String name) {
        Provider provider = Security.getProvider(name);
        if (provider == null) {
            return false;
        }
        Security.removeProvider(name);
        return Security.addProvider(provider) != -1;
    }

    /**
     * Adds the bundled BouncyCastle at the end of the list, in place of a platform provider of the
     * same name. False when the bundled one is registered already or could not be added.
     */
    public final boolean registerBouncyCastle() {
        Provider present = Security.getProvider(BouncyCastleProvider.PROVIDER_NAME);
        if (present instanceof BouncyCastleProvider) {
            return false;
        }
        if (present != null) {
            Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        }
        return Security.addProvider(new BouncyCastleProvider()) != -1;
    }
}
