package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * The three-argument constructor always selects the default branch (id 2).
 * The (callback, text state, label) form is the keys screen's confirmation dialog's confirm button
 * (composable: KeyConfirmPartsKt.ConfirmDialogButton). Kotlin's casts to a function type check the
 * arity, which getArity names for each form (1 for the callback, 2 for the button).
 * The (callback, title, text state) form is the comment editor's (KeyScreensKt.InputField) Save
 * button: it hands the edited comment to the callback (the title names the key in the dialog's
 * content, not on the button).
 */
public final class InputChangeHandler implements ResultCallback3, Function2, FunctionBase {
    public final byte id;
    public final KeyManagerViewModel scope;
    public final SshKey query;
    public final MutableState field;
    /** The button form's callback, text state and label. */
    public ResultCallback3 onConfirm;
    public MutableState textState;
    public String label;

    public InputChangeHandler(SshKey rq, KeyManagerViewModel l, MutableState r) {
        this.id = 2;
        this.query = rq;
        this.scope = l;
        this.field = r;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        byte id = this.id;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.field;
        SshKey sshKey = this.query;
        switch (id) {
            case 0:
                {
                    String str = (String) obj;
                    str.getClass();
                    // The field is cleared before the job starts, whatever the job's outcome.
                    mutableState2.setValue(null);
                    String keyId = sshKey.id;
                    keyId.getClass();
                    KeyManagerViewModel keyManagerViewModel = this.scope;
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ContinuationJob(str, keyManagerViewModel, keyId, null, (byte) 10), 3);
                    return unitHolder;
                }
            case 1:
                {
                    String str = (String) obj;
                    str.getClass();
                    String keyId = sshKey.id;
                    String target = HashCombiner.renameTarget(keyId, str);
                    // An empty target starts no job, but the field is still cleared below.
                    if (target.length() != 0) {
                        KeyManagerViewModel keyManagerViewModel = this.scope;
                        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ApiCallCoroutine(keyManagerViewModel, keyId, target, null, (byte) 0), 3);
                    }
                    mutableState2.setValue(null);
                    return unitHolder;
                }
            default:
                // True stores the key into the field. False starts the same job as id 0, but with
                // a null string.
                if ((Boolean) obj) {
                    mutableState2.setValue(sshKey);
                } else {
                    String keyId = sshKey.id;
                    keyId.getClass();
                    KeyManagerViewModel keyManagerViewModel = this.scope;
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(keyManagerViewModel), null, null, new ContinuationJob(null, keyManagerViewModel, keyId, null, (byte) 10), 3);
                }
                return unitHolder;
        }
    }

    public InputChangeHandler(KeyManagerViewModel l, SshKey rq, MutableState r, byte b) {
        this.id = b;
        this.scope = l;
        this.query = rq;
        this.field = r;
    }

    public InputChangeHandler(ResultCallback3 onConfirm, MutableState textState, String label) {
        this.id = 3;
        this.scope = null;
        this.query = null;
        this.field = null;
        this.onConfirm = onConfirm;
        this.textState = textState;
        this.label = label;
    }

    public InputChangeHandler(ResultCallback3 onConfirm, String title, MutableState textState) {
        this(onConfirm, textState, "Save");
    }

    @Override
    public int getArity() {
        return this.id == 3 ? 2 : 1;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            KeyConfirmPartsKt.ConfirmDialogButton(this.onConfirm, this.textState, this.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
