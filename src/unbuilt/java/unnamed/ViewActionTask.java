/*
 * Turns a byte action code into one call on an SftpViewModel, letting one class stand for many
 * parameterless UI callbacks; each branch returns the unit singleton. Most codes post a null
 * signal on one of the view model's request channels, set one of its state flows to a fixed value,
 * or call one of its methods. A few read state first, such as the pending queue, the current entry
 * or the preview state, and act only when something is there. Several codes share identical
 * branches, and any code without a case falls through to onStop.
 */
package unnamed;

// Runs one of the view model's UI actions, selected by the action code.
public final class ViewActionTask implements ValueProducer {
    /**
     * Chosen at construction and fixed; each value selects one branch of produce.
     */
    public final byte action;
    public final SftpViewModel viewModel;

    public ViewActionTask(SftpViewModel viewModel, byte action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object produce() {
        byte action = this.action;
        // Shared target states: the pending flow resets to the idle state and the preview flow to
        // the closed state.
        IdleState idleState = IdleState.INSTANCE;
        ClosedState closedState = ClosedState.INSTANCE;
        SftpViewModel sftpViewModel = this.viewModel;
        switch (action) {
            case 0:
                sftpViewModel.resetState();
                return UnitHolder.INSTANCE;
            case 1:
                ValueStateFlow valueStateFlow = sftpViewModel.pendingFlow;
                // getClass only forces a NullPointerException if the flow is null; codes 1 and 2
                // both set it idle and drop pendingItem.
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, idleState);
                sftpViewModel.pendingItem = null;
                return UnitHolder.INSTANCE;
            case 2:
                ValueStateFlow valueStateFlow2 = sftpViewModel.pendingFlow;
                valueStateFlow2.getClass();
                valueStateFlow2.updateState(null, idleState);
                sftpViewModel.pendingItem = null;
                return UnitHolder.INSTANCE;
            case 3:
                Deque deque = sftpViewModel.pendingQueue;
                // removeLast takes the most recently queued entry; when the queue is empty the
                // view model moves on with processNext instead of opening anything. Codes 3 and 4
                // behave alike.
                SftpEntry sftpEntry = (SftpEntry)(deque.isEmpty() ? null : deque.removeLast());
                if (sftpEntry == null) {
                    sftpViewModel.processNext();
                } else {
                    sftpViewModel.openEntry(sftpEntry, null, true);
                }
                return UnitHolder.INSTANCE;
            case 4:
                Deque deque2 = sftpViewModel.pendingQueue;
                SftpEntry sftpEntry2 = (SftpEntry)(deque2.isEmpty() ? null : deque2.removeLast());
                if (sftpEntry2 == null) {
                    sftpViewModel.processNext();
                } else {
                    sftpViewModel.openEntry(sftpEntry2, null, true);
                }
                return UnitHolder.INSTANCE;
            case 5:
                SftpEntry sftpEntry3 = sftpViewModel.currentEntry;
                // Codes 5 and 6 act only when currentEntry is set; with none they do nothing.
                if (sftpEntry3 != null) {
                    sftpViewModel.beginTransfer(sftpEntry3);
                }
                return UnitHolder.INSTANCE;
            case 6:
                SftpEntry sftpEntry4 = sftpViewModel.currentEntry;
                if (sftpEntry4 != null) {
                    sftpViewModel.cancelTransfer(sftpEntry4);
                }
                return UnitHolder.INSTANCE;
            case 7:
                // Request codes post a null signal on one of the view model's request channels and
                // return at once.
                sftpViewModel.refreshRequests.send(null);
                return UnitHolder.INSTANCE;
            case 8:
                ValueStateFlow valueStateFlow3 = sftpViewModel.previewState;
                valueStateFlow3.getClass();
                // Codes 8 and 11 close the preview: the flow goes to the closed state and
                // previewEntry is cleared.
                valueStateFlow3.updateState(null, closedState);
                sftpViewModel.previewEntry = null;
                return UnitHolder.INSTANCE;
            case 9:
                SftpViewModel sftpViewModel2 = this.viewModel;
                Object state = sftpViewModel2.previewState.getValue();
                // Saving needs both a Preview state and an open previewEntry; otherwise nothing
                // happens.
                if (state instanceof Preview) {
                    SftpEntry sftpEntry5 = sftpViewModel2.previewEntry;
                    if (sftpEntry5 != null) {
                        ValueStateFlow valueStateFlow4 = sftpViewModel2.saveRequested;
                        Boolean bl = Boolean.TRUE;
                        valueStateFlow4.getClass();
                        // saveRequested becomes true before the launch call, and the task receives
                        // the entry and the Preview state read above.
                        valueStateFlow4.updateState(null, bl);
                        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel2), null, null, new SessionCoroutineTask(sftpViewModel2, sftpEntry5, (Preview)state, null, (byte)19), 3);
                    }
                }
                return UnitHolder.INSTANCE;
            case 10:
                ValueStateFlow valueStateFlow5 = sftpViewModel.previewState;
                // ChangeOwnerCoroutine is launched only while the preview flow holds a Preview.
                if (valueStateFlow5.getValue() instanceof Preview) {
                    Object value = valueStateFlow5.getValue();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(sftpViewModel), null, null, new ChangeOwnerCoroutine(sftpViewModel, null), 3);
                }
                return UnitHolder.INSTANCE;
            case 11:
                ValueStateFlow valueStateFlow6 = sftpViewModel.previewState;
                valueStateFlow6.getClass();
                valueStateFlow6.updateState(null, closedState);
                sftpViewModel.previewEntry = null;
                return UnitHolder.INSTANCE;
            case 12:
                sftpViewModel.refresh();
                return UnitHolder.INSTANCE;
            case 13:
                sftpViewModel.dismissRequests.send(null);
                return UnitHolder.INSTANCE;
            case 14:
                sftpViewModel.retryRequests.send(null);
                return UnitHolder.INSTANCE;
            case 15:
                sftpViewModel.handleAction(NavigationAction.SKIP);
                return UnitHolder.INSTANCE;
            case 16:
                sftpViewModel.cancelRequests.send(null);
                // Code 16 sends the cancel signal and clears busyFlag at once, without waiting for
                // any reply.
                ValueStateFlow valueStateFlow7 = sftpViewModel.busyFlag;
                Boolean bl2 = Boolean.FALSE;
                valueStateFlow7.getClass();
                valueStateFlow7.updateState(null, bl2);
                return UnitHolder.INSTANCE;
            case 17:
                sftpViewModel.selectionRequests.send(null);
                return UnitHolder.INSTANCE;
            case 19:
                sftpViewModel.openRequests.send(null);
                return UnitHolder.INSTANCE;
            case 20:
                sftpViewModel.deleteRequests.send(null);
                return UnitHolder.INSTANCE;
            case 21:
                sftpViewModel.renameRequests.send(null);
                return UnitHolder.INSTANCE;
            case 22:
                sftpViewModel.copyRequests.send(null);
                return UnitHolder.INSTANCE;
            case 23:
                sftpViewModel.moveRequests.send(null);
                return UnitHolder.INSTANCE;
            case 24:
                sftpViewModel.cleanup();
                return UnitHolder.INSTANCE;
            case 25:
                // Code 25 clears loadingFlow and code 28 sets it; neither touches any other state.
                ValueStateFlow valueStateFlow11 = sftpViewModel.loadingFlow;
                Boolean bl3 = Boolean.FALSE;
                valueStateFlow11.getClass();
                valueStateFlow11.updateState(null, bl3);
                return UnitHolder.INSTANCE;
            case 26:
                Connectable channel = sftpViewModel.activeChannel;
                // The channel is closed only if present, but the reference is cleared and
                // connectedFlow set false either way, so the view model ends disconnected even
                // with no channel open.
                if (channel != null) {
                    channel.close(null);
                }
                sftpViewModel.activeChannel = null;
                ValueStateFlow valueStateFlow12 = sftpViewModel.connectedFlow;
                Boolean bl4 = Boolean.FALSE;
                valueStateFlow12.getClass();
                valueStateFlow12.updateState(null, bl4);
                return UnitHolder.INSTANCE;
            case 27:
                sftpViewModel.closeRequests.send(null);
                return UnitHolder.INSTANCE;
            case 28:
                ValueStateFlow valueStateFlow13 = sftpViewModel.loadingFlow;
                Boolean bl5 = Boolean.TRUE;
                valueStateFlow13.getClass();
                valueStateFlow13.updateState(null, bl5);
                return UnitHolder.INSTANCE;
        }
        // Codes with no case, including 18, 29 and above, and negative bytes, stop the view model
        // through onStop.
        sftpViewModel.onStop();
        return UnitHolder.INSTANCE;
    }
}
