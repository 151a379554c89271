package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** MaterialUiKt.AnimatedPanelContent's restart block (the desktop screen's key input): recomposes it with the same arguments. */
public final class ViewportPanelLambda implements Function2 {
    public final FocusRequester focusRequester;
    public final Function1 onFocusChanged;
    public final boolean modifiersLatched;
    public final ValueProducer onAction;
    public final Function1 onKeyDown;
    public final Function1 onKeyUp;
    public final ValueProducer releaseModifiers;
    public final Function1 onKey;
    public final int changed;

    public ViewportPanelLambda(FocusRequester focusRequester, Function1 onFocusChanged, boolean modifiersLatched, ValueProducer onAction,
            Function1 onKeyDown, Function1 onKeyUp, ValueProducer releaseModifiers, Function1 onKey, int changed) {
        this.focusRequester = focusRequester;
        this.onFocusChanged = onFocusChanged;
        this.modifiersLatched = modifiersLatched;
        this.onAction = onAction;
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.releaseModifiers = releaseModifiers;
        this.onKey = onKey;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MaterialUiKt.AnimatedPanelContent(focusRequester, onFocusChanged, modifiersLatched, onAction, onKeyDown, onKeyUp, releaseModifiers, onKey,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
