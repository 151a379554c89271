package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action whose variant picks the write. Most variants reset the state to FALSE or
 * null and return Unit. Any variant above 28, or a negative one, sets FALSE.
 */
public final class StateSetter implements ValueProducer {
    public final byte variant;
    public final MutableState state;

    public StateSetter(MutableState mutableState2, byte b) {
        this.variant = b;
        this.state = mutableState2;
    }

    @Override
    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.state;
        switch (this.variant) {
            case 0:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 1:
                mutableState2.setValue(null);
                return unitHolder;
            case 2:
                mutableState2.setValue(null);
                return unitHolder;
            case 3:
                mutableState2.setValue(null);
                return unitHolder;
            case 4:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 5:
                mutableState2.setValue(null);
                return unitHolder;
            case 6:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 7:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 8:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 9:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 10:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 11:
                mutableState2.setValue(null);
                return unitHolder;
            case 12:
                mutableState2.setValue(null);
                return unitHolder;
            case 13:
                mutableState2.setValue(null);
                return unitHolder;
            case 14:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 15:
                mutableState2.setValue(null);
                return unitHolder;
            case 16:
                KeyScreensKt.setToggleValue(mutableState2, true);
                return unitHolder;
            case 17:
                mutableState2.setValue(null);
                return unitHolder;
            case 18:
                mutableState2.setValue(Boolean.TRUE);
                return unitHolder;
            case 19:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 20:
                mutableState2.setValue(Boolean.TRUE);
                return unitHolder;
            case 21:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 22:
                // Variants 22 and 23 only read the state and return a value instead of Unit.
                // Variant 22 requires the state to hold a ValueProducer whose result is an
                // ItemProvider.
                return (ItemProvider) ((ValueProducer) mutableState2.getValue()).produce();
            case 23:
                return new FunctionHolder((ResultCallback3) mutableState2.getValue());
            case 24:
                // Flips the flag. A null state throws on unboxing.
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return unitHolder;
            case 25:
                // Stores a new holder wrapping null, not null itself, so readers always get a
                // holder.
                mutableState2.setValue(new ValueHolder(null));
                return unitHolder;
            case 26:
                mutableState2.setValue(null);
                return unitHolder;
            case 27:
                mutableState2.setValue(null);
                return unitHolder;
            case 28:
                mutableState2.setValue(null);
                return unitHolder;
            default:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
        }
    }
}
