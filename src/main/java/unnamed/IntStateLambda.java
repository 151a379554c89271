package unnamed;

import kotlin.Unit;

/**
 * A one-argument lambda over an int state, by kind. Kind 2 is the settings field surface's pick
 * callback (SettingsScreenContent2 kind 1, handed to PickerRow): it stores the picked number in the
 * holder (an {@link IndexHolder}, the snapshot int state). The first commit's other kinds are in no
 * file.
 */
public final class IntStateLambda implements ResultCallback3 {
    public final Object holder;
    public final byte kind;

    public IntStateLambda(Object holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((IndexHolder) holder).setIntValue(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
