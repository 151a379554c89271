package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A key row's action on one screen state. Kind 0 opens the row's actions menu (the state holds the
 * key's id), kind 1 starts selecting with this key, kind 3 makes the key the rename dialog's target,
 * and the two-argument form (kind 2) adds the key to the selection or takes it out.
 */
public final class KeyStateAction implements ValueProducer {
    public final SshKey key;
    public final MutableState state;
    public final byte kind;

    public KeyStateAction(SshKey key, MutableState state, byte kind) {
        this.key = key;
        this.state = state;
        this.kind = kind;
    }

    public KeyStateAction(MutableState state, SshKey key) {
        this(key, state, (byte) 2);
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.key.id);
                break;
            case 1:
                Set started = new LinkedHashSet();
                started.add(this.key.id);
                this.state.setValue(started);
                break;
            case 2: {
                Set current = (Set) this.state.getValue();
                Set next = current != null ? new LinkedHashSet(current) : new LinkedHashSet();
                if (!next.remove(this.key.id)) {
                    next.add(this.key.id);
                }
                // The last key taken out ends selection mode.
                this.state.setValue(next.isEmpty() ? null : next);
                break;
            }
            case 3:
                this.state.setValue(this.key);
                break;
            default:
                throw new IllegalStateException("KeyStateAction kind " + this.kind + " is not in the build");
        }
        return UnitHolder.INSTANCE;
    }
}
