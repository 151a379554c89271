package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: ExtraKeysBar's disposable effect: when the bar leaves the composition it tells
 * onDialogVisibilityChange that no toolbar dialog is open.
 */
public final class DisposeLambda implements Function1, DisposableEffectResult {
    public final Function1 onDialogVisibilityChange;
    public final byte kind;

    public DisposeLambda(Function1 onDialogVisibilityChange, byte kind) {
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return this;
    }

    @Override
    public void dispose() {
        onDialogVisibilityChange.invoke(Boolean.FALSE);
    }
}
