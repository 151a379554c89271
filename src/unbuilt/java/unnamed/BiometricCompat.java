package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.view.accessibility.AccessibilityNodeInfo;

import javax.crypto.KeyAgreement;

public abstract class BiometricCompat {

    public static AccessibilityNodeInfo.AccessibilityAction getExtendedSelectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }

    /**
     * Returns null when the CryptoObject does not wrap a KeyAgreement.
     */
    public static KeyAgreement getKeyAgreement(BiometricPrompt.CryptoObject crypto) {
        return crypto.getKeyAgreement();
    }

}
