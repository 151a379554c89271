package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument action whose variant picks the write (partial: the waiting StateSetter holds the
 * other variants). Variant 17 is RemoteDesktopScreen's immersive toggle: it flips the flag (the
 * waiting copy's 17 writes null, which the screen's Boolean flag can't hold). DrawRemoteBitmap's:
 * 8 closes the controls overlay (a tap outside it), 9 closes the scale dialog, 18 raises the
 * toolbar request.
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
            case 8:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 9:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 18:
                mutableState2.setValue(Boolean.TRUE);
                return unitHolder;
            default:
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return unitHolder;
        }
    }
}
