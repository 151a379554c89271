package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Whether the composite ML-DSA signatures resolve through JCA. HavenApp.onCreate registers the
 * bundled BouncyCastle when one of them does not (the platform's BouncyCastle has none).
 */
public final class MldsaProviderAvailability implements ProviderHolder {
    public static final MldsaProviderAvailability INSTANCE = new MldsaProviderAvailability();

    /** The composite ML-DSA signature services the bundled BouncyCastle serves. */
    public static final List<String> bundled = Collections.unmodifiableList(Arrays.asList(
            "MLDSA44-Ed25519-SHA512", "MLDSA65-Ed25519-SHA512", "MLDSA87-Ed448-SHAKE256",
            "MLDSA44-ECDSA-P256-SHA256", "MLDSA65-ECDSA-P384-SHA512", "MLDSA87-ECDSA-P384-SHA512"));

    private MldsaProviderAvailability() {
    }

    /** True when an unpinned Signature lookup finds the service. */
    public final boolean serviceResolves(String service) {
        try {
            Signature.getInstance(service);
            return true;
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** Registers the bundled BouncyCastle in place of a provider of its name (TaggedDispatcher tag 24). */
    public final boolean registerBouncyCastle() {
        return (Boolean) new TaggedDispatcher(0, this, MldsaProviderAvailability.class, "registerBouncyCastle",
                "registerBouncyCastle()Z", 0, (byte) 24).produce();
    }
}
