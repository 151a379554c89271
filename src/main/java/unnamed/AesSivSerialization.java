package unnamed;

import android.graphics.BlendMode;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.daead.internal.AesSivProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;

import java.security.GeneralSecurityException;

/**
 * Implements all four Tink serialization hooks for AES-SIV by delegating to
 * AesSivProtoSerialization; defaultBlendMode is a separate static helper.
 */
public final class AesSivSerialization implements ParametersSerializer.ParametersSerializationFunction,
        ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction,
        KeyParser.KeyParsingFunction {
    /**
     * BlendMode needs API 29.
     */
    public static final BlendMode defaultBlendMode() {
        return BlendMode.SRC_OVER;
    }

    /**
     * The access token is passed through; reading key bytes requires it.
     */
    @Override
    public final Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        return AesSivProtoSerialization.parseKey(serialization, access);
    }

    @Override
    public final Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        return AesSivProtoSerialization.parseParameters(serialization);
    }

    @Override
    public final ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        // The cast throws ClassCastException, not GeneralSecurityException, for any key that is
        // not an AesSivKey.
        return AesSivProtoSerialization.serializeKey((AesSivKey) key, access);
    }

    @Override
    public final ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // The same applies to parameters that are not AesSivParameters.
        return AesSivProtoSerialization.serializeParameters((AesSivParameters) parameters);
    }
}
