package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 7: DrawRemoteBitmap's floating button (the AnimatedVisibility content shown while the
 * controls overlay is closed): a tap opens the overlay.
 */
public final class FloatingButtonContent implements Function3 {
    public final MutableState overlayVisible;
    public final byte kind;

    public FloatingButtonContent(MutableState overlayVisible, byte kind) {
        this.overlayVisible = overlayVisible;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        FloatingButtons.openButton(overlayVisible, composer, 0);
        return Unit.INSTANCE;
    }
}
