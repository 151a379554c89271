/*
 * Single dispatcher that implements several Tink function interfaces plus DoubleMapper, choosing
 * its behaviour from the kind byte given at construction. Each method switches on kind, and any
 * kind not named in that method's cases goes to its default branch. For example, kind 25 passed to
 * serializeParameters ends in the CompositeMlDsa serializer. Callers must therefore use each
 * instance through the interface its kind was chosen for.
 */
package unnamed;

import com.google.crypto.tink.ConfigurationFips140v2;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.aead.internal.WrappedAead;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.ProtoBasedConfigurationBuilder;
import com.google.crypto.tink.mac.internal.WrappedChunkedMac;
import com.google.crypto.tink.mac.internal.WrappedMac;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.signature.CompositeMlDsaParameters;
import com.google.crypto.tink.signature.CompositeMlDsaPrivateKey;
import com.google.crypto.tink.signature.CompositeMlDsaPublicKey;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.internal.CompositeMlDsaProtoSerialization;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class TinkDispatchFunction implements ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, DoubleMapper, TransferFunction, ProtoBasedConfigurationBuilder.WrapFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
   public final byte kind;

   public TinkDispatchFunction(byte kind) {
      this.kind = kind;
   }

   public static void throwIllegalArgument(Object first, Object second) {
      // String concatenation turns a null argument into the text null, so the message always
      // builds; the method always throws.
      String message = "" + first + second;
      throw new IllegalArgumentException(message);
   }

   public static void throwIo(Object value, String prefix) {
      // The IOException is caught at once and rethrown through sneakyThrow, so this checked
      // exception can leave a method that has no throws clause.
      try {
         String message = new StringBuilder(prefix).append(value).toString();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static void throwSftpFailure(Throwable e) throws SftpException {
      // Wraps e with id 4, using e.toString() as the message and keeping e as the cause.
      throw new SftpException(4, e.toString(), e);
   }

   // ParametersSerializationFunction
   @Override
   public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
      // Kind 0 serializes ChaCha20Poly1305 parameters. Any other kind casts to
      // CompositeMlDsaParameters, so a mismatched Parameters type throws ClassCastException.
      switch (kind) {
         case 0:
            return ChaCha20Poly1305ProtoSerialization.serializeParameters((ChaCha20Poly1305Parameters) parameters);
         default:
            return CompositeMlDsaProtoSerialization.serializeParameters((CompositeMlDsaParameters) parameters);
      }
   }

   // ParametersParsingFunction
   @Override
   public Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
      // Only kind 1 parses ChaCha20Poly1305 parameters; every other kind, including 0, parses them
      // as CompositeMlDsa.
      switch (kind) {
         case 1:
            return ChaCha20Poly1305ProtoSerialization.parseParameters(serialization);
         default:
            return CompositeMlDsaProtoSerialization.parseParameters(serialization);
      }
   }

   // KeySerializationFunction
   @Override
   public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
      // Kind 2 handles ChaCha20Poly1305 keys and kind 19 handles CompositeMlDsa public keys;
      // anything else is cast to CompositeMlDsaPrivateKey.
      switch (kind) {
         case 2:
            return ChaCha20Poly1305ProtoSerialization.serializeKey((ChaCha20Poly1305Key) key, access);
         case 19:
            return CompositeMlDsaProtoSerialization.serializePublicKey((CompositeMlDsaPublicKey) key, access);
         default:
            return CompositeMlDsaProtoSerialization.serializePrivateKey((CompositeMlDsaPrivateKey) key, access);
      }
   }

   // KeyParsingFunction
   @Override
   public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
      // Mirrors serializeKey with kinds 3 and 20; the default parses a CompositeMlDsa private key.
      switch (kind) {
         case 3:
            return ChaCha20Poly1305ProtoSerialization.parseKey(serialization, access);
         case 20:
            return CompositeMlDsaProtoSerialization.parsePublicKey(serialization, access);
         default:
            return CompositeMlDsaProtoSerialization.parsePrivateKey(serialization, access);
      }
   }

   // WrapFunction
   @Override
   public Object wrap(KeysetHandleInterface handle, PrimitiveWrapper.PrimitiveFactory factory) throws GeneralSecurityException {
      // Kind 23 builds a WrappedAead, kind 24 a WrappedMac, and every other kind a
      // WrappedChunkedMac, all from the same handle and factory.
      switch (kind) {
         case 23:
            return WrappedAead.create(handle, factory);
         case 24:
            return WrappedMac.create(handle, factory);
         default:
            return WrappedChunkedMac.create(handle, factory);
      }
   }

   // PrimitiveConstructionFunction
   @Override
   public Object constructPrimitive(Key key) throws GeneralSecurityException {
      // Kinds 25 to 27 cast the key to HmacPrfKey, EcdsaPrivateKey or EcdsaPublicKey. Any other
      // kind casts it to RsaSsaPkcs1PrivateKey and hands it to ConfigurationFips140v2.c.
      switch (kind) {
         case 25:
            return PrfHmacJce.create((HmacPrfKey) key);
         case 26:
            return EcdsaSignJce.create((EcdsaPrivateKey) key);
         case 27:
            return EcdsaVerifyJce.create((EcdsaPublicKey) key);
         default:
            return ConfigurationFips140v2.c((RsaSsaPkcs1PrivateKey) key);
      }
   }

   // DoubleMapper
   @Override
   public double map(double value) {
      switch (kind) {
         case 10: {
            double magnitude;
            // Both formula kinds work on the magnitude and restore the input's sign with copySign,
            // so -0.5 maps to the negation of the result for 0.5.
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // At or above the threshold, the magnitude is raised to 0.4166666666666667 (1/2.4),
            // then shifted and scaled. Below it, the magnitude is divided by 0.07739938080495357.
            // For example, 0.002 is below the threshold and gives about 0.02584.
            return Math.copySign(magnitude >= 0.0031308049535603718
                  ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                  : magnitude / 0.07739938080495357, value);
         }
         case 11: {
            double magnitude;
            if (value < 0.0) {
               magnitude = -value;
            } else {
               magnitude = value;
            }
            // Kind 11 runs kind 10 backwards. For example, 0.5 gives 0.9478672985781991 * 0.5 +
            // 0.05213270142180095, about 0.52607, which raised to the power 2.4 is about 0.214.
            // Below the threshold, 0.04 gives about 0.003096. The thresholds line up, since
            // 0.04045 * 0.07739938080495357 is about 0.0031308.
            return Math.copySign(magnitude >= 0.04045
                  ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                  : magnitude * 0.07739938080495357, value);
         }
         case 12: {
            // reading the table makes sure TransferCurves is initialized
            float[] unusedTable = TransferCurves.table;
            // Kinds 12 and 13 apply the inverse and forward functions to firstCurve.
            return TransferCurves.inverse(TransferCurves.firstCurve, value);
         }
         case 13: {
            float[] unusedTable = TransferCurves.table;
            return TransferCurves.forward(TransferCurves.firstCurve, value);
         }
         case 14: {
            float[] unusedTable = TransferCurves.table;
            // Kind 14, and every kind not named in this switch, use the other pair of functions on
            // secondCurve.
            return TransferCurves.inverseOther(TransferCurves.secondCurve, value);
         }
         default: {
            float[] unusedTable = TransferCurves.table;
            return TransferCurves.forwardOther(TransferCurves.secondCurve, value);
         }
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast is unchecked and the original Throwable is rethrown unchanged.
      // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
      // method never returns normally.
      throw (T) thrown;
   }
}
