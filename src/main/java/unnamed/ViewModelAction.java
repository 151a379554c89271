/*
 * Turns a UI callback into a view model call chosen by a kind byte, over the connections, terminal
 * or key manager view model. Each constructor fills exactly one of the three view-model fields and
 * nulls the other two. produce tests them in a fixed order: the terminal view model first, then
 * the key manager, then the connections view model's switch on kind. invoke is the one-argument
 * path and reads only the terminal view model. Nearly every branch returns UnitHolder.INSTANCE,
 * and coroutine work is launched in the view model's scope and not awaited.
 */
package unnamed;

import android.util.Log;
import kotlinx.coroutines.CoroutineScope;

/**
 * This is a zero-argument callback bound to a view model, and kind selects the action. Several
 * kinds behave identically: 0 and 3, 1 and 4, 2 and 16, 6 and 8, 7 and 9, 14 and 17, 15 and 19.
 * Built over a TerminalViewModel it is a one-argument callback instead: kind 3, the terminal's
 * message shown as the tab's user message.
 */
public final class ViewModelAction implements ValueProducer, ResultCallback3 {
    /**
     * Read differently per bound view model: the same number means one action over the terminal
     * view model and another over the connections view model, and it is ignored over the key
     * manager.
     */
    public final byte kind;
    /**
     * Target of produce's kind switch; non-null only through the first constructor, and reached
     * only when the terminal and key manager fields are both null.
     */
    public final ConnectionsViewModel viewModel;

    /**
     * The only field invoke reads; produce checks it before anything else.
     */
    public final TerminalViewModel terminalViewModel;

    public final KeyManagerViewModel keyManager;

    /** The sheet's dismissal, set only by the (dismiss, view model, kind) constructor. */
    public final ValueProducer onDismiss;

    public ViewModelAction(ConnectionsViewModel connectionsViewModel, byte b) {
        this.kind = b;
        this.viewModel = connectionsViewModel;
        this.terminalViewModel = null;
        this.keyManager = null;
        this.onDismiss = null;
    }

    public ViewModelAction(TerminalViewModel terminalViewModel, byte b) {
        this.kind = b;
        this.viewModel = null;
        this.terminalViewModel = terminalViewModel;
        this.keyManager = null;
        this.onDismiss = null;
    }

    /**
     * The terminal options sheet's items that close the sheet first: kind 0, a new tab like the current one
     * (TerminalViewModel.newTab); kind 1, back to one pane (TerminalViewModel.closeSplit).
     */
    public ViewModelAction(ValueProducer onDismiss, TerminalViewModel terminalViewModel, byte b) {
        this.kind = b;
        this.viewModel = null;
        this.terminalViewModel = terminalViewModel;
        this.keyManager = null;
        this.onDismiss = onDismiss;
    }

    /** Over the key manager: kind 0 is the vault list's SSH keys header's tap, toggling the "ssh" section. */
    public ViewModelAction(KeyManagerViewModel keyManager, byte b) {
        this.kind = b;
        this.viewModel = null;
        this.terminalViewModel = null;
        this.keyManager = keyManager;
        this.onDismiss = null;
    }

    /** Kind 3 over a TerminalViewModel: a message the terminal reports (a copy, a failed link) shown as the tab's user message. */
    @Override // unnamed.ResultCallback3
    public final Object invoke(Object message) {
        // A null message clears the user message; any other object is stored as its toString text,
        // so callers may pass values that are not strings.
        this.terminalViewModel.userMessage.setValue(message != null ? message.toString() : null);
        return UnitHolder.INSTANCE;
    }

    /**
     * Over a TerminalViewModel, the screen's zero-argument kinds: the dialogs dismissed (0 the prompt, 1 the
     * security key's, 2 the edit dialog, 3 the info dialog, 4 the action dialog), 5 the split's left pane focused,
     * 7 its right pane (TerminalViewModel.focusPane), 6 the split's divider tapped, 8 the key bar's gestures key.
     */
    private Object terminalProduce() {
        // A stored dismissal overrides the kind table below: it runs first, then kind 1 closes the
        // split and every other kind, not only 0, opens a new tab.
        if (this.onDismiss != null) {
            this.onDismiss.invoke();
            if (this.kind == 1) {
                this.terminalViewModel.closeSplit();
            } else {
                this.terminalViewModel.newTab();
            }
            return UnitHolder.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                // The prompt cancelled.
                this.terminalViewModel.answerPrompt(this.terminalViewModel.pendingPrompt.getValue(), null);
                return UnitHolder.INSTANCE;
            // Kinds 1 to 4 dismiss by writing null into the one state flow that holds their
            // dialog's request.
            case 1:
                this.terminalViewModel.keyPrompt.setValue(null);
                return UnitHolder.INSTANCE;
            case 2:
                this.terminalViewModel.editRequest.setValue(null);
                return UnitHolder.INSTANCE;
            case 3:
                this.terminalViewModel.infoRequest.setValue(null);
                return UnitHolder.INSTANCE;
            case 4:
                this.terminalViewModel.pendingAction.setValue(null);
                return UnitHolder.INSTANCE;
            case 6:
                // A tap on the split's divider: the panes back to half the width each.
                this.terminalViewModel.setSplitRatio(0.5f);
                return UnitHolder.INSTANCE;
            case 8:
                this.terminalViewModel.toggleGestures();
                return UnitHolder.INSTANCE;
            case 5:
                // Kinds 5 and 7 differ only in the SplitSide passed to focusPane.
                this.terminalViewModel.focusPane(SplitSide.LEFT);
                return UnitHolder.INSTANCE;
            case 7:
                this.terminalViewModel.focusPane(SplitSide.RIGHT);
                return UnitHolder.INSTANCE;
            default:
                // Any kind outside 0 to 8 fails here with the kind in the message, rather than
                // falling back as the connections switch does.
                throw new IllegalStateException("ViewModelAction kind " + this.kind + " over the terminal view model is not in the build");
        }
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        // Terminal binding wins, so an instance built over a terminal view model never reaches the
        // key manager or connections branches.
        if (this.terminalViewModel != null) {
            return terminalProduce();
        }
        ConnectionsViewModel viewModel;
        Object obj;
        ValueStateFlow valueStateFlow;
        if (this.keyManager != null) {
            // The kind is not consulted here: every instance over the key manager toggles the same
            // section.
            this.keyManager.toggleSection("ssh");
            return UnitHolder.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                viewModel = this.viewModel;
                // Kinds 0 and 3 launch the same coroutine in the view model's scope and return at
                // once; its outcome is not observed here.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new ResumableCoroutine(viewModel, null, (byte) 2), 3);
                obj = UnitHolder.INSTANCE;
                break;
            case 1:
                viewModel = this.viewModel;
                // Kinds 1 and 4 do the same with RefreshCoroutine instead.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new RefreshCoroutine(viewModel, null, (byte) 12), 3);
                obj = UnitHolder.INSTANCE;
                break;
            case 2:
                // Clearing connectConfirm drops the pending confirmation without connecting; kind
                // 18 is the branch that acts on it.
                this.viewModel.connectConfirm.setValue(null);
                obj = UnitHolder.INSTANCE;
                break;
            case 3:
                viewModel = this.viewModel;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new ResumableCoroutine(viewModel, null, (byte) 2), 3);
                obj = UnitHolder.INSTANCE;
                break;
            case 4:
                viewModel = this.viewModel;
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new RefreshCoroutine(viewModel, null, (byte) 12), 3);
                obj = UnitHolder.INSTANCE;
                break;
            case 5:
                this.viewModel.disconnectAll();
                obj = UnitHolder.INSTANCE;
                break;
            case 6:
                this.viewModel.startSession();
                obj = UnitHolder.INSTANCE;
                break;
            case 7:
                this.viewModel.stopSession();
                obj = UnitHolder.INSTANCE;
                break;
            case 8:
                this.viewModel.startSession();
                obj = UnitHolder.INSTANCE;
                break;
            case 9:
                this.viewModel.stopSession();
                obj = UnitHolder.INSTANCE;
                break;
            case 10:
                // Delegates to the dismissal callback held by the view model itself, not to this
                // object's onDismiss, which is null on this path.
                this.viewModel.onDismiss.invoke();
                obj = UnitHolder.INSTANCE;
                break;
            case 11:
                viewModel = this.viewModel;
                Log.d("HavenKI", "VM cancel called");
                // Only a request still held in activeRequest has its job cancelled; with none,
                // this step is skipped.
                ActiveRequest activeRequest = (ActiveRequest) viewModel.activeRequest.getValue();
                if (activeRequest != null) {
                    activeRequest.job.cancel(null);
                }
                // the sheet's question goes unanswered, so the sign-in waiting on it fails
                ChallengeRequest unanswered = viewModel.sheet.getValue();
                if (unanswered != null) {
                    // The response is completed with null rather than left pending, so whatever
                    // awaits it is released.
                    unanswered.response.complete(null);
                }
                obj = UnitHolder.INSTANCE;
                break;
            case 12:
                viewModel = this.viewModel;
                // The cancelled flag is raised first in this branch, before the prompt is cleared
                // and any job is cancelled.
                viewModel.cancelled = true;
                viewModel.promptState.setValue(null);
                ActiveRequest pendingRequest = (ActiveRequest) viewModel.activeRequest.getValue();
                if (pendingRequest != null) {
                    pendingRequest.job.cancel(null);
                }
                PendingSession pendingSession = viewModel.pendingSession;
                // The field is swapped to null before the release is launched, so a second call
                // finds nothing and does not release the same session twice.
                viewModel.pendingSession = null;
                if (pendingSession != null) {
                    CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                    DispatcherBase dispatcher = CoroutineDispatchers.DEFAULT;
                    // The release runs on IoContext in the view model's scope; this branch does
                    // not wait for it.
                    CoroutineLauncher.launch(scope, IoContext.INSTANCE, null, new SessionReleaseCoroutine(pendingSession, null, (byte) 7), 2);
                }
                obj = UnitHolder.INSTANCE;
                break;
            case 13:
                viewModel = this.viewModel;
                valueStateFlow = viewModel.disconnectRequest;
                SessionInfo sessionInfo = (SessionInfo) valueStateFlow.getValue();
                // With no disconnect request pending, nothing happens.
                if (sessionInfo != null) {
                    String sessionId = sessionInfo.id;
                    // The request is cleared first, then the transport string picks the teardown:
                    // exactly "MOSH" or "ET" get their own path, and any other value goes to
                    // sessionManager.closeSession.
                    valueStateFlow.setValue(null);
                    String transport = sessionInfo.transport;
                    if (Equality.areEqual(transport, "MOSH")) {
                        TransportSession moshSession = viewModel.moshSession;
                        // The session, connection and params fields are nulled before the close is
                        // launched; the coroutine still closes the old session held in the local.
                        viewModel.moshSession = null;
                        viewModel.moshConnection = null;
                        viewModel.moshParams = null;
                        CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                        DispatcherBase dispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLauncher.launch(scope, IoContext.INSTANCE, null, new TransportCloseCoroutine(moshSession, null, (byte) 0), 2);
                        // The manager disconnect runs right away, without waiting for the launched
                        // close to finish.
                        viewModel.moshManager.disconnect(sessionId);
                    } else if (Equality.areEqual(transport, "ET")) {
                        TransportSession etSession = viewModel.etSession;
                        viewModel.etSession = null;
                        viewModel.etConnection = null;
                        viewModel.etParams = null;
                        CoroutineScope scope = CoroutineScopeProvider.scopeOf(viewModel);
                        DispatcherBase dispatcher = CoroutineDispatchers.DEFAULT;
                        CoroutineLauncher.launch(scope, IoContext.INSTANCE, null, new TransportCloseCoroutine(etSession, null, (byte) 1), 2);
                        viewModel.etManager.disconnect(sessionId);
                    } else {
                        viewModel.sessionManager.closeSession(sessionId);
                    }
                }
                obj = UnitHolder.INSTANCE;
                break;
            case 14:
                // Kinds 14 and 17 pass Boolean.FALSE to loadingFlag's updateState, and 15 and 19
                // do the same for busyFlag.
                valueStateFlow = this.viewModel.loadingFlag;
                Boolean valueOf = Boolean.FALSE;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, valueOf);
                obj = UnitHolder.INSTANCE;
                break;
            case 15:
                valueStateFlow = this.viewModel.busyFlag;
                Boolean valueOf2 = Boolean.FALSE;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, valueOf2);
                obj = UnitHolder.INSTANCE;
                break;
            case 16:
                this.viewModel.connectConfirm.setValue(null);
                obj = UnitHolder.INSTANCE;
                break;
            case 17:
                valueStateFlow = this.viewModel.loadingFlag;
                Boolean valueOf3 = Boolean.FALSE;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, valueOf3);
                obj = UnitHolder.INSTANCE;
                break;
            case 18:
                viewModel = this.viewModel;
                valueStateFlow = viewModel.connectConfirm;
                ConnectConfirm connectConfirm = (ConnectConfirm) valueStateFlow.getValue();
                // The confirmation is cleared before connecting, so a repeated call finds null and
                // starts no second connection; profile, session name and startup command all come
                // from the stored confirmation.
                if (connectConfirm != null) {
                    valueStateFlow.setValue(null);
                    ConnectionsViewModel.connect(viewModel, connectConfirm.profile, "", null, null, connectConfirm.sessionName, connectConfirm.startupCommand, 28);
                }
                obj = UnitHolder.INSTANCE;
                break;
            case 19:
                valueStateFlow = this.viewModel.busyFlag;
                Boolean valueOf4 = Boolean.FALSE;
                valueStateFlow.getClass();
                valueStateFlow.updateState(null, valueOf4);
                obj = UnitHolder.INSTANCE;
                break;
            default:
                // Any kind above 19 or below 0 returns handleBack's result, the one branch whose
                // value is not UnitHolder.INSTANCE.
                obj = this.viewModel.handleBack();
                break;
        }
        return obj;
    }
}
