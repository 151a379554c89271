package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial of the waiting ComposableLambda3 (the first commit's merged class, none of whose constructors takes these
 * values): kind 1, the supporting text under the desktop setup card's port field (ProotSetupScreen): while [locked]
 * that the port is fixed, else the desktop's saved [port] or, with none, the range a port is taken from.
 */
public final class ComposableLambda3 implements Function2 {
    public final boolean locked;
    public final Integer port;
    public final byte kind;

    public ComposableLambda3(boolean locked, Integer port, byte kind) {
        this.locked = locked;
        this.port = port;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String text = this.locked ? StringResources.get(composer, R.string.proot_setup_port_locked)
                    : this.port != null ? StringResources.format(R.string.proot_setup_port_saved, new Object[]{this.port}, composer)
                    : StringResources.get(composer, R.string.proot_setup_port_range);
            Text.render(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
