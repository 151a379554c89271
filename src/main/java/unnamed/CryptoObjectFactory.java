/*
 * Wraps a KeyAgreement in a BiometricPrompt.CryptoObject so a biometric prompt can gate its use.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.KeyAgreement;

public abstract class CryptoObjectFactory {
   public static BiometricPrompt.CryptoObject toCryptoObject(KeyAgreement keyAgreement) {
      return new BiometricPrompt.CryptoObject(keyAgreement);
   }
}
