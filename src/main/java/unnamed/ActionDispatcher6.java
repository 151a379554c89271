package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * One ValueProducer class for many captured actions; kind picks the action, and first, second and
 * third hold its arguments. Partial: kind 4 (the keys screen's new age identity dialog's Generate:
 * the dialog closes and an identity is made under the entered name, KeyActionContinuation
 * variant 7); kind 15 (the mail top bar menu's delete to the bin: the choice turned over and
 * stored, the menu closed); the first commit's whole class waits in src/unbuilt.
 */
public final class ActionDispatcher6 implements ValueProducer {
    public final byte kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public ActionDispatcher6(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        if (this.kind == 15) {
            MailViewModel mailViewModel = (MailViewModel) first;
            MutableState uiStateHolder = (MutableState) second;
            MutableState summaryDialog = (MutableState) third;
            // Launches with the opposite of the current delete-to-bin flag, then closes the menu.
            boolean toggled = !((UiState) uiStateHolder.getValue()).deleteToBin;
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(mailViewModel), null, null, new LoadSummaryTask(mailViewModel, toggled, null, (byte) 1), 3);
            summaryDialog.setValue(Boolean.FALSE);
            return unitHolder;
        }
        KeyManagerViewModel keyManagerViewModel = (KeyManagerViewModel) this.first;
        MutableState dialogState = (MutableState) this.second;
        MutableState nameState = (MutableState) this.third;
        // The dialog closes before the name is read; getClass throws NullPointerException
        // on a null name before any coroutine starts.
        dialogState.setValue(Boolean.FALSE);
        String enteredValue = (String) nameState.getValue();
        enteredValue.getClass();
        DiffKt.launch(ViewModelScope.scopeOf(keyManagerViewModel), null, null, new KeyActionContinuation(keyManagerViewModel, enteredValue, null, (byte) 7), 3);
        return unitHolder;
    }
}
