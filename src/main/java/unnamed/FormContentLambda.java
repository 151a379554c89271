package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** The SSH identity editor's form (KeyRowPartsKt.IdentityEditorForm) over the editor's states and the stored keys. */
public final class FormContentLambda implements Function2 {
    public final MutableState nameState;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final MutableState clearPasswordState;
    public final boolean hasPassword;
    public final List keys;
    public final MutableState keyIdState;
    public final MutableState keyMenuState;

    public FormContentLambda(MutableState nameState, MutableState usernameState, MutableState passwordState,
            MutableState clearPasswordState, boolean hasPassword, List keys, MutableState keyIdState, MutableState keyMenuState) {
        this.nameState = nameState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.clearPasswordState = clearPasswordState;
        this.hasPassword = hasPassword;
        this.keys = keys;
        this.keyIdState = keyIdState;
        this.keyMenuState = keyMenuState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyRowPartsKt.IdentityEditorForm(this.nameState, this.usernameState, this.passwordState, this.clearPasswordState,
                    this.hasPassword, this.keys, this.keyIdState, this.keyMenuState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
