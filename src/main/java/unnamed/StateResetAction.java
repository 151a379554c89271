/*
 * Writes a fixed pair of values into two Compose MutableState holders and returns
 * UnitHolder.INSTANCE, with the pair chosen by the variant byte. Variants 0 to 8 each have their
 * own pair, and any other byte writes TRUE and an empty string. The text holder receives values of
 * mixed types across variants: null, choice singletons, a Boolean, the Integer -1 and the empty
 * string.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateResetAction implements ValueProducer {
    public final byte variant;
    public final MutableState enabled;
    public final MutableState text;

    /**
     * The first state argument becomes enabled and the second becomes text, so callers must pass
     * them in that order.
     */
    public StateResetAction(MutableState mutableState2, MutableState mutableState22, byte b) {
        this.variant = b;
        this.enabled = mutableState2;
        this.text = mutableState22;
    }

    @Override
    public final Object produce() {
        MutableState mutableState2;
        Object a;
        // Variant 0 reads ConfigHolder2.DEFAULT.currentValue() each time produce runs, so the
        // value it stores is not fixed when the object is built.
        switch (this.variant) {
            case 0:
                mutableState2 = this.enabled;
                a = ConfigHolder2.DEFAULT.currentValue();
                mutableState2.setValue(a);
                this.text.setValue(null);
                return UnitHolder.INSTANCE;
            case 1:
                this.enabled.setValue(Boolean.FALSE);
                this.text.setValue(DefaultChoice.INSTANCE);
                return UnitHolder.INSTANCE;
            case 2:
                this.enabled.setValue(Boolean.FALSE);
                this.text.setValue(AlternateChoice.INSTANCE);
                return UnitHolder.INSTANCE;
            case 3:
                // Variants 3 and 5 write the same pair, as do variants 4 and 7.
                this.enabled.setValue(null);
                this.text.setValue("");
                return UnitHolder.INSTANCE;
            case 4:
                this.enabled.setValue(Boolean.FALSE);
                this.text.setValue(Boolean.TRUE);
                return UnitHolder.INSTANCE;
            case 5:
                this.enabled.setValue(null);
                this.text.setValue("");
                return UnitHolder.INSTANCE;
            case 6:
                this.enabled.setValue(Boolean.FALSE);
                this.text.setValue(-1);
                return UnitHolder.INSTANCE;
            case 7:
                this.enabled.setValue(Boolean.FALSE);
                this.text.setValue(Boolean.TRUE);
                return UnitHolder.INSTANCE;
            case 8:
                this.enabled.setValue(null);
                this.text.setValue(null);
                return UnitHolder.INSTANCE;
            default:
                // Any byte outside 0 to 8 ends up here, including negative values.
                this.enabled.setValue(Boolean.TRUE);
                this.text.setValue("");
                return UnitHolder.INSTANCE;
        }
    }
}
