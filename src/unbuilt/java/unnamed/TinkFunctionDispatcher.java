/*
 * Implements several of Tink's internal function interfaces in one class, each method switching on
 * the same kind byte. Depending on the method, it builds a primitive, returns a value from key
 * manager or parameters classes, or parses or serializes keys and parameters. Between them these
 * cover AES-SIV, ECDSA, ECIES and Ed25519. Each method handles only a few kinds and sends every
 * other kind to its default branch. transform returns its input unchanged.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.DeterministicAeadConfig2026;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.Ed25519Sign;

import java.security.GeneralSecurityException;

public final class TinkFunctionDispatcher implements PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, KeySerializer.KeySerializationFunction, TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction, KeyParser.KeyParsingFunction, FloatMapper {
    /**
     * Shared by all methods, though the same number means different things in each: 9 parses an
     * ECDSA public key in parseKey but builds an Ed25519 signer in constructPrimitive.
     */
    public final byte kind;

    public TinkFunctionDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Always throws: the message is the text followed by the value, so fail(3, "kind ") throws
     * with "kind 3".
     */
    public static void fail(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                // The key is cast to the expected class, so a key of another type fails with
                // ClassCastException before any primitive is built.
                return DeterministicAeadConfig2026.b((AesSivKey) key);
            case 1:
                return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            default:
                // The listed cases share the default, so every kind except 0, 1, 18 and 19 builds
                // an Ed25519 signer.
                return Ed25519Sign.create((Ed25519PrivateKey) key);
            case 18:
                // 18 and 19 are the two ECIES hybrid directions: decryption from a private key and
                // encryption from a public key.
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            case 19:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() throws GeneralSecurityException {
        switch (this.kind) {
            // Kinds 12 and 13 call EcdsaSignKeyManager, 14 to 17 EciesAeadHkdfPrivateKeyManager,
            // 20 EciesParameters and 27 Ed25519PrivateKeyManager.a; any other kind gets
            // Ed25519PrivateKeyManager.b.
            case 12:
                return EcdsaSignKeyManager.b();
            case 13:
                return EcdsaSignKeyManager.a();
            case 14:
                return EciesAeadHkdfPrivateKeyManager.b();
            case 15:
                return EciesAeadHkdfPrivateKeyManager.a();
            case 16:
                return EciesAeadHkdfPrivateKeyManager.c();
            case 17:
                return EciesAeadHkdfPrivateKeyManager.d();
            case 20:
                return EciesParameters.a();
            case 27:
                return Ed25519PrivateKeyManager.a();
            default:
                return Ed25519PrivateKeyManager.b();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 9:
                // Only 9, 11 and 24 pick their own parser; any other kind parses an ECIES private
                // key.
                return EcdsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            case 11:
                return EcdsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            case 24:
                return EciesProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
            default:
                return EciesProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        switch (this.kind) {
            case 7:
                // Only kind 7 parses ECDSA parameters; every other kind parses ECIES parameters.
                return EcdsaProtoSerialization.parseParameters(protoParametersSerialization);
            default:
                return EciesProtoSerialization.parseParameters(protoParametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.kind) {
            case 8:
                // Kinds 8 and 10 serialize ECDSA public and private keys and 23 an ECIES public
                // key; the rest serialize an ECIES private key, and a key of the wrong class fails
                // the cast.
                return EcdsaProtoSerialization.serializePublicKey((EcdsaPublicKey) key, secretKeyAccess);
            case 10:
                return EcdsaProtoSerialization.serializePrivateKey((EcdsaPrivateKey) key, secretKeyAccess);
            case 23:
                return EciesProtoSerialization.serializePublicKey((EciesPublicKey) key, secretKeyAccess);
            default:
                return EciesProtoSerialization.serializePrivateKey((EciesPrivateKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 6:
                // Kind 6 expects EcdsaParameters and any other kind EciesParameters, each checked
                // by the cast.
                return EcdsaProtoSerialization.serializeParameters((EcdsaParameters) parameters);
            default:
                return EciesProtoSerialization.serializeParameters((EciesParameters) parameters);
        }
    }

    @Override // unnamed.FloatMapper
    public float transform(float f) {
        // Identity mapping for every kind: 0.5f comes back as 0.5f.
        return f;
    }
}
