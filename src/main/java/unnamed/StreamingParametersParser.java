/*
 * Serves as a Tink ParametersParser that turns a ProtoParametersSerialization into streaming AEAD
 * Parameters. The kind byte given at construction chooses between the AES-GCM-HKDF and
 * AES-CTR-HMAC streaming serializations.
 */
package unnamed;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.streamingaead.subtle.AesCtrHmacStreamingProtoSerialization;
import com.google.crypto.tink.streamingaead.subtle.AesGcmHkdfStreamingProtoSerialization;

import java.security.GeneralSecurityException;

public final class StreamingParametersParser implements ProtoBasedConfigurationBuilder.ParametersParser {
    public final byte kind;

    public StreamingParametersParser(byte b) {
        this.kind = b;
    }

    @Override
    public final Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        // Kind 0 selects AES-GCM-HKDF and every other value selects AES-CTR-HMAC; a parse failure
        // propagates as GeneralSecurityException.
        switch (this.kind) {
            case 0:
                return AesGcmHkdfStreamingProtoSerialization.parseParameters(protoParametersSerialization);
            default:
                return AesCtrHmacStreamingProtoSerialization.parseParameters(protoParametersSerialization);
        }
    }
}
