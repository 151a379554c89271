package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The tunnel form's Save for an edited tunnel of the kinds whose edit save no first-commit file
 * holds (NetBird and OpenVPN save through ProfileSaveHandler, WireGuard and Tailscale through
 * ProfileSaver): the fields made into the config text the kind's tunnel reads, stored again under
 * [config]'s id (VpnProfileEditor.saveCertificateForServer), and the form closed. Kind 4 AnyConnect
 * (name, TextParams; a field VpnProfileEditor.buildConfig rejects keeps the form open), 6 Yggdrasil
 * (name, peers, listen addresses, private key, MTU, group password, underlay tunnel).
 */
public final class TunnelEditSave implements SevenArgFunction, Function2 {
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
    public Object invoke(Object name, Object params) {
        AnyConnectConfigBlob blob = this.editor.buildConnectionProfile((String) name, (TextParams) params, this.config.id);
        if (blob != null) {
            save((String) name, blob.toJsonBytes());
        }
        return UnitHolder.INSTANCE;
    }

    @Override
    public Object invoke(Object name, Object peers, Object listen, Object privateKey, Object mtu, Object groupPassword, Object underlay) {
        save((String) name, yggdrasil(peers, listen, privateKey, mtu, groupPassword, underlay));
        return UnitHolder.INSTANCE;
    }

    /** The Yggdrasil form's fields as the config text its tunnel reads (also a new tunnel's, TunnelAddSave). */
    static byte[] yggdrasil(Object peers, Object listen, Object privateKey, Object mtu, Object groupPassword, Object underlay) {
        String digits = ((String) mtu).trim();
        return new WireGuardConfig(digits.isEmpty() ? 0 : Integer.parseInt(digits), ((String) privateKey).trim(),
                ((String) groupPassword).trim(), ((String) underlay).trim(), lines((String) peers), lines((String) listen)).toBytes();
    }
}
