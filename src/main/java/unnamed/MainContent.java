package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * The keys screen's scaffold content (KeyScreensKt.MainScreen hands it to its scaffold): the vault
 * list inside the scaffold's padding (KeysMainContent.kt draws it). It takes the screen's states in
 * the order MainScreen passes them.
 */
public final class MainContent implements Function3 {
    public final KeyManagerViewModel viewModel;
    public final CaDiscoveryRepository caRepository;
    public final MutableState sectionsState;
    public final MutableState keysState;
    public final List regularKeys;
    public final boolean sshExpanded;
    public final MutableState orderState;
    public final List driveKeys;
    public final boolean driveVisible;
    public final MutableState passwordsState;
    public final MutableState totpState;
    public final MutableState ageState;
    public final MutableState identitiesState;
    public final MutableState authoritiesState;
    public final MutableState busyState;
    public final Context context;
    public final MutableState keyEntriesState;
    public final MutableState passphraseState;
    public final MutableState menuKeyState;
    public final MutableState renameKeyState;
    public final MutableState passphraseKeyState;
    public final MutableState selectionState;
    public final MutableState removalState;
    public final MutableState shownEntryState;
    public final MutableState totpRenameState;
    public final MutableState identityEditorState;

    public MainContent(KeyManagerViewModel viewModel, CaDiscoveryRepository caRepository, MutableState sectionsState,
            MutableState keysState, List regularKeys, boolean sshExpanded, MutableState orderState, List driveKeys,
            boolean driveVisible, MutableState passwordsState, MutableState totpState, MutableState ageState,
            MutableState identitiesState, MutableState authoritiesState, MutableState busyState, Context context,
            MutableState keyEntriesState, MutableState passphraseState, MutableState menuKeyState,
            MutableState renameKeyState, MutableState passphraseKeyState, MutableState selectionState,
            MutableState removalState, MutableState shownEntryState, MutableState totpRenameState,
            MutableState identityEditorState) {
        this.viewModel = viewModel;
        this.caRepository = caRepository;
        this.sectionsState = sectionsState;
        this.keysState = keysState;
        this.regularKeys = regularKeys;
        this.sshExpanded = sshExpanded;
        this.orderState = orderState;
        this.driveKeys = driveKeys;
        this.driveVisible = driveVisible;
        this.passwordsState = passwordsState;
        this.totpState = totpState;
        this.ageState = ageState;
        this.identitiesState = identitiesState;
        this.authoritiesState = authoritiesState;
        this.busyState = busyState;
        this.context = context;
        this.keyEntriesState = keyEntriesState;
        this.passphraseState = passphraseState;
        this.menuKeyState = menuKeyState;
        this.renameKeyState = renameKeyState;
        this.passphraseKeyState = passphraseKeyState;
        this.selectionState = selectionState;
        this.removalState = removalState;
        this.shownEntryState = shownEntryState;
        this.totpRenameState = totpRenameState;
        this.identityEditorState = identityEditorState;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        int flags = (Integer) changed;
        if ((flags & 6) == 0) {
            flags |= composerImpl.changed(padding) ? 4 : 2;
        }
        if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
            KeysMainContentKt.KeysVaultList(this, (PaddingValues) padding, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
