package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Each kind performs one fixed action on state. Kinds 0, 12, 16, 20, 24 and 27 flip a Boolean.
 * Kinds 1–3 store strings, 6 stores true, 14 stores null, and the others up to 28 store false. Any
 * kind above 28, or a negative one, calls setLocationEnabled with true.
 */
public final class SettingToggle implements ValueProducer {
    public final byte kind;
    public final MutableState state;

    public SettingToggle(MutableState mutableState2, byte b) {
        this.kind = b;
        this.state = mutableState2;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.kind) {
            case 0:
                // Flipping needs the current value to be a Boolean. A null value throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 1:
                // The state must accept String values for kinds 1–3.
                this.state.setValue("SOURCE");
                break;
            case 2:
                this.state.setValue("RESOLVE");
                break;
            case 3:
                this.state.setValue("EXPLICIT");
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                // After this, a flipping kind applied to the same state would throw.
                this.state.setValue(null);
                break;
            case 15:
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 25:
                this.state.setValue(Boolean.FALSE);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue() ^ true));
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                ConnectionFormKt.setLocationEnabled(this.state, true);
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
