/*
 * Form-submit handler that takes three strings (a label, a value and an option), validates them
 * and saves the profile's payload through VpnProfileEditor.saveCertificateForServer under the
 * profile's id. Mode 0 treats the value as config text and the option as an underlay network name,
 * and stores the config with the underlay folded in. Any other mode treats the value as an auth
 * key and the option as a control-plane URL, and stores both as a JSON object. When a check fails,
 * one message goes to the editor's validation error flow and nothing is saved. In either case both
 * UI state holders are then cleared to null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.json.JSONObject;
import kotlin.Unit;

public final class ProfileSaver implements TriFunction {
    /**
     * 0 selects the config-text path, and every other value selects the auth-key path.
     */
    public final byte mode;
    public final VpnProfileEditor store;
    public final TunnelConfig profile;
    /**
     * Cleared to null at the end of every invocation that returns normally, whether or not the
     * save happened. busyState is handled the same way.
     */
    public final MutableState pendingState;
    public final MutableState busyState;

    public ProfileSaver(VpnProfileEditor vpnProfileEditor, TunnelConfig tunnelConfig, MutableState pendingState, MutableState busyState, byte mode) {
        this.mode = mode;
        this.store = vpnProfileEditor;
        this.profile = tunnelConfig;
        this.pendingState = pendingState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            byte mode = this.mode;
            String label = (String) obj;
            String value = (String) obj2;
            String option = (String) obj3;
            // All three arguments must be Strings, because the casts above fail on any other type.
            HashUtils.checkNotNull(label, value, option);
            switch (mode) {
                case 0: {
                    String id = this.profile.id;
                    ValueStateFlow messages = this.store.validationErrorFlow;
                    // The checks run in order and stop at the first failure, so the user sees only
                    // one message per submit.
                    if (StringUtils.isBlank(label)) {
                        messages.updateState(null, "Label is required");
                    } else {
                        // Normalization happens before the blank check, so text that normalizes to
                        // blank is rejected as missing.
                        String configText = ConfigText.normalize(value);
                        if (StringUtils.isBlank(configText)) {
                            messages.updateState(null, "Config text is required");
                        } else {
                            NetworkType underlay = ByteBufferPool.fromName(option);
                            // A null result means fromName did not recognize the option text.
                            if (underlay == null) {
                                messages.updateState(null, "Underlay network must be DEFAULT, WIFI, CELLULAR, or ETHERNET");
                            } else {
                                // The saved payload is the UTF-8 bytes of the config text after
                                // the underlay has been merged in.
                                byte[] bytes = ConfigText.withUnderlay(underlay, configText).getBytes(Charsets.UTF_8);
                                this.store.saveCertificateForServer(id, label, bytes);
                            }
                        }
                    }
                    // Reached after a successful save and also after any validation message.
                    this.pendingState.setValue(null);
                    this.busyState.setValue(null);
                    return Unit.INSTANCE;
                }

                default: {
                    String id = this.profile.id;
                    ValueStateFlow messages = this.store.validationErrorFlow;
                    if (StringUtils.isBlank(label)) {
                        messages.updateState(null, "Label is required");
                    } else if (StringUtils.isBlank(value)) {
                        messages.updateState(null, "Auth key is required");
                    } else {
                        // The option is trimmed first. An empty URL is allowed and simply leaves
                        // controlUrl out of the JSON.
                        String controlUrl = StringUtils.trim(option).toString();
                        if (controlUrl.length() > 0 && !HexParser.startsWith(controlUrl, "https://", false) && !HexParser.startsWith(controlUrl, "http://", false)) {
                            messages.updateState(null, "Control plane URL must start with https:// (or http:// for local testing)");
                        } else {
                            // The blank check above uses the raw value, but the stored key is the
                            // trimmed one.
                            String authKey = StringUtils.trim(value).toString();
                            JSONObject jsonObject = CodeHelpers.jsonSingle("authKey", authKey);
                            if (!StringUtils.isBlank(controlUrl)) {
                                jsonObject.put("controlUrl", controlUrl);
                            }
                            String jsonString = jsonObject.toString();
                            byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
                            this.store.saveCertificateForServer(id, label, bytes);
                        }
                    }
                    this.pendingState.setValue(null);
                    this.busyState.setValue(null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Passes any failure, including a JSONException from put, to the caller unwrapped and
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
