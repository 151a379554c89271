package unnamed;

import androidx.compose.runtime.MutableState;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tunnel form's Save for an edited tunnel of the kinds whose edit save no first-commit file
 * holds (NetBird and OpenVPN save through ProfileSaveHandler): the fields made into the config text
 * the kind's tunnel reads, stored again under [config]'s id (VpnProfileEditor.saveCertificateForServer),
 * and the form closed. Kind 0 WireGuard (name, config text, underlay network: the config's
 * HavenUnderlayNetwork comment line), 1 Tailscale (name, auth key, control URL), 4 AnyConnect
 * (name, TextParams; a field VpnProfileEditor.buildConfig rejects keeps the form open), 6 Yggdrasil
 * (name, peers, listen addresses, private key, MTU, group password, underlay tunnel).
 */
public final class TunnelEditSave implements TriFunction, SevenArgFunction, Function2 {
    public final VpnProfileEditor editor;
    public final TunnelConfig config;
    public final MutableState editing;
    public final byte kind;

    public TunnelEditSave(VpnProfileEditor editor, TunnelConfig config, MutableState editing, byte kind) {
        this.editor = editor;
        this.config = config;
        this.editing = editing;
        this.kind = kind;
    }

    private void save(String name, byte[] text) {
        this.editor.saveCertificateForServer(this.config.id, name, text);
        this.editing.setValue(null);
    }

    /** The lines of [text], trimmed, blank ones left out. */
    private static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\r?\n")) {
            if (!line.trim().isEmpty()) {
                out.add(line.trim());
            }
        }
        return out;
    }

    @Override
    public Object invoke(Object name, Object first, Object second) {
        String label = (String) name;
        if (this.kind == 0) {
            StringBuilder text = new StringBuilder();
            String network = ((String) second).trim();
            if (!network.isEmpty()) {
                text.append("# ").append(NetworkTypeParser.KEY).append(" = ").append(network).append('\n');
            }
            for (String line : ((String) first).split("\n", -1)) {
                String entry = line.trim();
                int eq = entry.indexOf('=');
                if (entry.startsWith("#") && eq > 0 && entry.substring(1, eq).trim().equalsIgnoreCase(NetworkTypeParser.KEY)) {
                    continue;
                }
                text.append(line).append('\n');
            }
            save(label, text.toString().trim().concat("\n").getBytes(StandardCharsets.UTF_8));
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("authKey", ((String) first).trim());
                String controlUrl = ((String) second).trim();
                if (!controlUrl.isEmpty()) {
                    json.put("controlUrl", controlUrl);
                }
                save(label, json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return UnitHolder.INSTANCE;
    }

    @Override
    public Object invoke(Object name, Object params) {
        AnyConnectConfigBlob blob = this.editor.buildConnectionProfile((String) name, (TextParams) params, this.config.id);
        if (blob != null) {
            save((String) name, blob.toJsonBytes());
        }
        return UnitHolder.INSTANCE;
    }

    @Override
    public Object invoke(Object name, Object peers, Object listen, Object privateKey, Object mtu, Object groupPassword, Object underlay) {
        String digits = ((String) mtu).trim();
        WireGuardConfig yggdrasil = new WireGuardConfig(digits.isEmpty() ? 0 : Integer.parseInt(digits), ((String) privateKey).trim(),
                ((String) groupPassword).trim(), ((String) underlay).trim(), lines((String) peers), lines((String) listen));
        save((String) name, yggdrasil.toBytes());
        return UnitHolder.INSTANCE;
    }
}
