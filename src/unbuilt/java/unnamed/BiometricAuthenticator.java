package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class BiometricAuthenticator {

    public final Context context;

    public BiometricAuthenticator(Context context) {
        this.context = context;
    }

    public static BiometricStatus checkAvailability(Context context) {
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL
        int status = new Dispatcher(new BiometricContext(context, (byte) 0)).canAuthenticate(33023);

        // A result of 0 is AVAILABLE and 11 is NOT_ENROLLED. Every other nonzero code is reported
        // as NO_HARDWARE.
        if (status != 0) {
            if (status == 11) {
                return BiometricStatus.NOT_ENROLLED;
            }
            return BiometricStatus.NO_HARDWARE;
        }

        return BiometricStatus.AVAILABLE;
    }

    /**
     * Suspending call. The returned result may be the coroutine suspension marker until the
     * callback resumes the continuation.
     */
    public static Object authenticate(FragmentActivity activity, PromptInfo promptInfo, CryptoHolder crypto, ContinuationImpl3 cont) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(
                1,
                Coroutines.intercepted(cont)
        );

        cancellableContinuation.initCancellability();

        int sdk = Build.VERSION.SDK_INT;
        Executor executor;
        // Before API 28, main-thread execution goes through a Handler on the main looper.
        if (sdk >= 28) {
            executor = ContextExecutors.mainExecutor(activity);
        } else {
            Handler h = new Handler(activity.getMainLooper());
            executor = new MainExecutor(h, (byte) 2);
        }

        AuthCallback callback = new AuthCallback(cancellableContinuation);
        BiometricPromptClient prompt = new BiometricPromptClient();

        ActivityConfig c1 = ((ActivityImpl) activity.mFragments.host).config;

        ViewModelStore store = activity.getViewModelStore();
        ViewModelFactory factory = TextCodec.getViewModelFactory(activity);
        CreationExtras extras = TextCodec.getCreationExtras(activity);

        Dispatcher vp = new Dispatcher(store, factory, extras);
        KClass k = Reflection.getOrCreateKotlinClass(MutableConfig.class);
        String qualifiedName = k.getQualifiedName();
        // A null qualified name ends in the "Local and anonymous classes" error below.
        if (qualifiedName != null) {
            // The key follows ViewModelProvider's default-key format, so this resolves the
            // instance stored under the default key for MutableConfig.
            MutableConfig config = (MutableConfig) vp.get(k,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

            prompt.canceled = true;
            prompt.client = c1;
            config.executor = executor;
            config.store = callback;

            if (crypto != null) {
                char authenticators = promptInfo.authenticators;
                // An all-set low byte means BIOMETRIC_WEAK is allowed, which crypto-based
                // authentication rejects. Higher bits are not examined here.
                if ((authenticators & 0xff) == 255) {
                    ArgumentErrors.throwIllegalArgumentMessage(
                            "Crypto-based authentication is not supported for Class 2 (Weak) biometrics."
                    );
                    return null;
                }
                // Device credential combined with crypto is only accepted from API 30.
                if (sdk < 30 && AuthenticatorChecks.isDeviceCredential(authenticators)) {
                    ArgumentErrors.throwIllegalArgumentMessage(
                            "Crypto-based authentication is not supported for device credential prior to API 30."
                    );
                    return null;
                }
                prompt.authenticate(promptInfo, crypto);
            } else {
                prompt.authenticate(promptInfo, null);
            }

            // The prompt is handed to the cancellation handler, so cancelling the coroutine
            // reaches it.
            cancellableContinuation.invokeOnCancellation(new AuthRunnable(prompt, (byte) 2));
            return cancellableContinuation.getResult();
        }

        ArgumentErrors.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public final PromptInfo createPromptInfo(
                                    int authenticators,
                                    String title,
                                    String negativeButtonText) {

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

        // A null or empty title fails before the combination is checked.
        if (!TextUtils.isEmpty(title)) {

            if (!AuthenticatorChecks.isValidCombination(authenticators)) {

                String label;
                // Bit 0x10000 is cleared only to pick a label. For example, 0x10000|15 is labelled
                // "BIOMETRIC_STRONG", while an unmatched value such as 7 prints as "7".
                int masked = ~0x10000 & authenticators;
                if (masked != 15) {
                    if (masked != 255) {
                        if (masked != 32768) {
                            if (masked != 32783) {
                                if (masked != 33023) {
                                    label = String.valueOf(authenticators);
                                } else {
                                    label = "BIOMETRIC_WEAK | DEVICE_CREDENTIAL";
                                }
                            } else {
                                label = "BIOMETRIC_STRONG | DEVICE_CREDENTIAL";
                            }
                        } else {
                            label = "DEVICE_CREDENTIAL";
                        }
                    } else {
                        label = "BIOMETRIC_WEAK";
                    }
                } else {
                    label = "BIOMETRIC_STRONG";
                }

                throw new IllegalArgumentException(new StringBuilder(
                        "Authenticator combination is unsupported on API "
                ).append(Build.VERSION.SDK_INT)
                        .append(": ")
                        .append(label).toString());
            }
            return new PromptInfo(title, authenticators, negativeButtonText, cancelText);
        }

        ArgumentErrors.throwIllegalArgumentMessage("Title must be set and non-empty.");
        return null;
    }
}
