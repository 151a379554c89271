package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The JCA provider order for the KeyFactory algorithms that SSH looks up without naming a
 * provider. HavenApp.onCreate moves AndroidKeyStore to the end when it serves one of them, and
 * registers the bundled BouncyCastle when reordering alone leaves some to AndroidKeyStore.
 */
public final class KeyProviderRegistry implements CryptoProviderInstaller {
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
     * Adds the bundled BouncyCastle at the end of the list; a provider already there under its name
     * (the platform's, or one added before) is taken out and the bundled one added in its place.
     * False only when it could not be added (TaggedDispatcher tag 26).
     */
    public final boolean registerBouncyCastle() {
        return (Boolean) new TaggedDispatcher(0, this, KeyProviderRegistry.class, "registerBouncyCastle",
                "registerBouncyCastle()Z", 0, (byte) 26).produce();
    }
}
