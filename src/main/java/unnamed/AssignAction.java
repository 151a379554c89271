package unnamed;

import androidx.compose.runtime.MutableState;

public final class AssignAction implements ValueProducer {
    public final CaAuthority $selectedServer;
    public final MutableState $showTunnelWizard$delegate;
    public final byte variant;

    public AssignAction(CaAuthority caAuthority, MutableState mutableState2, byte b) {
        this.variant = b;
        this.$selectedServer = caAuthority;
        this.$showTunnelWizard$delegate = mutableState2;
    }

    @Override
    public final Object produce() {
        byte b = this.variant;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.$showTunnelWizard$delegate;
        CaAuthority caAuthority = this.$selectedServer;
        // Both branches store the selected server, null included, so variant does not change the
        // outcome.
        switch (b) {
            case 0:
                mutableState2.setValue(caAuthority);
                break;
            default:
                mutableState2.setValue(caAuthority);
                break;
        }
        return unitHolder;
    }
}
