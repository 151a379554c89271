package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.Prf;
import com.google.crypto.tink.prf.subtle.HkdfPrf;

import java.security.GeneralSecurityException;

/** Tink's 2026 PRF configuration's HKDF constructor: no FIPS mode, a 32-byte key at least, SHA-256 or SHA-512. */
public final class HkdfPrfChecks {
    private HkdfPrfChecks() {
    }

    public static Prf create(HkdfPrfKey key) throws GeneralSecurityException {
        if (TinkFipsUtil.useOnlyFips()) {
            throw new GeneralSecurityException("Cannot use HkdfPrf in FIPS mode");
        }
        HkdfPrfParameters parameters = key.getParameters();
        if (parameters.getKeySizeBytes() < 32) {
            throw new GeneralSecurityException("HkdfPrf key size must be at least 32");
        }
        if (parameters.getHashType() != HkdfPrfParameters.HashType.SHA256
                && parameters.getHashType() != HkdfPrfParameters.HashType.SHA512) {
            throw new GeneralSecurityException("HkdfPrf hash type must be SHA256 or SHA512");
        }
        return HkdfPrf.create(key);
    }
}
