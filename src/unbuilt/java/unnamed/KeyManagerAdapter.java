/*
 * One class serves several Tink callback roles, and the byte kind chosen at construction decides
 * which library call each role makes. As a primitive constructor, kinds 14 to 21 build the
 * matching AEAD from a key of the corresponding type, kinds 22 and 23 call two different
 * AesCmacKeyManager methods, and any other kind uses AesCmacPrfKeyManager. As a supplier, kinds 24
 * and 25 and every other kind go to three separate manager methods. Parameter parsing and
 * serialization ignore kind and always use the AES-CMAC PRF proto serialization.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.aead.subtle.AesCtrHmacAead;
import com.google.crypto.tink.aead.subtle.AesEaxAead;
import com.google.crypto.tink.aead.subtle.AesGcmAead;
import com.google.crypto.tink.aead.subtle.AesGcmSivAead;
import com.google.crypto.tink.aead.subtle.ChaCha20Poly1305Aead;
import com.google.crypto.tink.aead.subtle.XAesGcmAead;
import com.google.crypto.tink.aead.subtle.XChaCha20Poly1305Aead;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;

import java.security.GeneralSecurityException;

import org.bouncycastle.asn1.ASN1Exception;

public final class KeyManagerAdapter
		implements PrimitiveConstructor.PrimitiveConstructionFunction,
				TinkBugException.ThrowingSupplier,
				ParametersSerializer.ParametersSerializationFunction,
				ParametersParser.ParametersParsingFunction {
	public final byte kind;

	public KeyManagerAdapter(byte kind) {
		this.kind = kind;
	}

	/**
	 * Always throws, never returns. The message is msg followed by the string form of obj, so (5,
	 * "bad tag ") gives "bad tag 5" and a null obj appends "null".
	 */
	public static void throwWithMessage(Object obj, String msg) throws ASN1Exception {
		throw new ASN1Exception(new StringBuilder(msg).append(obj).toString());
	}

	@Override
	public Object constructPrimitive(Key key) throws GeneralSecurityException {
		// Each cast must match the kind; a key of another class throws ClassCastException before
		// any primitive is built.
		switch (this.kind) {
		case 14:
			return ChaCha20Poly1305Aead.create((ChaCha20Poly1305Key) key);
		case 15:
			return AesCtrHmacAead.create((AesCtrHmacAeadKey) key);
		case 16:
			return AesGcmSivAead.create((AesGcmSivKey) key);
		case 17:
			return XChaCha20Poly1305Aead.create((XChaCha20Poly1305Key) key);
		case 18:
			return XAesGcmAead.create((XAesGcmKey) key);
		case 19:
			return AesGcmAead.create((AesGcmKey) key);
		case 20:
			return AesEaxAead.create((AesEaxKey) key);
		case 21:
			return LegacyFullAead.create((LegacyProtoKey) key);
		case 22:
			return AesCmacKeyManager.d((AesCmacKey) key);
		case 23:
			return AesCmacKeyManager.b((AesCmacKey) key);

		default:
			return AesCmacPrfKeyManager.c((AesCmacPrfKey) key);
		}
	}

	@Override
	public Object get() {
		switch (this.kind) {
		case 24:
			return AesCmacKeyManager.e();
		case 25:
			return AesCmacKeyManager.c();

		default:
			return AesCmacPrfKeyManager.a();
		}
	}

	@Override
	public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
		return AesCmacPrfProtoSerialization.parseParameters(serialization);
	}

	@Override
	public ProtoParametersSerialization serializeParameters(Parameters parameters) {
		// The parameters must be AesCmacPrfParameters, or the cast throws ClassCastException.
		return AesCmacPrfProtoSerialization.serializeParameters((AesCmacPrfParameters) parameters);
	}
}
