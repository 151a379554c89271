package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;

/**
 * The tunnel form's type menu (kind 23, ExposedDropdownMenuBox's content): the type in a read-only
 * field and, while open, one item per VpnProtocol, a tap picking it and closing the menu. An edited
 * tunnel's type ([config] set) cannot change.
 */
public final class TripleStateLambda implements Function3 {
    public final TunnelConfig config;
    public final MutableState typeState;
    public final State expandedState;
    public final byte kind;

    public TripleStateLambda(TunnelConfig config, MutableState typeState, State expandedState, byte kind) {
        this.config = config;
        this.typeState = typeState;
        this.expandedState = expandedState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            TunnelFormFields.typeMenu((ExposedDropdownMenuBoxScope) scope, this.config == null, this.typeState, (MutableState) this.expandedState, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
