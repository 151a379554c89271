package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The SSH keys' selection bar's select-all (kind 17): every key of the listed keys (the first
 * state) is put into the selection (the second state), by id.
 */
public final class StatePairLambda implements ValueProducer {
    public final State keysState;
    public final MutableState selectionState;
    public final byte kind;

    public StatePairLambda(State keysState, MutableState selectionState, byte kind) {
        this.keysState = keysState;
        this.selectionState = selectionState;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        Set ids = new LinkedHashSet();
        for (Object key : (List) this.keysState.getValue()) {
            ids.add(((SshKey) key).id);
        }
        this.selectionState.setValue(ids);
        return UnitHolder.INSTANCE;
    }
}
