/*
 * Lets Tink derive keys of nine kinds through one class. keyType picks which key manager's static
 * factory reads key material from the randomness stream, and the parameters, optional id
 * requirement and secret access pass through untouched. Values 0 to 7 select AES-CTR-HMAC AEAD,
 * AES-GCM-HKDF streaming, AES-GCM, AES-GCM-SIV, AES-SIV, Ed25519, HMAC and HMAC PRF, and every
 * other byte selects XChaCha20-Poly1305. The parameters must be of the type the chosen branch
 * casts to, or a ClassCastException results.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.MutableKeyDerivationRegistry;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class InsecureKeyCreatorByType implements MutableKeyDerivationRegistry.InsecureKeyCreator {
    /**
     * Fixed per instance; negative values and values above 7 fall to the default branch.
     */
    public final byte keyType;

    public InsecureKeyCreatorByType(byte keyType) {
        this.keyType = keyType;
    }

    @Override
    public final Key createKeyFromRandomness(Parameters parameters, InputStream inputStream, Integer num, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.keyType) {
            case 0:
                return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKeyFromRandomness((AesCtrHmacAeadParameters) parameters, inputStream, num, secretKeyAccess);
            case 1:
                return AesGcmHkdfStreamingKeyManager.createAesGcmHkdfStreamingKeyFromRandomness((AesGcmHkdfStreamingParameters) parameters, inputStream, num, secretKeyAccess);
            case 2:
                return AesGcmKeyManager.createAesGcmKeyFromRandomness((AesGcmParameters) parameters, inputStream, num, secretKeyAccess);
            case 3:
                return AesGcmSivKeyManager.createAesGcmSivKeyFromRandomness((AesGcmSivParameters) parameters, inputStream, num, secretKeyAccess);
            case 4:
                // AES-SIV here is the deterministic AEAD from the daead package, unlike
                // AES-GCM-SIV, which is a regular AEAD.
                return AesSivKeyManager.createAesSivKeyFromRandomness((AesSivParameters) parameters, inputStream, num, secretKeyAccess);
            case 5:
                // Ed25519 yields a signing private key, not a symmetric key.
                return Ed25519PrivateKeyManager.createEd25519KeyFromRandomness((Ed25519Parameters) parameters, inputStream, num, secretKeyAccess);
            case 6:
                return HmacKeyManager.createHmacKeyFromRandomness((HmacParameters) parameters, inputStream, num, secretKeyAccess);
            case 7:
                // HMAC PRF takes the PRF package's parameters rather than the MAC parameters of
                // case 6, although the factory names match.
                return HmacPrfKeyManager.createHmacKeyFromRandomness((HmacPrfParameters) parameters, inputStream, num, secretKeyAccess);
            default:
                // Because the default covers every other byte, an unexpected type value builds an
                // XChaCha20-Poly1305 key or fails the cast.
                return XChaCha20Poly1305KeyManager.createXChaChaKeyFromRandomness((XChaCha20Poly1305Parameters) parameters, inputStream, num, secretKeyAccess);
        }
    }
}
