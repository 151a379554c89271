/*
 * Adapts Tink's KeyParser interface to one of several Tink proto key parsers, chosen by the kind
 * byte fixed at construction. Each call passes the serialization and the SecretKeyAccess token
 * straight through and returns the parsed Key. Any GeneralSecurityException from the chosen parser
 * propagates unchanged. Kinds 0 to 11 each select one named parser, and in each signature family a
 * private-key kind is followed by its public-key kind.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.mac.subtle.AesCmacProtoSerialization;
import com.google.crypto.tink.prf.subtle.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.signature.subtle.CompositeMlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.Ed25519ProtoSerialization;
import com.google.crypto.tink.signature.subtle.MlDsaProtoSerialization;
import com.google.crypto.tink.signature.subtle.SlhDsaProtoSerialization;
import com.google.crypto.tink.streamingaead.subtle.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.subtle.AesGcmHkdfStreamingProtoSerialization;

import java.security.GeneralSecurityException;

public final class ProtoKeyParser implements ProtoBasedConfigurationBuilder.KeyParser {
    /**
     * Read on every call and never checked, so an unlisted value still selects a parser rather
     * than raising an error.
     */
    public final byte kind;

    public ProtoKeyParser(byte b) {
        this.kind = b;
    }

    @Override
    public final Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess)
            throws GeneralSecurityException {
        // For example, kind 9 parses an Ed25519 private key and kind 10 the matching public key.
        switch (this.kind) {
            case 0:
                return LegacyKmsEnvelopeAeadProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            case 1:
                return AesCmacProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            case 2:
                return AesCmacPrfProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            case 3:
                return MlDsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            case 4:
                // Public-key parsers also receive the access token, because every case shares the
                // one parseKey signature.
                return MlDsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            case 5:
                return SlhDsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            case 6:
                return SlhDsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            case 7:
                return CompositeMlDsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            case 8:
                return CompositeMlDsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            case 9:
                return Ed25519ProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            case 10:
                return Ed25519ProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            case 11:
                return AesGcmHkdfStreamingProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            // Every value outside 0 to 11, negatives included, falls through to the AES-CTR-HMAC
            // streaming parser.
            default:
                return AesCtrHmacStreamingProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
        }
    }
}
