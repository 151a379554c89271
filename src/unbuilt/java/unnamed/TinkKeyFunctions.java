package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.jwt.JwtHmacKey;
import com.google.crypto.tink.jwt.JwtMlDsaParameters;
import com.google.crypto.tink.jwt.JwtMlDsaPrivateKey;
import com.google.crypto.tink.jwt.JwtMlDsaPublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1PublicKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPrivateKey;
import com.google.crypto.tink.jwt.JwtRsaSsaPssPublicKey;
import com.google.crypto.tink.jwt.internal.JwtMlDsaProtoSerialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.jwt.internal.JwtRsaSsaPssProtoSerialization;
import com.google.crypto.tink.jwt.subtle.JwtHmacProtoSerialization;
import com.google.crypto.tink.keyderivation.internal.KeyDerivationConfig2026;
import com.google.crypto.tink.keyderivation.internal.PrfBasedKeyDeriver;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.subtle.prf.HkdfStreamingPrf;
import com.google.crypto.tink.subtle.prf.StreamingPrf;

import java.security.GeneralSecurityException;

/**
 * One instance per kind byte serves as whichever Tink function that kind selects. Every switch
 * sends kinds it does not list to its default branch, so a wrong kind fails on a cast or parses as
 * another type.
 */
public final class TinkKeyFunctions implements
        KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction,
        ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction,
        PrfBasedKeyDeriver.PrfGetter,
        KeyFunctionsMarker {

    /**
     * Fixed at construction. Each method reads only its own codes, for example serializeKey uses
     * 0, 4, 6, 10, 12, 17 and 19.
     */
    public final byte kind;

    public TinkKeyFunctions(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean isExtendable() { return false; }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Only 14, 22 and 23 have their own branch. Any other kind takes the envelope AEAD branch,
        // and a key of another class throws ClassCastException there.
        return switch (kind) {
            case 14 -> JwtRsaSsaPkcs1SignKeyManager.createFullPrimitive((JwtRsaSsaPkcs1PrivateKey) key);
            case 22 -> HkdfStreamingPrf.create((HkdfPrfKey) key);
            case 23 -> KmsAeadKeyManager.a((LegacyKmsAeadKey) key);
            default -> KmsEnvelopeAeadKeyManager.b((LegacyKmsEnvelopeAeadKey) key);
        };
    }

    @Override
    public StreamingPrf get(Key key) throws GeneralSecurityException {
        // Ignores kind, so every instance returns the same PRF for a given key.
        return KeyDerivationConfig2026.p(key);
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // Any kind not listed, including the serializer codes, is parsed as an RSA-SSA-PSS private
        // key.
        return switch (kind) {
            case 1 -> JwtHmacProtoSerialization.parseKey(serialization, access);
            case 5 -> JwtMlDsaProtoSerialization.parsePublicKey(serialization, access);
            case 7 -> JwtMlDsaProtoSerialization.parsePrivateKey(serialization, access);
            case 11 -> JwtRsaSsaPkcs1ProtoSerialization.parsePublicKey(serialization, access);
            case 13 -> JwtRsaSsaPkcs1ProtoSerialization.parsePrivateKey(serialization, access);
            case 18 -> JwtRsaSsaPssProtoSerialization.parsePublicKey(serialization, access);
            default -> JwtRsaSsaPssProtoSerialization.parsePrivateKey(serialization, access);
        };
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        // Unlisted kinds are parsed as legacy KMS envelope AEAD parameters.
        return switch (kind) {
            case 3 -> JwtMlDsaProtoSerialization.parseParameters(serialization);
            case 9 -> JwtRsaSsaPkcs1ProtoSerialization.parseParameters(serialization);
            case 16 -> JwtRsaSsaPssProtoSerialization.parseParameters(serialization);
            default -> LegacyKmsEnvelopeAeadProtoSerialization.parseParameters(serialization);
        };
    }

    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Each cast must match the kind. A mismatched key class throws ClassCastException, not
        // GeneralSecurityException.
        return switch (kind) {
            case 0 -> JwtHmacProtoSerialization.serializeKey((JwtHmacKey) key, access);
            case 4 -> JwtMlDsaProtoSerialization.serializePublicKey((JwtMlDsaPublicKey) key, access);
            case 6 -> JwtMlDsaProtoSerialization.serializePrivateKey((JwtMlDsaPrivateKey) key, access);
            case 10 -> JwtRsaSsaPkcs1ProtoSerialization.serializePublicKey((JwtRsaSsaPkcs1PublicKey) key, access);
            case 12 -> JwtRsaSsaPkcs1ProtoSerialization.serializePrivateKey((JwtRsaSsaPkcs1PrivateKey) key, access);
            case 17 -> JwtRsaSsaPssProtoSerialization.serializePublicKey((JwtRsaSsaPssPublicKey) key, access);
            case 19 -> JwtRsaSsaPssProtoSerialization.serializePrivateKey((JwtRsaSsaPssPrivateKey) key, access);
            default -> LegacyKmsEnvelopeAeadProtoSerialization.serializeKey((LegacyKmsEnvelopeAeadKey) key, access);
        };
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        return switch (kind) {
            case 2 -> JwtMlDsaProtoSerialization.serializeParameters((JwtMlDsaParameters) parameters);
            case 8 -> JwtRsaSsaPkcs1ProtoSerialization.serializeParameters((JwtRsaSsaPkcs1Parameters) parameters);
            case 15 -> JwtRsaSsaPssProtoSerialization.serializeParameters((JwtRsaSsaPssParameters) parameters);
            default -> LegacyKmsEnvelopeAeadProtoSerialization.serializeParameters((LegacyKmsEnvelopeAeadParameters) parameters);
        };
    }

    /**
     * Always throws. With maxLength 32 the message reads "only supports a total output of 32
     * bytes".
     */
    public static void throwFixedOutputLength(int maxLength, Object param) {
        throw new IllegalArgumentException(("This parameter " + param + " only supports a total output of " + (maxLength) + " bytes. This is not an extendable function."));
    }
}
