/*
 * Validates a submitted VPN profile form and, when it passes, writes the values as JSON bytes and
 * stores them through VpnProfileEditor.saveCertificate. Kind 0 handles a NetBird form with label,
 * setup key, management URL and Rosenpass flag. Any other kind handles an OpenVPN form with label,
 * profile text, username and password. The first failed check posts one message on the editor's
 * validationErrorFlow and stops, so later checks are skipped. On every path that does not throw,
 * the shared busy state is set to false at the end.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import org.json.JSONObject;
import kotlin.Unit;

public final class SetupSubmitFunction implements FourArgFunction {
    public final byte kind;
    public final VpnProfileEditor manager;
    /**
     * Set to false at the end of each apply call that completes without throwing.
     */
    public final MutableState busyState;

    public SetupSubmitFunction(VpnProfileEditor vpnProfileEditor, MutableState updateProfileState, byte kind) {
        this.kind = kind;
        this.manager = vpnProfileEditor;
        this.busyState = updateProfileState;
    }

    /**
     * The four arguments are untyped and cast by position, so a wrong type throws
     * ClassCastException, which is rethrown as is.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (this.kind) {
                case 0:
                    String label = (String) obj;
                    String setupKey = (String) obj2;
                    String mgmtUrl = (String) obj3;
                    boolean enableRosenpass = ((Boolean) obj4).booleanValue();
                    VpnProfileEditor vpnProfileEditor = this.manager;
                    ValueStateFlow valueStateFlow = vpnProfileEditor.validationErrorFlow;
                    // Checks run in the order label, setup key, then URL, and only the first
                    // failure is reported.
                    if (Nvram.isBlank(label)) {
                        // getClass() throws NullPointerException if the flow is null, before any
                        // update is attempted.
                        valueStateFlow.getClass();
                        valueStateFlow.updateState(null, "Label is required");
                    } else if (Nvram.isBlank(setupKey)) {
                        valueStateFlow.getClass();
                        valueStateFlow.updateState(null, "Setup key is required");
                    } else {
                        String mgmtUrlTrimmed = Nvram.trim(mgmtUrl).toString();
                        if (mgmtUrlTrimmed.length() > 0 && !DownloadTask.startsWith(mgmtUrlTrimmed, "https://", false) && !DownloadTask.startsWith(mgmtUrlTrimmed, "http://", false)) {
                            valueStateFlow.getClass();
                            valueStateFlow.updateState(null, "Management URL must start with https:// (or http:// for local testing)");
                        } else {
                            // The setup key is trimmed, but the label is saved exactly as entered.
                            String setupKeyTrimmed = Nvram.trim(setupKey).toString();
                            JSONObject jsonSingle = CodeHelpers.jsonSingle("setupKey", setupKeyTrimmed);
                            // A blank URL leaves managementUrl out, so the JSON then holds only
                            // setupKey and rosenpass.
                            if (!Nvram.isBlank(mgmtUrlTrimmed)) {
                                jsonSingle.put("managementUrl", mgmtUrlTrimmed);
                            }
                            // rosenpass is written every time, whether true or false.
                            jsonSingle.put("rosenpass", enableRosenpass);
                            String json = jsonSingle.toString();
                            byte[] bytes = json.getBytes(CharsetConstants.DEFAULT);
                            vpnProfileEditor.saveCertificate(label, VpnProtocol.NETBIRD, bytes);
                        }
                    }
                    // Runs after both a save and a validation failure, but is skipped if
                    // saveCertificate or a JSON call throws.
                    this.busyState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                default:
                    String label2 = (String) obj;
                    // The second argument is the OpenVPN profile text, and it is stored untrimmed
                    // as ovpnConfigText.
                    String endpoint = (String) obj2;
                    String authUser = (String) obj3;
                    String authPass = (String) obj4;
                    VpnProfileEditor vpnProfileEditor2 = this.manager;
                    ValueStateFlow valueStateFlow2 = vpnProfileEditor2.validationErrorFlow;
                    if (Nvram.isBlank(label2)) {
                        valueStateFlow2.getClass();
                        valueStateFlow2.updateState(null, "Label is required");
                    } else if (Nvram.isBlank(endpoint)) {
                        valueStateFlow2.getClass();
                        valueStateFlow2.updateState(null, "OpenVPN profile text is required");
                    } else {
                        String authUserTrimmed = Nvram.trim(authUser).toString();
                        JSONObject jsonSingle2 = CodeHelpers.jsonSingle("ovpnConfigText", endpoint);
                        // The username is trimmed and left out when blank.
                        if (!Nvram.isBlank(authUserTrimmed)) {
                            jsonSingle2.put("username", authUserTrimmed);
                        }
                        // The password is kept exactly, spaces included, and is left out only when
                        // empty.
                        if (authPass.length() > 0) {
                            jsonSingle2.put("password", authPass);
                        }
                        String openVpnJson = jsonSingle2.toString();
                        byte[] bytes2 = openVpnJson.getBytes(CharsetConstants.DEFAULT);
                        vpnProfileEditor2.saveCertificate(label2, VpnProtocol.OPENVPN, bytes2);
                    }
                    this.busyState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // The unchecked cast in sneakyThrow lets the original Throwable propagate unchanged
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
