/*
 * Runs one desktop-screen action on a DesktopViewModel, chosen by kind, and returns
 * UnitHolder.INSTANCE. Kinds 0 to 4 reset or clear view-model state. Kind 12 queues an action on
 * the current RDP session, and kind 22 flips the view-only flag of the current item. Every other
 * kind calls DesktopViewModel.dispatchDefault. Kinds 12 and 22 both read the current item from
 * jobRunner.job.
 */
package unnamed;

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
        RdpConnectionState rdpConnectionState = null;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (b) {
            case 0:
                // Kind 0 resets the view model first and then, through sessionManager, the proot
                // manager's desktop state.
                this.viewModel.resetState();
                this.viewModel.sessionManager.getProotManager().resetDesktopState();
                return unitHolder;
            case 1:
                this.viewModel.pendingDialog.setValue(null);
                return unitHolder;
            case 2:
                // Kind 2 clears pendingConnect and sets pendingInput to the empty string, not
                // null, so readers of pendingInput still get a String.
                this.viewModel.pendingConnect.setValue(null);
                ValueStateFlow pendingInput = this.viewModel.pendingInput;
                // getClass() serves only as a null check: a null field throws NullPointerException
                // here before it is used.
                pendingInput.getClass();
                pendingInput.updateState(null, "");
                return unitHolder;
            case 3:
                this.viewModel.resetOverlay();
                return unitHolder;
            case 4:
                this.viewModel.errorState.setValue(null);
                return unitHolder;
            case 12:
                DesktopViewModel desktopViewModel = this.viewModel;
                // jobRunner.job must be a ValueStateFlow or the cast throws. Only an
                // RdpConnectionState with a non-null session leads to a submission.
                Object value = ((ValueStateFlow) desktopViewModel.jobRunner.job).getValue();
                if (value instanceof RdpConnectionState) {
                    rdpConnectionState = (RdpConnectionState) value;
                }
                if (rdpConnectionState != null) {
                    SessionHandle sessionHandle = rdpConnectionState.session;
                    if (sessionHandle != null) {
                        TypedHolder actionQueue = desktopViewModel.actionQueue;
                        // The same null check guards actionQueue before its target is cast to
                        // ChannelFactory and given an Action with kind byte 29.
                        actionQueue.getClass();
                        ((ChannelFactory) actionQueue.target).submit(new Action(sessionHandle, (byte) 29));
                    }
                }
                return unitHolder;
            case 22:
                DesktopViewModel desktopViewModel2 = this.viewModel;
                Object value2 = ((ValueStateFlow) desktopViewModel2.jobRunner.job).getValue();
                View1 view1;
                // Only a View1 carries a view-only flag; any other item, or null, leaves all state
                // unchanged.
                if (value2 instanceof View1) {
                    view1 = (View1) value2;
                } else {
                    view1 = null;
                }
                if (view1 != null) {
                    ValueStateFlow viewOnly = (ValueStateFlow) view1.viewOnly;
                    // The flag is read and written back negated, so false becomes true and true
                    // becomes false. A null stored value would throw NullPointerException on
                    // unboxing.
                    viewOnly.updateState(null, Boolean.valueOf(!((Boolean) viewOnly.getValue()).booleanValue()));
                }
                return unitHolder;
            default:
                // Any kind without its own case, for example 5 or 23, lands here with the
                // arguments null and 3.
                DesktopViewModel.dispatchDefault(this.viewModel, null, 3);
                return unitHolder;
        }
    }
}
