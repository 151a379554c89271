/*
 * Adapter that links a Tink PRF-based key-derivation config to two Tink callback interfaces: one
 * builds a primitive from a key, and the other creates a key from random input. constructPrimitive
 * passes the config and key to a static helper, while createKeyFromRandomness calls the config
 * directly. The same config therefore governs both paths.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationKey;
import com.google.crypto.tink.keyderivation.internal.KeyDerivationConfig2026;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDerivationKeyConfig;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDeriver;

import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class PrfKeyDeriverAdapter implements PrfBasedKeyDeriver.KeyFromRandomness, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final PrfBasedKeyDerivationKeyConfig config;

    public PrfKeyDeriverAdapter(PrfBasedKeyDerivationKeyConfig prfBasedKeyDerivationKeyConfig) {
        this.config = prfBasedKeyDerivationKeyConfig;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Casts the generic key first, so a key of any other type fails with ClassCastException
        // before the helper runs.
        return KeyDerivationConfig2026.i(this.config, (PrfBasedKeyDerivationKey) key);
    }

    @Override
    public Key createKeyFromRandomness(Parameters parameters, InputStream inputStream, Integer num, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Passes the parameters, stream, Integer argument and access token through unchanged.
        return this.config.createKeyFromRandomness(parameters, inputStream, num, secretKeyAccess);
    }
}
