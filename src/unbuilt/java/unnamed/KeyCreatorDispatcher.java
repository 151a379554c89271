/*
 * Implements Tink's KeyCreator by routing each createKey call to one fixed key-generation
 * function, chosen by the variant byte given at construction. The Parameters argument is cast to
 * the type that function expects, and idRequirement is passed through unchanged, including when it
 * is null. One dispatcher serves one parameter type, so each variant must be paired with matching
 * parameters. A mismatched type fails the cast with ClassCastException before any key is made.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AeadConfig2026;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.DeterministicAeadConfig2026;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.EciesKeyCreator;
import com.google.crypto.tink.hybrid.internal.HpkeKeyCreator;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.jwt.JwtConfig2026;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtMlDsaParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.internal.JwtEcdsaKeyCreator;
import com.google.crypto.tink.jwt.internal.JwtMlDsaKeyCreator;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.internal.EcdsaKeyCreator;
import com.google.crypto.tink.signature.internal.Ed25519KeyCreator;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.security.GeneralSecurityException;

public final class KeyCreatorDispatcher implements KeyCreator {
    /**
     * Handled values are 0 to 28; any other value, negative ones included, falls to the default
     * branch.
     */
    public final byte variant;
    public KeyCreatorDispatcher(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Key createKey(Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        byte variant = this.variant;
        switch (variant) {
            // Default: ECDSA keys for JWT, reached by every variant outside 0 to 28.
            default:
                return JwtEcdsaKeyCreator.createKey(
                        (JwtEcdsaParameters) parameters, idRequirement);
            // Cases 28 down to 25 cover the other JWT key types: ML-DSA, RSA-SSA-PSS,
            // RSA-SSA-PKCS1 and HMAC.
            case 28:
                return JwtMlDsaKeyCreator.createKey(
                        (JwtMlDsaParameters) parameters, idRequirement);
            case 27:
                return JwtConfig2026.f((JwtRsaSsaPssParameters) parameters, idRequirement);
            case 26:
                return JwtConfig2026.d((JwtRsaSsaPkcs1Parameters) parameters, idRequirement);
            case 25:
                return JwtConfig2026.b((JwtHmacParameters) parameters, idRequirement);
            // Cases 24 to 18 cover HPKE, HMAC PRF, HMAC, HKDF PRF, Ed25519, ECIES and ECDSA, in
            // that order.
            case 24:
                return HpkeKeyCreator.createKey((HpkeParameters) parameters, idRequirement);
            case 23:
                return HmacPrfKeyManager.c((HmacPrfParameters) parameters, idRequirement);
            case 22:
                return HmacKeyManager.createNewHmacKey((HmacParameters) parameters, idRequirement);
            case 21:
                return HkdfPrfKeyManager.a((HkdfPrfParameters) parameters, idRequirement);
            case 20:
                // For example, new KeyCreatorDispatcher((byte) 20) turns Ed25519Parameters into a
                // key through Ed25519KeyCreator.createKey, while passing EcdsaParameters to it
                // throws ClassCastException.
                return Ed25519KeyCreator.createKey((Ed25519Parameters) parameters, idRequirement);
            case 19:
                return EciesKeyCreator.createKey((EciesParameters) parameters, idRequirement);
            case 18:
                return EcdsaKeyCreator.createKey((EcdsaParameters) parameters, idRequirement);
            // Cases 17 and 15 both take AesSivParameters but call different creators,
            // DeterministicAeadConfig2026.a and AesSivKeyManager.newKey; the variant alone decides
            // which one runs.
            case 17:
                return DeterministicAeadConfig2026.a((AesSivParameters) parameters, idRequirement);
            // Several other parameter types also reach two creators this way: ChaCha20Poly1305 (16
            // and 1), AesGcmSiv (14 and 0), AesGcm (13 and 4), AesEax (11 and 5) and
            // AesCtrHmacAead (9 and 6).
            case 16:
                return ChaCha20Poly1305KeyManager.createChaChaKey(
                        (ChaCha20Poly1305Parameters) parameters, idRequirement);
            case 15:
                return AesSivKeyManager.newKey((AesSivParameters) parameters, idRequirement);
            case 14:
                return AesGcmSivKeyManager.a((AesGcmSivParameters) parameters, idRequirement);
            case 13:
                return AesGcmKeyManager.c((AesGcmParameters) parameters, idRequirement);
            case 12:
                // Cases 12 and 10 make streaming AEAD keys; cases 8 and 7 make AES-CMAC PRF and
                // AES-CMAC MAC keys.
                return AesGcmHkdfStreamingKeyManager.a(
                        (AesGcmHkdfStreamingParameters) parameters, idRequirement);
            case 11:
                return AesEaxKeyManager.c((AesEaxParameters) parameters, idRequirement);
            case 10:
                return AesCtrHmacStreamingKeyManager.e(
                        (AesCtrHmacStreamingParameters) parameters, idRequirement);
            case 9:
                return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey(
                        (AesCtrHmacAeadParameters) parameters, idRequirement);
            case 8:
                return AesCmacPrfKeyManager.b((AesCmacPrfParameters) parameters, idRequirement);
            case 7:
                return AesCmacKeyManager.a((AesCmacParameters) parameters, idRequirement);
            // Cases 6 down to 0 all go through AeadConfig2026, one method per AEAD parameter type,
            // including XAesGcm (3) and XChaCha20Poly1305 (2).
            case 6:
                return AeadConfig2026.f((AesCtrHmacAeadParameters) parameters, idRequirement);
            case 5:
                return AeadConfig2026.e((AesEaxParameters) parameters, idRequirement);
            case 4:
                return AeadConfig2026.d((AesGcmParameters) parameters, idRequirement);
            case 3:
                return AeadConfig2026.a((XAesGcmParameters) parameters, idRequirement);
            case 2:
                return AeadConfig2026.b((XChaCha20Poly1305Parameters) parameters, idRequirement);
            case 1:
                return AeadConfig2026.g((ChaCha20Poly1305Parameters) parameters, idRequirement);
            case 0:
                return AeadConfig2026.c((AesGcmSivParameters) parameters, idRequirement);
        }
    }
}
