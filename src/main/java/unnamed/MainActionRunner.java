/*
 * Runs one desktop-screen action on a DesktopViewModel, chosen by kind, and returns
 * UnitHolder.INSTANCE. Several kinds share one call: 5, 9, 14 and 18 send pointer event 1; 6, 10,
 * 15 and 19 send the secondary pointer event; 7, 11, 16 and 20 send the tertiary one; and 8, 13,
 * 17 and 21 cycle the rotation. Kind 12 queues an action on the current RDP session, and kind 22
 * toggles view-only on the view model.
 */
package unnamed;

/**
 * kind and viewModel are fixed at construction. Each produce call repeats the chosen action, so
 * one instance can be invoked again and again.
 */
public final class MainActionRunner implements ValueProducer {
    public final byte kind;
    public final DesktopViewModel viewModel;

    public MainActionRunner(DesktopViewModel desktopViewModel, byte b) {
        this.kind = b;
        this.viewModel = desktopViewModel;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (b) {
            // This partial holds the screen's button and rotate slots (5-11, 13-21), the RDP screen's release (12) and
            // the top bar's view-only toggle (22, the selected VNC tab's view-only flag flipped); kinds 0-4 and 23 on
            // wait in src/unbuilt on DesktopViewModel members defined nowhere (resetState, pendingDialog,
            // dispatchDefault, ...).
            case 0: case 1: case 2: case 3: case 4:
                throw new IllegalStateException("MainActionRunner kind " + b + " is not in the build");
            case 12: {
                DesktopViewModel desktopViewModel = this.viewModel;
                // The current item is read once and used only if it is an RdpConnectionState; any
                // other value, null included, makes this case do nothing.
                RdpConnectionState rdpConnectionState = null;
                Object value = desktopViewModel.currentItem.getValue();
                if (value instanceof RdpConnectionState) {
                    rdpConnectionState = (RdpConnectionState) value;
                }
                if (rdpConnectionState != null) {
                    RdpSession sessionHandle = rdpConnectionState.session;
                    // A connection state without a session also does nothing, so the action is
                    // submitted only while a session is present.
                    if (sessionHandle != null) {
                        // The Action wraps the session with the kind byte 29. actionQueue.target
                        // must be a ChannelFactory, or the cast throws ClassCastException before
                        // anything is submitted.
                        Helper actionQueue = desktopViewModel.actionQueue;
                        ((ChannelFactory) actionQueue.target).submit(new Action(sessionHandle, (byte) 29));
                    }
                }
                return unitHolder;
            }
            case 22:
                // Kind 22 leaves the whole toggle to the view model; this class reads no state for
                // it.
                this.viewModel.toggleViewOnly();
                return unitHolder;
            case 5:
                // Kinds 5, 9, 14 and 18 all make this same call with argument 1.
                this.viewModel.sendPointerEvent(1);
                return unitHolder;
            case 6:
                // Kinds 6, 10, 15 and 19 all reach this same secondary pointer call.
                this.viewModel.sendSecondaryPointerEvent();
                return unitHolder;
            case 7:
                // Kinds 7, 11, 16 and 20 all reach this same tertiary pointer call.
                this.viewModel.sendTertiaryPointerEvent();
                return unitHolder;
            case 8:
                // Kinds 8, 13, 17 and 21 all reach this same rotation call.
                this.viewModel.cycleRotation();
                return unitHolder;
            case 9:
                this.viewModel.sendPointerEvent(1);
                return unitHolder;
            case 10:
                this.viewModel.sendSecondaryPointerEvent();
                return unitHolder;
            case 11:
                this.viewModel.sendTertiaryPointerEvent();
                return unitHolder;
            case 13:
                this.viewModel.cycleRotation();
                return unitHolder;
            case 14:
                this.viewModel.sendPointerEvent(1);
                return unitHolder;
            case 15:
                this.viewModel.sendSecondaryPointerEvent();
                return unitHolder;
            case 16:
                this.viewModel.sendTertiaryPointerEvent();
                return unitHolder;
            case 17:
                this.viewModel.cycleRotation();
                return unitHolder;
            case 18:
                this.viewModel.sendPointerEvent(1);
                return unitHolder;
            case 19:
                this.viewModel.sendSecondaryPointerEvent();
                return unitHolder;
            case 20:
                this.viewModel.sendTertiaryPointerEvent();
                return unitHolder;
            case 21:
                this.viewModel.cycleRotation();
                return unitHolder;
            default:
                throw new IllegalStateException("MainActionRunner kind " + b + " is not in the build");
        }
    }
}
