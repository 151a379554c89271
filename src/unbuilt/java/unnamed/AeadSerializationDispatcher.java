/*
 * Routes calls from several Tink function interfaces to the serialization code, key managers and
 * primitive factories for AES-CMAC, AES-CTR-HMAC, AES-CTR-HMAC streaming and AES-EAX, choosing one
 * target by the tag given at construction. Every method is a switch on that same tag, and each tag
 * value listed in any switch appears in only one method. A given instance therefore does its
 * listed work through just one interface. A tag that a method does not list, including one listed
 * by another method, falls to that method's default branch, which targets AES-EAX code.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

public final class AeadSerializationDispatcher implements KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
    // Selects which registered function this instance performs
    public final byte tag;

    /**
     * The tag is not range-checked; any byte is accepted and only decides the branches later.
     */
    public AeadSerializationDispatcher(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Tags 6 and 7 call the AES-CTR-HMAC AEAD key manager and 12 through 15 the streaming key
        // manager. Tags 21, 23, 24 and any other tag call the AES-EAX key manager; for example,
        // tag 22 reaches AesEaxKeyManager.b() through the default.
        switch (tag) {
            case 6:
                return AesCtrHmacAeadKeyManager.a();
            case 7:
                return AesCtrHmacAeadKeyManager.b();
            case 12:
                return AesCtrHmacStreamingKeyManager.d();
            case 13:
                return AesCtrHmacStreamingKeyManager.a();
            case 14:
                return AesCtrHmacStreamingKeyManager.c();
            case 15:
                return AesCtrHmacStreamingKeyManager.b();
            case 21:
                return AesEaxKeyManager.e();
            case 23:
                return AesEaxKeyManager.d();
            case 24:
                return AesEaxKeyManager.a();
            default:
                return AesEaxKeyManager.b();
        }
    }

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // Tags 1 and 5 go to two different AES-CMAC parsers: the PRF serialization for 1 and the
        // MAC serialization for 5.
        switch (tag) {
            case 1:
                return AesCmacPrfProtoSerialization.parseKey(serialization, access);
            case 5:
                return AesCmacProtoSerialization.parseKey(serialization, access);
            case 11:
                return AesCtrHmacAeadProtoSerialization.parseKey(serialization, access);
            case 20:
                return AesCtrHmacStreamingProtoSerialization.parseKey(serialization, access);
            default:
                return AesEaxProtoSerialization.parseKey(serialization, access);
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Each branch casts the Parameters to the class its serializer expects. Passing
        // AesEaxParameters to a tag-8 instance therefore throws ClassCastException, not
        // GeneralSecurityException.
        switch (tag) {
            case 2:
                return AesCmacProtoSerialization.serializeParameters((AesCmacParameters) parameters);
            case 8:
                return AesCtrHmacAeadProtoSerialization.serializeParameters((AesCtrHmacAeadParameters) parameters);
            case 17:
                return AesCtrHmacStreamingProtoSerialization.serializeParameters((AesCtrHmacStreamingParameters) parameters);
            default:
                return AesEaxProtoSerialization.serializeParameters((AesEaxParameters) parameters);
        }
    }

    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // Tag 0 serializes an AES-CMAC PRF key and tag 4 an AES-CMAC MAC key. As with parameters,
        // a key of the wrong concrete class fails the cast before any serialization runs.
        switch (tag) {
            case 0:
                return AesCmacPrfProtoSerialization.serializeKey((AesCmacPrfKey) key, access);
            case 4:
                return AesCmacProtoSerialization.serializeKey((AesCmacKey) key, access);
            case 10:
                return AesCtrHmacAeadProtoSerialization.serializeKey((AesCtrHmacAeadKey) key, access);
            case 19:
                return AesCtrHmacStreamingProtoSerialization.serializeKey((AesCtrHmacStreamingKey) key, access);
            default:
                return AesEaxProtoSerialization.serializeKey((AesEaxKey) key, access);
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Only two primitives are built here: a streaming AES-CTR-HMAC object for tag 16 and an
        // AES-EAX object for every other tag.
        switch (tag) {
            case 16:
                return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
            default:
                return AesEaxJce.create((AesEaxKey) key);
        }
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        // These tags sit one above the matching serializeParameters tags: 2 and 3, 8 and 9, 17 and
        // 18.
        switch (tag) {
            case 3:
                return AesCmacProtoSerialization.parseParameters(serialization);
            case 9:
                return AesCtrHmacAeadProtoSerialization.parseParameters(serialization);
            case 18:
                return AesCtrHmacStreamingProtoSerialization.parseParameters(serialization);
            default:
                return AesEaxProtoSerialization.parseParameters(serialization);
        }
    }
}
