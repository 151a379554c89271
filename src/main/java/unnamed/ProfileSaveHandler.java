/*
 * Validates and saves a VPN profile edited in a form. Variant 0 takes a label, a setup key, a
 * management URL and a rosenpass flag; any other variant takes a label, OpenVPN profile text, a
 * username and a password. On the first failed check a message goes to the editor's validation
 * error flow and nothing is saved. Otherwise the fields become a JSON object whose UTF-8 bytes are
 * saved under the form's id and label. In both cases the two captured state slots are cleared
 * afterwards.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.json.JSONObject;

public final class ProfileSaveHandler implements FourArgFunction {
    public final byte variant;
    public final VpnProfileEditor viewModel;
    public final TunnelConfig formState;
    public final MutableState pendingFlag;
    public final MutableState errorSlot;

    public ProfileSaveHandler(VpnProfileEditor vpnProfileEditor, TunnelConfig tunnelConfig, MutableState mutableState2, MutableState mutableState22, byte b) {
        this.variant = b;
        this.viewModel = vpnProfileEditor;
        this.formState = tunnelConfig;
        this.pendingFlag = mutableState2;
        this.errorSlot = mutableState22;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            // Argument meaning follows the variant: obj is always the label, obj2 the setup key or
            // profile text, obj3 the URL or username, and obj4 the rosenpass Boolean or the
            // password.
            switch (this.variant) {
                case 0: {
                    boolean zBooleanValue = ((Boolean) obj4).booleanValue();
                    String str = (String) obj;
                    String str2 = this.formState.id;
                    VpnProfileEditor vpnProfileEditor = this.viewModel;
                    ValueStateFlow valueStateFlow = vpnProfileEditor.validationErrorFlow;
                    // Checks run in order and stop at the first failure, so a blank label hides
                    // any error in the later fields.
                    if (StringUtils.isBlank(str)) {
                        valueStateFlow.updateState(null, "Label is required");
                    } else if (StringUtils.isBlank((String) obj2)) {
                        valueStateFlow.updateState(null, "Setup key is required");
                    } else {
                        String string = StringUtils.trim((String) obj3).toString();
                        if (string.length() > 0 && !HexParser.startsWith(string, "https://", false) && !HexParser.startsWith(string, "http://", false)) {
                            valueStateFlow.updateState(null, "Management URL must start with https:// (or http:// for local testing)");
                        } else {
                            String string2 = StringUtils.trim((String) obj2).toString();
                            JSONObject jsonSingle = CodeHelpers.jsonSingle("setupKey", string2);
                            if (!StringUtils.isBlank(string)) {
                                jsonSingle.put("managementUrl", string);
                            }
                            jsonSingle.put("rosenpass", zBooleanValue);
                            String string3 = jsonSingle.toString();
                            byte[] bytes = string3.getBytes(Charsets.UTF_8);
                            vpnProfileEditor.saveCertificateForServer(str2, str, bytes);
                        }
                    }
                    // These run after a save and after a validation failure alike, so the form's
                    // pending and error slots are reset either way.
                    this.pendingFlag.setValue(null);
                    this.errorSlot.setValue(null);
                    return UnitHolder.INSTANCE;
                }
                default: {
                    String str4 = (String) obj;
                    String str7 = (String) obj4;
                    String str5 = this.formState.id;
                    VpnProfileEditor vpnProfileEditor2 = this.viewModel;
                    ValueStateFlow valueStateFlow2 = vpnProfileEditor2.validationErrorFlow;
                    if (StringUtils.isBlank(str4)) {
                        valueStateFlow2.updateState(null, "Label is required");
                    } else if (StringUtils.isBlank((String) obj2)) {
                        valueStateFlow2.updateState(null, "OpenVPN profile text is required");
                    } else {
                        String str6 = (String) obj2;
                        String string4 = StringUtils.trim((String) obj3).toString();
                        // Unlike the setup key, the profile text is stored untrimmed.
                        JSONObject jsonSingle2 = CodeHelpers.jsonSingle("ovpnConfigText", str6);
                        if (!StringUtils.isBlank(string4)) {
                            jsonSingle2.put("username", string4);
                        }
                        // The username is dropped when blank, but the password is kept whenever it
                        // is non-empty, so a password of one space is saved as is.
                        if (str7.length() > 0) {
                            jsonSingle2.put("password", str7);
                        }
                        String string5 = jsonSingle2.toString();
                        byte[] bytes2 = string5.getBytes(Charsets.UTF_8);
                        vpnProfileEditor2.saveCertificateForServer(str5, str4, bytes2);
                    }
                    this.pendingFlag.setValue(null);
                    this.errorSlot.setValue(null);
                    return UnitHolder.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
