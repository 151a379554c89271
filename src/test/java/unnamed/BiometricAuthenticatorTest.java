package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.biometric.BiometricPrompt.PromptInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class BiometricAuthenticatorTest {

    @Test
    public void deviceWithNothingEnrolledIsReportedNotEnrolled() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow hands back a nonzero authenticator type as the platform's result code.
        ShadowBiometricManager shadow = Shadow.extract(context.getSystemService(BiometricManager.class));
        shadow.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);

        assertEquals(BiometricStatus.NOT_ENROLLED, BiometricAuthenticator.checkAvailability(context));
    }

    @Test
    public void biometricOnlyPromptGetsCancelButtonAndDeviceCredentialPromptNone() {
        Context context = RuntimeEnvironment.getApplication();
        BiometricAuthenticator authenticator = new BiometricAuthenticator(context);

        PromptInfo biometricOnly = authenticator.createPromptInfo(15, "Unlock", "Keys");
        // PromptInfo.Builder refuses a negative button beside device credential, so this builds
        // only when no Cancel text is set.
        PromptInfo withCredential = authenticator.createPromptInfo(33023, "Unlock", "Keys");

        assertEquals("Cancel", biometricOnly.getNegativeButtonText().toString());
        assertEquals(33023, withCredential.getAllowedAuthenticators());
    }
}
