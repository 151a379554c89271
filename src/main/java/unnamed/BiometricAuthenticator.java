/*
 * Checks whether biometric or device-credential authentication can run, builds prompt settings and
 * runs a BiometricPrompt as a suspending call. createPromptInfo produces the PromptInfo that
 * authenticate expects. authenticate wraps the caller's continuation, shows the prompt on the main
 * thread and hands the continuation to an AuthCallback. Cancelling the coroutine cancels the
 * prompt.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.Executor;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.CryptoObject;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.core.content.ContextCompat;
import androidx.core.os.ExecutorCompat;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class BiometricAuthenticator {

    public final Context context;

    public BiometricAuthenticator(Context context) {
        this.context = context;
    }

    /**
     * A status of 0 gives AVAILABLE and 11 gives NOT_ENROLLED. Any other non-zero status, such as
     * an unsupported or unavailable sensor, is reported as NO_HARDWARE.
     */
    public static BiometricStatus checkAvailability(Context context) {
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        int status = BiometricManager.from(context).canAuthenticate(33023);

        if (status != 0) {
            if (status == 11) {
                return BiometricStatus.NOT_ENROLLED;
            }
            return BiometricStatus.NO_HARDWARE;
        }

        return BiometricStatus.AVAILABLE;
    }

    /**
     * Returns whatever getResult yields: either the finished outcome or the coroutine-suspended
     * marker, which the caller must propagate. The caller resumes once the callback completes the
     * continuation.
     */
    public static Object authenticate(FragmentActivity activity, PromptInfo promptInfo, CryptoObject crypto, ContinuationImpl3 cont) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(
                Coroutines.intercepted(cont),
                1
        );

        cancellableContinuation.initCancellability();

        // API 28 and later get the context's main executor; older versions wrap a Handler on the
        // main looper, so callbacks always arrive on the UI thread.
        int sdk = Build.VERSION.SDK_INT;
        Executor executor;
        if (sdk >= 28) {
            executor = ContextCompat.getMainExecutor(activity);
        } else {
            Handler h = new Handler(activity.getMainLooper());
            executor = ExecutorCompat.create(h);
        }

        AuthCallback callback = new AuthCallback(cancellableContinuation);
        BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
        {
            // A CryptoObject is rejected if the allowed authenticators are exactly the
            // weak-biometric class, or if they include device credential below API 30.
            if (crypto != null) {
                int authenticators = promptInfo.getAllowedAuthenticators();
                if ((authenticators & 0xff) == 255) {
                    ArgumentChecks.throwIllegalArgumentMessage(
                            "Crypto-based authentication is not supported for Class 2 (Weak) biometrics."
                    );
                    return null;
                }
                if (sdk < 30 && (authenticators & 0x8000) != 0) {
                    ArgumentChecks.throwIllegalArgumentMessage(
                            "Crypto-based authentication is not supported for device credential prior to API 30."
                    );
                    return null;
                }
                prompt.authenticate(promptInfo, crypto);
            } else {
                prompt.authenticate(promptInfo);
            }

            // Registered after the prompt starts, so cancelling the coroutine also dismisses the
            // system dialog.
            cancellableContinuation.invokeOnCancellation(cause -> {
                prompt.cancelAuthentication();
                return Unit.INSTANCE;
            });
            return cancellableContinuation.getResult();
        }
    }

    public final PromptInfo createPromptInfo(
                                    int authenticators,
                                    String title,
                                    String negativeButtonText) {

        // Without the device-credential bit the prompt needs a negative button, so the system
        // cancel label is used, falling back to "Cancel" if it is empty. With that bit no negative
        // button is set.
        String cancelText;
        // 0x8000 = DEVICE_CREDENTIAL
        if ((authenticators & 0x8000) == 0) {
            cancelText = context.getString(android.R.string.cancel);
            if (cancelText.length() == 0) {
                cancelText = "Cancel";
            }
        } else {
            cancelText = null;
        }

        if (!TextUtils.isEmpty(title)) {

            // PromptInfo.Builder rejects an unsupported authenticator combination for this API.
            PromptInfo.Builder builder = new PromptInfo.Builder().setTitle(title)
                    .setSubtitle(negativeButtonText).setAllowedAuthenticators(authenticators);
            if (cancelText != null) {
                builder.setNegativeButtonText(cancelText);
            }
            return builder.build();
        }

        // A null or empty title is rejected before any builder is created.
        ArgumentChecks.throwIllegalArgumentMessage("Title must be set and non-empty.");
        return null;
    }
}
