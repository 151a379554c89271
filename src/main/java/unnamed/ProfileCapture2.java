package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The SFTP toolbar's filter button (kind 3): opens the filter prompt, whose shown flag is the
 * captured state; the view model is the one the prompt's filter applies to.
 */
public final class ProfileCapture2 implements ValueProducer {
    public final SftpViewModel viewModel;
    public final MutableState promptShown;
    public final byte kind;

    public ProfileCapture2(SftpViewModel viewModel, MutableState promptShown, byte kind) {
        this.viewModel = viewModel;
        this.promptShown = promptShown;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.promptShown.setValue(Boolean.TRUE);
        return UnitHolder.INSTANCE;
    }
}
