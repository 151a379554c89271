package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The Keys screen's import actions (its add sheet's rows): the sheet closes, then kind 1 opens the
 * document picker for a key file (any type) and kind 2 the picker for an image (a TOTP QR code).
 */
public final class ClickLambda2 implements ValueProducer {
    public final ActionCallbacks launcher;
    public final MutableState sheetState;
    public final byte kind;

    public ClickLambda2(ActionCallbacks launcher, MutableState sheetState, byte kind) {
        this.launcher = launcher;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        sheetState.setValue(Boolean.FALSE);
        if (kind == 1) {
            launcher.launch(new String[]{"*/*"});
        } else {
            launcher.launch("image/*");
        }
        return kotlin.Unit.INSTANCE;
    }
}
