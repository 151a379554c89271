package unnamed;

import androidx.compose.runtime.MutableState;
import org.json.JSONObject;

/**
 * The tunnel form's Save for a new tunnel (TunnelAddForm) of the kinds whose new-tunnel save no
 * first-commit file holds (NetBird and OpenVPN save through SetupSubmitFunction, AnyConnect through
 * ContentSwitchFunction kind 21): the fields checked as the edit save checks them (ProfileSaver; a
 * failed check's message goes to the view model's validation error), made into the config text the
 * kind's tunnel reads and saved as a new tunnel (VpnProfileEditor.saveCertificate); the form's
 * [adding] flag is cleared either way, as the first commit's new-tunnel saves do. Kind 0 WireGuard
 * (label, config text, underlay network), 1 Tailscale (label, auth key, control plane URL),
 * 6 Yggdrasil (its seven fields, TunnelEditSave).
 */
public final class TunnelAddSave implements TriFunction, SevenArgFunction {
    public final VpnProfileEditor editor;
    public final MutableState adding;
    public final byte kind;

    public TunnelAddSave(VpnProfileEditor editor, MutableState adding, byte kind) {
        this.editor = editor;
        this.adding = adding;
        this.kind = kind;
    }

    private Object done(String problem, String label, VpnProtocol type, byte[] text) {
        if (problem != null) {
            this.editor.validationErrorFlow.updateState(null, problem);
        } else {
            this.editor.saveCertificate(label, type, text);
        }
        this.adding.setValue(Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }

    @Override
    public Object invoke(Object label, Object value, Object option) {
        String name = (String) label;
        if (StringUtils.isBlank(name)) {
            return done("Label is required", null, null, null);
        }
        if (this.kind == 0) {
            String text = ConfigText.normalize((String) value);
            NetworkType underlay = ByteBufferPool.fromName((String) option);
            if (StringUtils.isBlank(text)) {
                return done("Config text is required", null, null, null);
            }
            if (underlay == null) {
                return done("Underlay network must be DEFAULT, WIFI, CELLULAR, or ETHERNET", null, null, null);
            }
            return done(null, name, VpnProtocol.WIREGUARD, ConfigText.withUnderlay(underlay, text).getBytes(Charsets.UTF_8));
        }
        String authKey = ((String) value).trim();
        String controlUrl = ((String) option).trim();
        if (authKey.isEmpty()) {
            return done("Auth key is required", null, null, null);
        }
        if (!controlUrl.isEmpty() && !controlUrl.startsWith("https://") && !controlUrl.startsWith("http://")) {
            return done("Control plane URL must start with https:// (or http:// for local testing)", null, null, null);
        }
        JSONObject json = CodeHelpers.jsonSingle("authKey", authKey);
        try {
            if (!controlUrl.isEmpty()) {
                json.put("controlUrl", controlUrl);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return done(null, name, VpnProtocol.TAILSCALE, json.toString().getBytes(Charsets.UTF_8));
    }

    @Override
    public Object invoke(Object name, Object peers, Object listen, Object privateKey, Object mtu, Object groupPassword, Object underlay) {
        return done(null, (String) name, VpnProtocol.YGGDRASIL, TunnelEditSave.yggdrasil(peers, listen, privateKey, mtu, groupPassword, underlay));
    }
}
