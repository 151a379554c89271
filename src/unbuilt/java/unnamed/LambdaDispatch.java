/*
 * Stores a target, a value and a kind byte, and produce() runs the action chosen by kind after
 * casting target and value to the types that kind needs. Most branches hand the value to a
 * callback or view model, or launch a coroutine in the target's scope. Kinds 0 and 22 return a
 * Boolean and 16 returns a state instead of UnitHolder.INSTANCE, while 25 and 26 return what
 * TerminalKt returns. Any kind without its own case runs the default branch, which copies the
 * selected session's last command output to the clipboard.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.talrelix.terminal.KeyboardHandler;
import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalKt;

public final class LambdaDispatch implements ValueProducer {
    public final byte kind;
    public final Object target;
    public final Object value;

    /**
     * Arguments come as target, value, kind; the kind alone decides every later cast.
     */
    public LambdaDispatch(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Object produce() {
        Object result;
        switch (this.kind) {
            case 0:
                // True unless offering the bytes to closeSignal yields a FailedResult2; this
                // branch returns directly and skips the shared return.
                return Boolean.valueOf(!(((SshChannel) this.target).closeSignal.offer((byte[]) this.value) instanceof FailedResult2));
            case 3:
                ((ResultCallback3) this.target).invoke((StateEvent) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 4:
                Context launchContext = (Context) this.target;
                // Opens LinkItem.url with an ACTION_VIEW intent started from the given Context.
                launchContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((LinkItem) this.value).url)));
                result = UnitHolder.INSTANCE;
                break;
            case 6:
                ((ResultCallback3) this.target).invoke((OverlayMode) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 7:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                AvailableUpdate update = (AvailableUpdate) this.value;
                UiState2 permissionUiState = (UiState2) settingsViewModel.permissionStatusFlow.getValue();
                // The update job is launched only when the permission state is neither loading nor
                // an error; otherwise nothing happens.
                if (!(permissionUiState instanceof LoadingState) && !(permissionUiState instanceof ErrorState2)) {
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(settingsViewModel), null, null, new ContinuationJob(settingsViewModel, update, null, (byte) 16), 3);
                }
                result = UnitHolder.INSTANCE;
                break;
            case 8:
                ((ResultCallback3) this.target).invoke((LinkItem) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 13:
                ((ResultCallback3) this.target).invoke((SettingsEvent) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 14:
                ((ResultCallback3) this.target).invoke(((ProgressEvent) this.value).progress);
                result = UnitHolder.INSTANCE;
                break;
            case 15:
                SftpViewModel sftpViewModel = (SftpViewModel) this.target;
                GlobMode current = (GlobMode) ((ValueHolder5) this.value).getValue();
                GlobMode globMode = GlobMode.GLOB;
                // GLOB becomes REGEX, and REGEX or any other mode becomes GLOB.
                if (current == globMode) {
                    globMode = GlobMode.REGEX;
                }
                sftpViewModel.globMode.updateState((Object) null, globMode);
                sftpViewModel.reload();
                result = UnitHolder.INSTANCE;
                break;
            case 16:
                TextSource source = (TextSource) this.target;
                String text = (String) this.value;
                // The source's text wins when both the source and its text are non-null; otherwise
                // the value string is used.
                if (source != null) {
                    String sourceText = source.text;
                    if (sourceText != null) {
                        text = sourceText;
                    }
                }
                // Returns a new state instead of UnitHolder.INSTANCE.
                return MutableStates.stateOf(text);
            case 17:
                ((MutableState) this.value).setValue((ProgressInfo) this.target);
                result = UnitHolder.INSTANCE;
                break;
            case 21:
                ResolveState key = (ResolveState) this.target;
                PendingConnect existing = (PendingConnect) this.value;
                // Nothing happens when the key equals the pending one; otherwise the pending
                // terminals are filtered in place, and its control handle is detached when it has
                // an owner.
                if (!Objects2.equals(key, existing.key)) {
                    ListMutations.filterInPlace(new DispatchFunction2(key, (byte) 16), existing.terminals);
                    ControlHandle control = existing.control;
                    if (control != null) {
                        HandleOwner owner = control.owner;
                        if (owner != null) {
                            owner.detach(control, null);
                        }
                    }
                }
                result = UnitHolder.INSTANCE;
                break;
            case 22:
                CommandState commandState = (CommandState) this.target;
                ShizukuPtyChannel requested = (ShizukuPtyChannel) this.value;
                // Any command type other than LOCAL_COMMAND passes at once; for LOCAL_COMMAND the
                // answer comes from producing requested.net, which must yield a Boolean.
                result = Boolean.valueOf(commandState.type != CommandType.LOCAL_COMMAND || ((Boolean) ((ValueProducer) requested.net).produce()).booleanValue());
                break;
            case 23:
                NotificationState notificationState = (NotificationState) this.target;
                TerminalSession session = (TerminalSession) this.value;
                // Bell notifications appear only when enabled; a missing username is passed on as
                // an empty name.
                if (notificationState.enabled) {
                    Context context = notificationState.ctx;
                    String username = session.username;
                    if (username == null) {
                        username = "";
                    }
                    TerminalUtils2.showBellNotification(context, username);
                }
                result = UnitHolder.INSTANCE;
                break;
            case 24:
                CaDiscoveryRepository repository = (CaDiscoveryRepository) this.target;
                CaRecord record = (CaRecord) this.value;
                // Starts the label update for this record in the repository's own scope.
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(repository), null, null, new LabelUpdateCoroutine(repository, record, null, (byte) 1), 3);
                result = UnitHolder.INSTANCE;
                break;
            case 25:
                result = TerminalKt.e((SelectionManager) this.target, (ValueProducer) this.value);
                break;
            case 26:
                result = TerminalKt.v((KeyboardHandler) this.target, (ValueProducer) this.value);
                break;
            case 27:
                TerminalViewModel terminalViewModel = (TerminalViewModel) this.target;
                String cmd = ((CommandEvent) this.value).command;
                // Clears the pending snippet before launching the tab action that runs cmd.
                terminalViewModel.pendingSnippetFlow.reset(null);
                CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(terminalViewModel), null, null, new TerminalTabAction((byte) 2, null, terminalViewModel, cmd), 3);
                result = UnitHolder.INSTANCE;
                break;
            // Every kind without its own case lands here, such as 1 or 19, so the target must be a
            // TerminalViewModel and the value a Context.
            default:
                TerminalViewModel outputViewModel = (TerminalViewModel) this.target;
                Context clipboardContext = (Context) this.value;
                String lastOutput = null;
                List sessions = (List) outputViewModel.sessionsFlow.getValue();
                // No session at the selected index leaves lastOutput null.
                CommandSession selected = (CommandSession) CollectionUtils.getOrNull(((Number) outputViewModel.selectedIndexFlow.getValue()).intValue(), sessions);
                if (selected != null) {
                    lastOutput = selected.terminal.getLastCommandOutput();
                }
                // With output, copies it as plain text and toasts its length in characters; with
                // none, toasts the copy_output_none message.
                if (lastOutput != null) {
                    Object systemService = clipboardContext.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("command output", lastOutput));
                    Toast.makeText(clipboardContext, clipboardContext.getString(R.string.copied_output, Integer.valueOf(lastOutput.length())), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(clipboardContext, clipboardContext.getString(R.string.copy_output_none), Toast.LENGTH_SHORT).show();
                }
                result = UnitHolder.INSTANCE;
                break;
        }
        return result;
    }
}
