package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.view.accessibility.AccessibilityNodeInfo;

import javax.crypto.KeyAgreement;

public abstract class BiometricCompat {

    /** Read by name: the action is API 36, above the compile SDK; null where the platform lacks it. */
    public static AccessibilityNodeInfo.AccessibilityAction getExtendedSelectionAction() {
        try {
            return (AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.class.getField("ACTION_SET_EXTENDED_SELECTION").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Returns null when the CryptoObject does not wrap a KeyAgreement.
     */
    public static KeyAgreement getKeyAgreement(BiometricPrompt.CryptoObject crypto) {
        return crypto.getKeyAgreement();
    }

}
