/*
 * Serializes Tink key parameters to their protobuf form for a proto-based configuration. Each
 * instance is bound to one parameters type by kind, and serializeParameters casts its argument to
 * that type and hands it to the matching static serializeParameters. Kinds 0 to 28 each have their
 * own case, covering AEAD, deterministic AEAD, streaming AEAD, MAC, PRF, signature, hybrid and JWT
 * types, and any other kind falls to composite ML-DSA. Passing parameters of another type throws
 * ClassCastException rather than GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.subtle.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesEaxProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.subtle.AesGcmSivProtoSerialization;
import com.google.crypto.tink.aead.subtle.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.aead.subtle.XAesGcmProtoSerialization;
import com.google.crypto.tink.aead.subtle.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.subtle.AesSivProtoSerialization;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.subtle.EciesProtoSerialization;
import com.google.crypto.tink.hybrid.subtle.HpkeProtoSerialization;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtMlDsaParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.subtle.JwtEcdsaProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtHmacProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtMlDsaProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.subtle.AesCmacProtoSerialization;
import com.google.crypto.tink.mac.subtle.HmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.prf.subtle.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.prf.subtle.HkdfPrfProtoSerialization;
import com.google.crypto.tink.prf.subtle.HmacPrfProtoSerialization;
import com.google.crypto.tink.signature.CompositeMlDsaParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.subtle.CompositeMlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.EcdsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.Ed25519ProtoSerialization;
import com.google.crypto.tink.signature.subtle.MlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.subtle.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.signature.subtle.SlhDsaProtoSerialization;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;

import java.security.GeneralSecurityException;

public final class ProtoParametersSerializer implements ProtoBasedConfigurationBuilder.ParametersSerializer {
    /**
     * Fixed per instance, so an instance built with kind 5, for example, accepts only
     * HmacParameters.
     */
    public final byte kind;

    /**
     * Takes the raw kind byte with no range check; an out-of-range value selects the default case.
     */
    public ProtoParametersSerializer(byte b) {
        this.kind = b;
    }

    // Dispatches to the proto serialization matching the parameters type selected by kind.
    @Override
    public final ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // No instanceof check comes before the cast, so a mismatched Parameters subclass surfaces
        // as ClassCastException; GeneralSecurityException can come only from the serializer
        // called.
        switch (this.kind) {
            // Kinds 0 to 4 are AEAD types: AES-EAX, ChaCha20-Poly1305, XChaCha20-Poly1305,
            // X-AES-GCM and AES-GCM-SIV.
            case 0:
                return AesEaxProtoSerialization.serializeParameters((AesEaxParameters) parameters);
            case 1:
                return ChaCha20Poly1305ProtoSerialization.serializeParameters((ChaCha20Poly1305Parameters) parameters);
            case 2:
                return XChaCha20Poly1305ProtoSerialization.serializeParameters((XChaCha20Poly1305Parameters) parameters);
            case 3:
                return XAesGcmProtoSerialization.serializeParameters((XAesGcmParameters) parameters);
            case 4:
                return AesGcmSivProtoSerialization.serializeParameters((AesGcmSivParameters) parameters);
            // Kind 5 is the HMAC MAC and kind 6 the HMAC PRF; they take distinct parameter classes
            // even though both are HMAC-based.
            case 5:
                return HmacProtoSerialization.serializeParameters((HmacParameters) parameters);
            case 6:
                return HmacPrfProtoSerialization.serializeParameters((HmacPrfParameters) parameters);
            // Kinds 7 to 9 serialize the ECDSA, RSA-SSA-PKCS1 and RSA-SSA-PSS signature
            // parameters.
            case 7:
                return EcdsaProtoSerialization.serializeParameters((EcdsaParameters) parameters);
            case 8:
                return RsaSsaPkcs1ProtoSerialization.serializeParameters((RsaSsaPkcs1Parameters) parameters);
            case 9:
                return RsaSsaPssProtoSerialization.serializeParameters((RsaSsaPssParameters) parameters);
            // Kinds 10 and 11 return to AEAD with AES-CTR-HMAC and AES-GCM.
            case 10:
                return AesCtrHmacAeadProtoSerialization.serializeParameters((AesCtrHmacAeadParameters) parameters);
            case 11:
                return AesGcmProtoSerialization.serializeParameters((AesGcmParameters) parameters);
            // Kind 12 is deterministic AEAD (AES-SIV), from the daead package.
            case 12:
                return AesSivProtoSerialization.serializeParameters((AesSivParameters) parameters);
            // Kinds 13 and 14 cover hybrid encryption: ECIES and HPKE.
            case 13:
                return EciesProtoSerialization.serializeParameters((EciesParameters) parameters);
            case 14:
                return HpkeProtoSerialization.serializeParameters((HpkeParameters) parameters);
            // Kinds 15 to 19 are JWT variants, separate from the plain signature and MAC kinds
            // because the JWT parameters are separate classes.
            case 15:
                return JwtRsaSsaPkcs1ProtoSerialization.serializeParameters((JwtRsaSsaPkcs1Parameters) parameters);
            case 16:
                return JwtRsaSsaPssProtoSerialization.serializeParameters((JwtRsaSsaPssParameters) parameters);
            case 17:
                return JwtMlDsaProtoSerialization.serializeParameters((JwtMlDsaParameters) parameters);
            case 18:
                return JwtHmacProtoSerialization.serializeParameters((JwtHmacParameters) parameters);
            case 19:
                return JwtEcdsaProtoSerialization.serializeParameters((JwtEcdsaParameters) parameters);
            // Takes the same XChaCha20Poly1305Parameters type as kind 2 but uses the serializer in
            // aead.internal. It is written with its full package because the simple name is
            // already imported from aead.subtle.
            case 20:
                return com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization.serializeParameters((XChaCha20Poly1305Parameters) parameters);
            // Kind 21 is the HKDF PRF.
            case 21:
                return HkdfPrfProtoSerialization.serializeParameters((HkdfPrfParameters) parameters);
            // Kind 22 is the only streaming AEAD kind, AES-GCM-HKDF.
            case 22:
                return AesGcmHkdfStreamingProtoSerialization.serializeParameters((AesGcmHkdfStreamingParameters) parameters);
            // Kind 23 is Ed25519 signing.
            case 23:
                return Ed25519ProtoSerialization.serializeParameters((Ed25519Parameters) parameters);
            // Kind 24 is the legacy KMS envelope AEAD, whose serializer sits in the aead package
            // rather than a subtle one.
            case 24:
                return LegacyKmsEnvelopeAeadProtoSerialization.serializeParameters((LegacyKmsEnvelopeAeadParameters) parameters);
            // Kind 25 is AES-CMAC as a MAC and kind 26 is AES-CMAC as a PRF; as with the HMAC
            // pair, they use separate parameter classes.
            case 25:
                return AesCmacProtoSerialization.serializeParameters((AesCmacParameters) parameters);
            case 26:
                return AesCmacPrfProtoSerialization.serializeParameters((AesCmacPrfParameters) parameters);
            // Kinds 27 and 28 are the ML-DSA and SLH-DSA signature schemes.
            case 27:
                return MlDsaProtoSerialization.serializeParameters((MlDsaParameters) parameters);
            case 28:
                return SlhDsaProtoSerialization.serializeParameters((SlhDsaParameters) parameters);
            // Every other byte value, including negatives and anything above 28, takes the
            // composite ML-DSA path, so a wrong kind shows up as a ClassCastException against
            // CompositeMlDsaParameters.
            default:
                return CompositeMlDsaProtoSerialization.serializeParameters((CompositeMlDsaParameters) parameters);
        }
    }
}
