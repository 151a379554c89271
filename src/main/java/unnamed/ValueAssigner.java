/*
 * Writes into a Compose MutableState when produce is called, choosing by a byte kind between the
 * ConnectionProfile itself and its value field. Nothing is written at construction time.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ValueAssigner implements ValueProducer {
    public final byte value;
    public final ConnectionProfile source;
    public final MutableState target;

    public ValueAssigner(ConnectionProfile source, MutableState target, byte value) {
        this.value = value;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object produce() {
        byte kind = this.value;
        UnitHolder unit = UnitHolder.INSTANCE;
        MutableState target = this.target;
        ConnectionProfile source = this.source;
        // Only kinds 1 and 5 store source.value. Every other kind, including any value outside 0
        // to 8, stores the profile object. For example, kind 3 stores source and kind 5 stores
        // source.value.
        switch (kind) {
            case 0: {
                target.setValue(source);
                return unit;
            }
            case 1: {
                // The field is read when produce runs, not when the assigner is built, so a later
                // change to source.value is what gets stored. A null source throws
                // NullPointerException here.
                target.setValue(source.value);
                return unit;
            }
            case 2: {
                target.setValue(source);
                return unit;
            }
            case 3: {
                target.setValue(source);
                return unit;
            }
            case 4: {
                target.setValue(source);
                return unit;
            }
            case 5: {
                target.setValue(source.value);
                return unit;
            }
            case 6: {
                target.setValue(source);
                return unit;
            }
            case 7: {
                target.setValue(source);
                return unit;
            }
            case 8: {
                target.setValue(source);
                return unit;
            }
            default: {
                target.setValue(source);
                return unit;
            }
        }
    }
}
