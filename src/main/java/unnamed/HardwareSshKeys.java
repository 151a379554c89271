package unnamed;

import android.os.Build;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;

/**
 * Creates and loads ECDSA P-256 SSH keys kept in AndroidKeyStore.
 */
public final class HardwareSshKeys {
   public static final HardwareKeyInfo create(String alias, boolean strongbox) {
      // A blank alias goes to Checks.fail; the null return is reached only if that call returns.
      if (!StringExt.isBlank(alias)) {
         // StrongBox is requested only on API 28 and later; if the device rejects it, the same
         // alias is retried as an ordinary keystore key.
         if (strongbox && Build.VERSION.SDK_INT >= 28) {
            try {
               return generate(new HardwareKeySpec(alias, true));
            } catch (StrongBoxUnavailableException e) {
               // StrongBox is unavailable; fall back to a regular keystore key
            }
         }

         return generate(new HardwareKeySpec(alias, false));
      } else {
         Checks.fail("hardware key alias must not be blank");
         return null;
      }
   }

   public static final HardwareKeyInfo generate(HardwareKeySpec config) {
      try {
         // The public key is later cast to ECPublicKey and encoded as P-256, so the spec's
         // algorithm must produce such a key.
         KeyPairGenerator kpg = KeyPairGenerator.getInstance(config.algorithm, "AndroidKeyStore");
         kpg.initialize(config.toParameterSpec());
         KeyPair pair = kpg.generateKeyPair();
         PublicKey publicKey = pair.getPublic();
         publicKey.getClass();
         byte[] publicBlob = SharedHelpers2.encodePublicKey((ECPublicKey)publicKey, EcCurve.NIST_P256);
         String keyAlias = config.alias;
         // The fingerprint is taken over the same encoded blob used in the key line.
         return new HardwareKeyInfo(keyAlias, SharedHelpers2.formatPublicKeyLine("ecdsa-sha2-nistp256", keyAlias, publicBlob), SharedHelpers2.fingerprint(publicBlob), config.strongBox);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final Signature loadSigner(String alias) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
      alias.getClass();
      KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
      // AndroidKeyStore must be loaded, with a null parameter, before entries can be read.
      ks.load((KeyStore.LoadStoreParameter)null);
      // Keystore keys take no password, so null is passed.
      Key stored = ks.getKey(alias, (char[])null);
      // A missing alias and a non-private entry both count as no key.
      PrivateKey key = stored instanceof PrivateKey ? (PrivateKey)stored : null;
      if (key != null) {
         // SHA256withECDSA matches the P-256 keys made by generate.
         Signature signature = Signature.getInstance("SHA256withECDSA");
         signature.initSign((PrivateKey)key);
         return signature;
      } else {
         Checks.fail(StringConcat.concat3("No hardware SSH key in AndroidKeyStore for alias '", alias, "'"));
         return null;
      }
   }

   /** loadSigner under the name the signature factory uses. */
   public static final Signature getSignature(String alias) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
      return loadSigner(alias);
   }

   /** A new keystore key under alias, bound to strong biometrics when asked (the sudo gate key). */
   public static final HardwareKeyInfo generateKey(String alias, boolean bindToStrongBiometrics) {
      return generate(new HardwareKeySpec(alias, false, bindToStrongBiometrics));
   }

   /** loadSigner under the name the sudo unlocker uses. */
   public static final Signature signatureFor(String alias) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
      return loadSigner(alias);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
