/*
 * Observer callbacks for a biometric prompt fragment, one behaviour per kind: a successful result,
 * an error, a help message, a failed attempt, and three Boolean signals that cancel, report an
 * error or dismiss. Each branch updates the AuthFragment (messages, errors, state) and then posts
 * a value to the matching EventDispatcher in its BiometricPromptState. That dispatcher is created
 * and stored the first time it is needed and reused afterwards.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class AuthResultHandler implements AuthResultListener {
    /**
     * Selects the branch in onResult: 0 to 5 each have a case, and any other value takes the
     * default branch.
     */
    public final byte kind;
    public final AuthFragment fragment;

    public AuthResultHandler(AuthFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object value) {
        // Kinds 0 to 2 take nullable objects and ignore null. The other kinds unbox a Boolean, so
        // a null value throws NullPointerException and false does nothing.
        switch (kind) {
            case 0: {
                AuthResult result = (AuthResult) value;
                if (result != null) {
                    AuthFragment fragment = this.fragment;
                    fragment.setAuthResult(result);
                    BiometricPromptState promptState = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState.authSucceeded;
                    // Storing the new dispatcher means every later success posts through the same
                    // instance.
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState.authSucceeded = eventDispatcher;
                    }
                    BiometricPromptState.postOnMainThread(eventDispatcher, null);
                }
                break;
            }
            case 1: {
                LabelKey errorData = (LabelKey) value;
                if (errorData != null) {
                    AuthFragment fragment = this.fragment;
                    int code = errorData.id;
                    int modified = code;
                    // Normalises the raw code: codes in this list pass through, 18 and 21 become
                    // 1, and anything else becomes 8. For example 0, 6, 16 and 19 all end up as 8,
                    // while 7 stays 7.
                    switch (code) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 20:
                        case 22:
                            break;
                        case 18:
                        case 21:
                            modified = 1;
                            break;
                        default:
                            modified = 8;
                            break;
                    }
                    CharSequence finalMsg = errorData.label;
                    Context context = fragment.getContext();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Leaving this block through break handled skips all error reporting but still
                    // reaches the errorEvent post below.
                    handled: {
                        // The error is replaced by a cancel only below API 29, only for normalised
                        // codes 7 or 9 with a context, and then only when the keyguard reports a
                        // secure device and the prompt's credential is set.
                        if (sdkInt < 29 && (modified == 7 || modified == 9) && context != null) {
                            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
                            if ((keyguardManager != null && keyguardManager.isDeviceSecure())
                                    && CredentialUtils.hasCredentialSet(fragment.promptState.credential)) {
                                fragment.cancelPrompt();
                                break handled;
                            }
                        }
                        if (fragment.isPromptEligible()) {
                            // A missing label is filled with the default string for the normalised
                            // code before either path below uses it.
                            if (finalMsg == null) {
                                finalMsg = FocusTraversalUtils.errorString(fragment.getContext(), modified);
                            }
                            BiometricPromptState promptState = fragment.promptState;
                            // Code 5 reports a status only when the state byte is 0 or 3, always
                            // dismisses the prompt and leaves awaitingAuth untouched.
                            if (modified == 5) {
                                byte state = promptState.state;
                                if (state == 0 || state == 3) {
                                    fragment.notifyStatus(modified, finalMsg);
                                }
                                fragment.dismissPrompt();
                            } else {
                                // An error that was already awaited is reported at once. Otherwise
                                // the message is shown first, and DelayedAuthError delivers the
                                // error later through the fragment's handler.
                                if (promptState.awaitingAuth) {
                                    fragment.notifyError(modified, finalMsg);
                                } else {
                                    fragment.showMessage(finalMsg);
                                    Handler handler = fragment.handler;
                                    DelayedAuthError delayedError = new DelayedAuthError(fragment, modified, finalMsg, (byte) 0);
                                    Context currentContext = fragment.getContext();
                                    int delayMillis = 0;
                                    // On API 28, models matching a listed prefix get the error without delay.
                                    delay: {
                                        if (currentContext != null) {
                                            String model = Build.MODEL;
                                            if (sdkInt == 28 && model != null) {
                                                String[] modelPrefixes = currentContext.getResources()
                                                        .getStringArray(2130903044);
                                                for (String prefix : modelPrefixes) {
                                                    if (model.startsWith(prefix)) {
                                                        break delay;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when there is no context, the API level is not
                                        // 28, Build.MODEL is null or no prefix matches; for
                                        // example a null context gives a 2000 ms delay.
                                        delayMillis = 2000;
                                    }
                                    handler.postDelayed(delayedError, delayMillis);
                                }
                                // Set after both paths, so while it stays true a later error other
                                // than 5 goes straight to notifyError without a delay.
                                fragment.promptState.awaitingAuth = true;
                            }
                        } else {
                            // Outside an eligible prompt the error is reported directly. With no
                            // label, the text is the role_container_for string, a space and the
                            // code, such as that string followed by " 8" for code 8.
                            fragment.notifyError(modified, finalMsg == null ? fragment.getString(R.string.role_container_for) + " " + modified : finalMsg);
                        }
                    }
                    // Runs for every non-null error, including the early cancel path.
                    BiometricPromptState promptState = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState.errorEvent;
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState.errorEvent = eventDispatcher;
                    }
                    BiometricPromptState.postOnMainThread(eventDispatcher, null);
                }
                break;
            }
            case 2: {
                CharSequence message = (CharSequence) value;
                if (message != null) {
                    AuthFragment fragment = this.fragment;
                    // A help message is shown only in an eligible prompt, but errorEvent is posted
                    // either way, through the same dispatcher the error branch uses.
                    if (fragment.isPromptEligible()) {
                        fragment.showMessage(message);
                    }
                    BiometricPromptState promptState = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState.errorEvent;
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState.errorEvent = eventDispatcher;
                    }
                    BiometricPromptState.postOnMainThread(eventDispatcher, null);
                }
                break;
            }
            case 3: {
                boolean triggered = (Boolean) value;
                if (triggered) {
                    AuthFragment fragment = this.fragment;
                    if (fragment.isPromptEligible()) {
                        fragment.showMessage(fragment.getString(R.string.position_delayed));
                    }
                    BiometricPromptState promptState = fragment.promptState;
                    // The failure is forwarded only while the client awaits a result. FailureTask
                    // runs on the prompt's executor, or on a new MainExecutor when none is set.
                    if (!promptState.awaitingResult) {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    } else {
                        Executor executor = promptState.executor;
                        (executor == null ? new MainExecutor((byte) 1) : executor).execute(new FailureTask(fragment, (byte) 1));
                    }
                    BiometricPromptState promptState2 = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState2.authFailed;
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState2.authFailed = eventDispatcher;
                    }
                    // Unlike the result, error and help branches, this branch posts Boolean.FALSE
                    // rather than null.
                    BiometricPromptState.postOnMainThread(eventDispatcher, Boolean.FALSE);
                }
                break;
            }
            case 4: {
                boolean triggered = (Boolean) value;
                if (triggered) {
                    AuthFragment fragment = this.fragment;
                    // In credential mode the prompt is only cancelled. Otherwise error 13 is
                    // reported with text chosen in this order: the state's title, then the cached
                    // negative button text, then the role_container_for string.
                    if (fragment.isCredentialMode()) {
                        fragment.cancelPrompt();
                    } else {
                        BiometricPromptState promptState4 = fragment.promptState;
                        CharSequence finalText = null;
                        String title = promptState4.title;
                        if (title != null) {
                            finalText = title;
                        } else {
                            PromptInfo cache = promptState4.cache;
                            if (cache != null) {
                                finalText = cache.negativeButtonText;
                                // A cache whose negativeButtonText is null yields an empty string
                                // rather than the fallback string. The fallback is used only when
                                // both title and cache are null.
                                if (finalText == null) {
                                    finalText = "";
                                }
                            }
                        }

                        fragment.notifyError(13, finalText != null ? finalText : fragment.getString(R.string.role_container_for));
                        fragment.setState(2);
                    }
                    // Runs in both branches, so a true value always ends with postEnabled(false).
                    fragment.promptState.postEnabled(false);
                }
                break;
            }
            case 5: {
                boolean triggered = (Boolean) value;
                if (triggered) {
                    AuthFragment fragment = this.fragment;
                    // Unlike kind 4, this branch checks neither credential mode nor eligibility;
                    // it always reports error 22 and sets state 4 before posting to cancelEvent.
                    fragment.notifyError(22, fragment.getString(R.string.other_in));
                    fragment.setState(4);
                    BiometricPromptState promptState3 = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState3.cancelEvent;
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState3.cancelEvent = eventDispatcher;
                    }
                    BiometricPromptState.postOnMainThread(eventDispatcher, Boolean.FALSE);
                }
                break;
            }
            default: {
                boolean triggered = (Boolean) value;
                if (triggered) {
                    AuthFragment fragment = this.fragment;
                    // Any kind other than 0 to 5 lands here. State 1 is set before the prompt is
                    // dismissed, and then FALSE is posted to negativeEvent.
                    fragment.setState(1);
                    fragment.dismissPrompt();
                    BiometricPromptState promptState5 = fragment.promptState;
                    EventDispatcher eventDispatcher = promptState5.negativeEvent;
                    if (eventDispatcher == null) {
                        eventDispatcher = new EventDispatcher();
                        promptState5.negativeEvent = eventDispatcher;
                    }
                    BiometricPromptState.postOnMainThread(eventDispatcher, Boolean.FALSE);
                }
                break;
            }
        }
    }
}
