package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The certificate-authority editor's field setters (ServerSettingsContent, kinds 18-29, one per
 * field): the typed text becomes the field's state.
 */
public final class FieldSetter implements Function1 {
    public final MutableState state;
    public final byte kind;

    public FieldSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        this.state.setValue((String) text);
        return UnitHolder.INSTANCE;
    }
}
