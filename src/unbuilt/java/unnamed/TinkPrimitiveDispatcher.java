/*
 * Routes several Tink callback interfaces through one class: each instance holds a byte
 * functionId, and every interface method switches on it to make one static library call. Among the
 * listed ids, 0–8 belong to AES-GCM-HKDF streaming, 9–16 to AES-GCM, 17–22 to AES-GCM-SIV and 28
 * to AES-SIV. Each of those ids serves one role, such as supplier, constructor, parser or
 * serializer. A method's default branch takes every id it does not list, so an instance must be
 * used through the interface its id was chosen for; otherwise the default runs instead.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization;
import com.google.crypto.tink.aead.internal.AesGcmSiv;
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesGcmHkdfStreamingProtoSerialization;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;

import java.security.GeneralSecurityException;

public final class TinkPrimitiveDispatcher implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, AesGcmSiv.ThrowingSupplier {
    /**
     * Fixed at construction, it chooses the branch in every method; the class has no other state.
     */
    public final byte functionId;

    public TinkPrimitiveDispatcher(byte functionId) {
        this.functionId = functionId;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Id 2 builds an AES-GCM-HKDF streaming primitive and 21 an AES-GCM-SIV one. Any other id
        // passes the key to AesSivKeyManager.a, so it must then be an AesSivKey; a key of another
        // type throws ClassCastException at the cast.
        switch (this.functionId) {
            case 2:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
            case 21:
                return com.google.crypto.tink.aead.subtle.AesGcmSiv.create((AesGcmSivKey) key);
            default:
                return AesSivKeyManager.a((AesSivKey) key);
        }
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier, com.google.crypto.tink.aead.internal.AesGcmSiv.ThrowingSupplier
    public final Object get() {
        // No argument and no cast: the id picks a no-argument call. Ids 0, 1, 3 and 4 use
        // AesGcmHkdfStreamingKeyManager, 9 to 12 AesGcmKeyManager, 17 the subtle AesGcmSiv class,
        // 18 to 20 and 22 AesGcmSivKeyManager, 28 AesSivKeyManager, and any other id
        // AesSivKeyManager.b.
        switch (this.functionId) {
            case 0:
                return AesGcmHkdfStreamingKeyManager.b();
            case 1:
                return AesGcmHkdfStreamingKeyManager.d();
            case 3:
                return AesGcmHkdfStreamingKeyManager.c();
            case 4:
                return AesGcmHkdfStreamingKeyManager.e();
            case 9:
                return AesGcmKeyManager.a();
            case 10:
                return AesGcmKeyManager.e();
            case 11:
                return AesGcmKeyManager.d();
            case 12:
                return AesGcmKeyManager.b();
            case 17:
                return com.google.crypto.tink.aead.subtle.AesGcmSiv.a();
            case 18:
                return AesGcmSivKeyManager.e();
            case 19:
                return AesGcmSivKeyManager.b();
            case 20:
                return AesGcmSivKeyManager.d();
            case 22:
                return AesGcmSivKeyManager.c();
            case 28:
                return AesSivKeyManager.c();
            default:
                return AesSivKeyManager.b();
        }
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public final Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Parsing needs no cast: 8 parses an AES-GCM-HKDF streaming key and 16 an AES-GCM key.
        // Every other id, including those meant for other methods, goes to AES-GCM-SIV parsing
        // with the same secretKeyAccess.
        switch (this.functionId) {
            case 8:
                return AesGcmHkdfStreamingProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            case 16:
                return AesGcmProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
            default:
                return AesGcmSivProtoSerialization.parseKey(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public final Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        // Mirrors parseKey: 6 and 14 parse streaming and AES-GCM parameters, and any other id
        // parses as AES-GCM-SIV.
        switch (this.functionId) {
            case 6:
                return AesGcmHkdfStreamingProtoSerialization.parseParameters(protoParametersSerialization);
            case 14:
                return AesGcmProtoSerialization.parseParameters(protoParametersSerialization);
            default:
                return AesGcmSivProtoSerialization.parseParameters(protoParametersSerialization);
        }
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public final ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // The cast happens before the library call: 7 expects an AesGcmHkdfStreamingKey, 15 an
        // AesGcmKey and any other id an AesGcmSivKey, so a key of the wrong type throws
        // ClassCastException.
        switch (this.functionId) {
            case 7:
                return AesGcmHkdfStreamingProtoSerialization.serializeKey((AesGcmHkdfStreamingKey) key, secretKeyAccess);
            case 15:
                return AesGcmProtoSerialization.serializeKey((AesGcmKey) key, secretKeyAccess);
            default:
                return AesGcmSivProtoSerialization.serializeKey((AesGcmSivKey) key, secretKeyAccess);
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public final ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Same pattern for parameters: 5 casts to AesGcmHkdfStreamingParameters, 13 to
        // AesGcmParameters, and every other id to AesGcmSivParameters.
        switch (this.functionId) {
            case 5:
                return AesGcmHkdfStreamingProtoSerialization.serializeParameters((AesGcmHkdfStreamingParameters) parameters);
            case 13:
                return AesGcmProtoSerialization.serializeParameters((AesGcmParameters) parameters);
            default:
                return AesGcmSivProtoSerialization.serializeParameters((AesGcmSivParameters) parameters);
        }
    }
}
