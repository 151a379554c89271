package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The vault list's TOTP rename (the first commit's kind 29; a one-argument callback given the new
 * name): the rename state is cleared and the secret stored under the name.
 */
public final class ProfileLambda3 implements ResultCallback3 {
    public final KeyManagerViewModel viewModel;
    public final TotpEntry entry;
    public final MutableState state;
    public final byte kind;

    public ProfileLambda3(KeyManagerViewModel viewModel, TotpEntry entry, MutableState state, byte kind) {
        this.viewModel = viewModel;
        this.entry = entry;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name) {
        String label = (String) name;
        label.getClass();
        this.state.setValue(null);
        this.viewModel.renameTotp(this.entry.id, label);
        return UnitHolder.INSTANCE;
    }
}
