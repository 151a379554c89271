package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;

/**
 * Partial: the vault list's row actions, modes 3 (a saved password's row: the entry into the shown
 * state), 4 (a TOTP secret's row: the entry into its state), 5 (delete a TOTP secret), 7 (an SSH
 * identity's row: the identity into its state) and 8 (delete an SSH identity), the deletes being
 * KeyActionContinuation's variants 4 and 3 (the first commit's KeyActionTask); the whole, with its
 * HTTP/2 frame reader (mode 2, okhttp's) and its other modes, waits in src/unbuilt (mode 6, an age
 * identity's delete, reads a String id where this version's AgeIdentity has a numeric one).
 */
public final class ConnectionReaderTask implements ValueProducer {
    public final byte mode;
    public final Object first;
    public final Object second;

    @Override
    public final Object produce() {
            byte mode = this.mode;
            UnitHolder unit = UnitHolder.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (mode) {
                case 3: {
                    MutableState state = (MutableState) second;
                    PasswordEntry entry = (PasswordEntry) first;
                    Set defaults = KeyManagerDefaults.defaultSet;
                    state.setValue(entry);
                    return unit;
                }
                case 4: {
                    MutableState state = (MutableState) second;
                    TotpEntry entry = (TotpEntry) first;
                    Set defaults = KeyManagerDefaults.defaultSet;
                    state.setValue(entry);
                    return unit;
                }
                case 5: {
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) first;
                    String id = ((TotpEntry) second).id;
                    // Fails with NullPointerException on a missing id before any task is launched.
                    id.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyActionContinuation(viewModel, id, null, (byte) 4), 3);
                    return unit;
                }
                case 7: {
                    MutableState state = (MutableState) second;
                    SshIdentity identity = (SshIdentity) first;
                    Set defaults = KeyManagerDefaults.defaultSet;
                    state.setValue(identity);
                    return unit;
                }
                case 8: {
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) first;
                    String id = ((SshIdentity) second).id;
                    id.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyActionContinuation(viewModel, id, null, (byte) 3), 3);
                    return unit;
                }
                default:
                    throw new IllegalStateException("ConnectionReaderTask mode " + mode + " is not in the build");
            }
    }

    /**
     * General constructor, with arguments in the order first, second, unlike the mode 2
     * constructor.
     */
    public ConnectionReaderTask(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
