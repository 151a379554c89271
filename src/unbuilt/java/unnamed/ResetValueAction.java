/*
 * When produced, copies the identity's value into the MutableState regardless of mode, then
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetValueAction implements ValueProducer {
    public final byte mode;
    public final AgeIdentity identity;
    public final MutableState state;

    public ResetValueAction(AgeIdentity ageIdentity, MutableState mutableState2, byte by) {
        this.mode = by;
        this.identity = ageIdentity;
        this.state = mutableState2;
    }

    @Override
    public final Object produce() {
        switch (this.mode) {
            default: {
                // The identity's value is read when produce runs, not when the action is built.
                this.state.setValue((Object)this.identity.value);
                return UnitHolder.INSTANCE;
            }
        }
    }
}
