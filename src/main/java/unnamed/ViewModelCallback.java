package unnamed;

import androidx.compose.runtime.MutableState;
import android.net.Uri;
import java.util.List;
import kotlinx.coroutines.Job;

public final class ViewModelCallback implements ResultCallback3, ValueProducer, kotlin.jvm.internal.FunctionBase {
    public final byte kind;
    public final ChatContext viewModel;
    public final MutableState pendingState;
    public final KeyManagerViewModel keyManager;
    public final TerminalViewModel terminalViewModel;
    public final ConnectionsViewModel connections;

    /**
     * kind chooses the action. 0 loads the conversation whose id it is given into the current
     * session, 1 answers the pending URI prompt, and any other value submits a message.
     */
    public ViewModelCallback(ChatContext viewModel, MutableState pendingState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.pendingState = pendingState;
        this.keyManager = null;
        this.terminalViewModel = null;
        this.connections = null;
    }

    /** Over the key manager: kind 1 is the vault list's drive header's tap, toggling the "drive" section. */
    public ViewModelCallback(KeyManagerViewModel keyManager, byte kind) {
        this.kind = kind;
        this.viewModel = null;
        this.pendingState = null;
        this.keyManager = keyManager;
        this.terminalViewModel = null;
        this.connections = null;
    }

    /**
     * Over the terminal view model (the terminal screen's callbacks): kind 0 the prompt's typed answer, 1 the edit
     * dialog's saved value, 2 the split's divider dragged (the left pane's new share of the width), 4 the document
     * picked to save the screen's text to.
     */
    public ViewModelCallback(TerminalViewModel terminalViewModel, byte kind) {
        this.kind = kind;
        this.viewModel = null;
        this.pendingState = null;
        this.keyManager = null;
        this.terminalViewModel = terminalViewModel;
        this.connections = null;
    }

    /**
     * Over the connections view model (the connections screen's callbacks): kind 6 is the
     * keyboard-interactive sheet's answer (the sheet over {@link ConnectionsViewModel#sheet}, handed
     * the answers in prompt order), which the waiting sign-in takes. Kinds 0-5, 7 and 8 (the document
     * pick's result, the screen's dispose, the editors' option callbacks, the sessions and server
     * dialogs' callbacks) wait on the names they hand their values to.
     */
    public ViewModelCallback(ConnectionsViewModel connections, byte kind) {
        this.kind = kind;
        this.viewModel = null;
        this.pendingState = null;
        this.keyManager = null;
        this.terminalViewModel = null;
        this.connections = connections;
    }

    /**
     * Over the key manager it is a no-argument callback; over the other view models a one-argument one (what
     * Kotlin's casts to a function type read, which would otherwise take the ValueProducer's arity).
     */
    @Override
    public int getArity() {
        return this.keyManager != null ? 0 : 1;
    }

    @Override
    public final Object produce() {
        this.keyManager.toggleSection("drive");
        return UnitHolder.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.connections != null) {
            ConnectionsViewModel connections = this.connections;
            switch (this.kind) {
                case 0:
                    // the editors' document pick: the picked document's profile opens in the editor
                    if (value != null) {
                        connections.importProfile((android.net.Uri) value);
                    }
                    return UnitHolder.INSTANCE;
                case 1:
                    // the screen's disposable effect: when the screen leaves, a refused quick-connect text is dropped
                    return (androidx.compose.runtime.DisposableEffectResult) () -> connections.quickConnectError.setValue(null);
                case 2:
                case 4:
                    // the editors' option pick
                    connections.editorHint.setValue((String) value);
                    return UnitHolder.INSTANCE;
                case 3:
                case 5:
                    // the editors' option text
                    connections.editorOptionText.setValue((String) value);
                    return UnitHolder.INSTANCE;
                case 7:
                    // the sessions dialog's Open: the profile's live session is shown
                    connections.openSessionRequest.setValue((String) value);
                    return UnitHolder.INSTANCE;
                case 8:
                    // the session picker's detail action: the named session is picked
                    ServerInfo info = connections.serverInfo.getValue();
                    if (info != null && value instanceof String) {
                        new ServerInfoCallback(connections, info, (byte) 1).invoke(value);
                    }
                    return UnitHolder.INSTANCE;
                default:
                    break;
            }
            ChallengeRequest request = this.connections.sheet.getValue();
            if (request != null) {
                request.response.complete((List) value);
            }
            return UnitHolder.INSTANCE;
        }
        if (this.terminalViewModel != null) {
            switch (this.kind) {
                case 0:
                    // The prompt's typed answer submitted.
                    this.terminalViewModel.answerPrompt(this.terminalViewModel.pendingPrompt.getValue(), (String) value);
                    return UnitHolder.INSTANCE;
                case 1:
                    // The edit dialog's Save: the edited value handed to the request.
                    this.terminalViewModel.saveEdit((String) value);
                    return UnitHolder.INSTANCE;
                case 2:
                    this.terminalViewModel.setSplitRatio(((Number) value).floatValue());
                    return UnitHolder.INSTANCE;
                case 4:
                    // The document the screen's text is saved to (none: the picker was cancelled).
                    if (value != null) {
                        this.terminalViewModel.saveTranscript((android.net.Uri) value);
                    }
                    return UnitHolder.INSTANCE;
                default:
                    throw new IllegalStateException("ViewModelCallback kind " + this.kind + " over the terminal view model is not in the build");
            }
        }
        byte kind = this.kind;
        ChatContext chatContext = this.viewModel;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState = this.pendingState;
        switch (kind) {
            case 0:
                String text = (String) value;
                text.getClass();
                ChatContext target = this.viewModel;
                String sessionId = target.uiState.getValue().sessionId;
                // Without a session id nothing is loaded, but the pending flag is still cleared.
                if (sessionId != null) {
                    Job connection = target.job;
                    if (connection != null) {
                        // Any running connection is cancelled and dropped before the new job
                        // starts.
                        connection.cancel(null);
                    }
                    target.job = null;
                    CoroutineLauncher.launch$default(CoroutineScopeProvider.scopeOf(target), null, null, new ContinuationJob(target, text, sessionId, null, (byte) 1), 3);
                }
                mutableState.setValue(Boolean.FALSE);
                return unitHolder;
            case 1:
                boolean confirmed = ((Boolean) value).booleanValue();
                Uri uri = (Uri) mutableState.getValue();
                // The pending URI is cleared whether or not it was confirmed, and it is attached
                // only on true.
                mutableState.setValue(null);
                if (confirmed && uri != null) {
                    chatContext.attachUri(uri);
                }
                return unitHolder;
            default:
                String message = (String) value;
                message.getClass();
                chatContext.submit(message);
                mutableState.setValue(Boolean.FALSE);
                return unitHolder;
        }
    }
}
