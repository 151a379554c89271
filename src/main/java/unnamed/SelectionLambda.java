package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;

/**
 * The SSH keys' selection bar's remove (kind 1): the selected ids are put into the removal state,
 * which shows the removal's confirmation.
 */
public final class SelectionLambda implements ValueProducer {
    public final Set selected;
    public final MutableState target;
    public final byte kind;

    public SelectionLambda(Set selected, MutableState target, byte kind) {
        this.selected = selected;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        this.target.setValue(this.selected);
        return UnitHolder.INSTANCE;
    }
}
