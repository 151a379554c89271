package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * One ValueProducer class for many captured actions; kind picks the action, and first, second and
 * third hold its arguments. Partial: kind 4 (the keys screen's new age identity dialog's Generate:
 * the dialog closes and an identity is made under the entered name, KeyActionContinuation
 * variant 7); the first commit's whole class waits in src/unbuilt.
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
