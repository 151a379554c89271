package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The merged click callback over two captured values, with only the kinds that built callers use.
 * Kind 27: a group row of the widget configuration selects its group (first the ConnectionGroup,
 * second the selected group id state).
 */
public final class CallbackHolder implements Lambda0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CallbackHolder(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 27:
                ((MutableState) this.second).setValue(((ConnectionGroup) this.first).id);
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("CallbackHolder kind " + this.kind);
        }
    }
}
