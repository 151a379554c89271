package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action whose variant picks the write (partial: the waiting StateSetter holds the
 * other variants). Variant 17 is RemoteDesktopScreen's immersive toggle: it flips the flag (the
 * waiting copy's 17 writes null, which the screen's Boolean flag can't hold).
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
            default:
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return unitHolder;
        }
    }
}
