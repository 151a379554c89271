package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * The tunnel form's config text (kind 1: the WireGuard config; kind 0: the OpenVPN profile): a
 * multi-line field over [state] taking the rest of the form's height.
 */
public final class FileFieldLambda implements Function2 {
    public final MutableState state;
    public final Modifier modifier;
    public final byte kind;

    public FileFieldLambda(MutableState state, Modifier modifier, byte kind) {
        this.state = state;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            TunnelFormFields.configText(this.state, this.modifier, this.kind == 1 ? R.string.tunnel_form_wireguard_config : R.string.tunnel_form_openvpn_profile, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
