/*
 * Dispatches Tink key serialization on the keyType byte fixed at construction, so a single class
 * serves thirteen key kinds. Each case casts the key to its concrete type and calls the matching
 * ProtoSerialization helper with the given SecretKeyAccess. The signature schemes have separate
 * cases for private and public keys.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.subtle.AesCmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.subtle.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.signature.CompositeMlDsaPrivateKey;
import com.google.crypto.tink.signature.CompositeMlDsaPublicKey;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.SlhDsaPrivateKey;
import com.google.crypto.tink.signature.SlhDsaPublicKey;
import com.google.crypto.tink.signature.subtle.CompositeMlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.Ed25519ProtoSerialization;
import com.google.crypto.tink.signature.subtle.MlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.SlhDsaProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.subtle.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.subtle.AesGcmHkdfStreamingProtoSerialization;

import java.security.GeneralSecurityException;

public final class ProtoKeySerializer implements ProtoBasedConfigurationBuilder.KeySerializer {
    public final byte keyType;

    /**
     * The byte is stored unchecked; its value alone decides which branch serializeKey takes on
     * every call.
     */
    public ProtoKeySerializer(byte keyType) {
        this.keyType = keyType;
    }

    @Override
    public final ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // keyType selects the kind: 0 is legacy KMS envelope AEAD, 1 is AES-CMAC, 2 is AES-CMAC
        // PRF, 3 to 10 are private and public pairs for ML-DSA, SLH-DSA, composite ML-DSA and
        // Ed25519, and 11 is AES-GCM-HKDF streaming.
        switch (this.keyType) {
            case 0:
                // A key of the wrong concrete type makes the cast throw ClassCastException rather
                // than GeneralSecurityException, so keyType must match the keys this instance
                // receives.
                return LegacyKmsEnvelopeAeadProtoSerialization.serializeKey((LegacyKmsEnvelopeAeadKey) key, access);
            case 1:
                return AesCmacProtoSerialization.serializeKey((AesCmacKey) key, access);
            case 2:
                return AesCmacPrfProtoSerialization.serializeKey((AesCmacPrfKey) key, access);
            case 3:
                // The odd cases from 3 to 9 take private keys and the even cases from 4 to 10 take
                // the public key of the same scheme, so swapping the two fails the cast.
                return MlDsaProtoSerialization.serializePrivateKey((MlDsaPrivateKey) key, access);
            case 4:
                return MlDsaProtoSerialization.serializePublicKey((MlDsaPublicKey) key, access);
            case 5:
                return SlhDsaProtoSerialization.serializePrivateKey((SlhDsaPrivateKey) key, access);
            case 6:
                return SlhDsaProtoSerialization.serializePublicKey((SlhDsaPublicKey) key, access);
            case 7:
                return CompositeMlDsaProtoSerialization.serializePrivateKey((CompositeMlDsaPrivateKey) key, access);
            case 8:
                return CompositeMlDsaProtoSerialization.serializePublicKey((CompositeMlDsaPublicKey) key, access);
            case 9:
                return Ed25519ProtoSerialization.serializePrivateKey((Ed25519PrivateKey) key, access);
            case 10:
                return Ed25519ProtoSerialization.serializePublicKey((Ed25519PublicKey) key, access);
            case 11:
                return AesGcmHkdfStreamingProtoSerialization.serializeKey((AesGcmHkdfStreamingKey) key, access);
            default:
                // Any keyType outside 0 to 11, including negative values, reaches this case and
                // expects an AesCtrHmacStreamingKey.
                return AesCtrHmacStreamingProtoSerialization.serializeKey((AesCtrHmacStreamingKey) key, access);
        }
    }
}
