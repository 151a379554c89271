package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A tab's own action on the desktop view model, as the desktop screen (ResultsScreens) hands them
 * to the tab's session screen: the status screen's Retry (kinds 0, 5, 7, 9: the VNC, RDP, SPICE and KVM
 * tabs) reconnects the tab, its Close (4, 6, 8, 10) closes it. Kinds 1-3 are the VNC screen's (ScreenEffects.
 * textDetailScreen) slots that the session screen standing for it has no place for; no body of theirs is
 * found.
 */
public final class ItemAction implements ValueProducer {
    public final byte kind;
    public final DesktopViewModel viewModel;
    public final ProtocolType2 item;
    /** The Keys page's shown vault entry and its view model (kind 11). */
    public MutableState entryState;
    public KeyManagerViewModel keyViewModel;

    public ItemAction(DesktopViewModel desktopViewModel, ProtocolType2 protocolType2, byte b) {
        this.kind = b;
        this.viewModel = desktopViewModel;
        this.item = protocolType2;
    }

    /**
     * Kind 11: the Keys page's vault-entry dialog's Delete (the first commit's ComposeLambda16 kind
     * 24): the shown entry is deleted from its vault section and the dialog closed.
     */
    public ItemAction(MutableState entryState, KeyManagerViewModel keyViewModel) {
        this.kind = 11;
        this.viewModel = null;
        this.item = null;
        this.entryState = entryState;
        this.keyViewModel = keyViewModel;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: case 5: case 7: case 9:
                this.viewModel.reconnectTab(this.item.getId());
                return UnitHolder.INSTANCE;
            case 4: case 6: case 8: case 10:
                this.viewModel.closeTab(this.item.getId());
                return UnitHolder.INSTANCE;
            case 11:
                return VaultEntryDeletes.deleteShownEntry(this.entryState, this.keyViewModel);
            default:
                throw new IllegalStateException("ItemAction kind " + this.kind + " is not in the build");
        }
    }
}
