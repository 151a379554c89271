package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A tab's own action on the desktop view model, as the desktop screen (ResultsScreens) hands them
 * to the tab's session screen. Kinds 0, 5, 7, 9 (the VNC, RDP, SPICE and KVM tabs) are the screen's
 * disconnectSlot: its Disconnect, and its status's Cancel while connecting, end the tab; after a failure
 * the status shows that button as Retry, which connects the tab again. Kinds 4, 6, 8, 10 (the slot the
 * screen shows as the failed status's Close) close the tab. Kinds 1-3 are the VNC tab's own
 * slots (ScreenEffects.textDetailScreen): kind 1, its Reconnect, connects the tab again; no body of kind 2
 * (the caller's restart slot) or kind 3 (its share slot) is found.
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
                if (failed()) {
                    this.viewModel.reconnectTab(this.item.getId());
                } else {
                    this.viewModel.closeTab(this.item.getId());
                }
                return UnitHolder.INSTANCE;
            case 1:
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

    /** Whether the tab's error flow (the one its session screen shows as the failed status) holds an error. */
    private boolean failed() {
        StateFlow error = this.item instanceof VncConfig ? ((VncConfig) this.item).error
                : this.item instanceof RdpConnectionState ? ((RdpConnectionState) this.item).getError()
                : this.item instanceof Spice ? ((Spice) this.item).getError()
                : this.item instanceof RemoteSession ? ((RemoteSession) this.item).getError() : null;
        return error != null && error.getValue() != null;
    }
}
