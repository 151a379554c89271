package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Composable content chosen by kind. Kind 4: the SSH identity editor's Save (KeyRowPartsKt.IdentityEditorSave)
 * over the editor's password and clear-password states, the save callback, and the name, user name
 * and key id states.
 */
public final class ConfirmButtonLambda implements Function2 {
    public final MutableState passwordState;
    public final MutableState clearPasswordState;
    public final FourArgFunction onSave;
    public final MutableState nameState;
    public final MutableState usernameState;
    public final MutableState keyIdState;
    public final byte kind;

    public ConfirmButtonLambda(MutableState passwordState, MutableState clearPasswordState, FourArgFunction onSave,
            MutableState nameState, MutableState usernameState, MutableState keyIdState, byte kind) {
        if (kind != 4) {
            throw new IllegalArgumentException("ConfirmButtonLambda kind " + kind + " is not in the build");
        }
        this.passwordState = passwordState;
        this.clearPasswordState = clearPasswordState;
        this.onSave = onSave;
        this.nameState = nameState;
        this.usernameState = usernameState;
        this.keyIdState = keyIdState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.IdentityEditorSave(this.passwordState, this.clearPasswordState, this.onSave, this.nameState,
                    this.usernameState, this.keyIdState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
