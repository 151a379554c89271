/*
 * Packs many small callbacks into one ValueProducer: produce() switches on classId and casts the
 * four Object slots to whatever that kind needs. Which slot an argument lands in depends on the
 * constructor overload the call resolves to, since each orders its parameters differently. Kinds 0
 * and 1 work together as a socket server, sharing one AgentContext: kind 0 accepts clients and
 * starts a kind 1 worker thread for each, the running flag stops the loop, and the
 * activeConnections counter caps the workers. The other kinds update Compose state, launch
 * coroutines, start intents or paste clipboard text, and their normal paths return
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.TerminalScreenState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * One class carries twenty bodies selected by classId. The four Object fields are cast differently
 * in each branch, so a constructor call must put each argument where its branch reads it.
 * Partial: kinds 10 (the update check, on SessionRefreshCoroutine), 12 (an SFTP transfer, on
 * ArgSource, DoubleHolder, DelayedAction), 15 (a terminal library lambda, TerminalKt.A) and 16
 * (MultiStepContinuation) wait with the first commit's whole class in src/unbuilt: only the waiting
 * AppScreenLambda's kind 2 (the about and update rows, which no file builds) builds kind 10, and no
 * file builds kinds 12, 15 or 16.
 */
public final class McpServerLambda implements ValueProducer {
    /**
     * Chooses the body produce() runs; any value outside 0 to 19 takes the default paste branch.
     */
    public final byte classId;
    public final Object callback;
    public final Object name;
    public final Object state;
    public final Object value;

    /**
     * Stores arguments in the order state, value, name, callback; the other constructors use other
     * orders, so the overload a caller resolves to decides each slot.
     */
    public McpServerLambda(Object state, Object value, Object name, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.name = name;
        this.callback = callback;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        Object found;
        switch (this.classId) {
            case 0:
                AgentContext agentContext = (AgentContext) this.state;
                ServerSocket serverSocket = (ServerSocket) this.value;
                String serverName = (String) this.name;
                TunnelType tunnelType = (TunnelType) this.callback;
                // Runs until the context's running flag is cleared or the server socket closes. An
                // IOException from accept, such as the SocketException raised when the socket is
                // closed, ends the loop, while any other exception is logged and the loop accepts
                // again.
                while (agentContext.running && !serverSocket.isClosed()) {
                    try {
                        Socket accept = serverSocket.accept();
                        // serverName is a String, so this call resolves to the (Object, String,
                        // Object, Object) constructor, which puts the name in name and the socket
                        // in value, the slots kind 1 reads. Each client gets its own thread, so
                        // accept resumes at once.
                        ViewUtilsKt.newWorkerThread(serverName + "-client", new McpServerLambda(agentContext, serverName, accept, tunnelType, (byte) 1), 21);
                    } catch (IOException ignored) {
                        break;
                    } catch (Exception e) {
                        Strings.logJoined(serverName, " accept failed: ", e.getMessage(), "McpServer");
                    }
                }
                Log.i("McpServer", serverName.concat(" accept loop exited"));
                return UnitHolder.INSTANCE;
            case 1:
                AgentContext workerContext = (AgentContext) this.state;
                String workerName = (String) this.name;
                Socket socket = (Socket) this.value;
                TunnelType workerTunnel = (TunnelType) this.callback;
                AtomicInteger atomicInteger = workerContext.activeConnections;
                // The count includes this connection, so with 64 already active the new one sees
                // 65 and gets a 503 instead of being served; the counter is lowered and the socket
                // closed after both the normal path and the crash path.
                int incrementAndGet = atomicInteger.incrementAndGet();
                try {
                    if (incrementAndGet > 64) {
                        Log.w("McpServer", workerName.concat(": connection cap (64) hit — 503"));
                        socket.setSoTimeout(5000);
                        OutputStream outputStream = socket.getOutputStream();
                        // getClass() here only throws NullPointerException if the stream is null;
                        // the same idiom appears on other values below.
                        outputStream.getClass();
                        AndroidHelpers.writeHttpResponse(outputStream, AndroidHelpers.createTextResponse(503, "Service Unavailable"), false);
                    } else {
                        socket.getClass();
                        workerContext.serve(socket, workerTunnel);
                    }
                } catch (Throwable error) {
                    try {
                        Log.w("McpServer", workerName + " worker crashed: " + error.getMessage());
                        atomicInteger.decrementAndGet();
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                        return UnitHolder.INSTANCE;
                    } catch (Throwable th) {
                        atomicInteger.decrementAndGet();
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                        throw th;
                    }
                }
                atomicInteger.decrementAndGet();
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
                return UnitHolder.INSTANCE;
            case 2:
                TriFunction triFunction = (TriFunction) this.state;
                ModelInfo modelEntry = (ModelInfo) this.value;
                MutableState sizeState = (MutableState) this.name;
                MutableState labelState = (MutableState) this.callback;
                // Truncates the slider value to an int and rounds down to a multiple of 16: 70.9
                // becomes 70, 70 / 16 is 4, and 4 * 16 passes 64 with "k" to Strings.withSuffix.
                String size = Strings.withSuffix((((int) ((Number) sizeState.getValue()).floatValue()) / 16) * 16, "k");
                triFunction.invoke(modelEntry.id, size, (String) labelState.getValue());
                return UnitHolder.INSTANCE;
            case 3:
                TriFunction pairCallback = (TriFunction) this.state;
                Double firstValue = (Double) this.value;
                Double secondValue = (Double) this.name;
                MutableState textState = (MutableState) this.callback;
                // Both Doubles must be non-null before the callback receives them along with the
                // current text.
                firstValue.getClass();
                secondValue.getClass();
                pairCallback.invoke(firstValue, secondValue, (String) textState.getValue());
                return UnitHolder.INSTANCE;
            case 4:
                SheetState sheetState = (SheetState) this.state;
                FiniteAnimationSpec expanded = (FiniteAnimationSpec) this.value;
                FiniteAnimationSpec hidden = (FiniteAnimationSpec) this.name;
                FiniteAnimationSpec current = (FiniteAnimationSpec) this.callback;
                sheetState.setShowMotionSpec$material3(expanded);
                sheetState.setHideMotionSpec$material3(hidden);
                sheetState.setAnchoredDraggableMotionSpec$material3(current);
                return UnitHolder.INSTANCE;
            case 5:
                SheetState sheet = (SheetState) this.state;
                CoroutineScope scope = (CoroutineScope) this.value;
                Animatable floatReceiver = (Animatable) this.name;
                ValueProducer onDone = (ValueProducer) this.callback;
                // When the sheet is expanded and has a partially expanded state, two coroutines
                // are launched and onDone is not called. Otherwise a single ServiceTaskRunner kind
                // 1 runs and onDone is attached to its completion, so it runs only after that job
                // ends.
                if (sheet.getCurrentValue() == SheetValue.Expanded && sheet.getHasPartiallyExpandedState()) {
                    Coroutines.launch(scope, null, null, new CoroutineBlock(floatReceiver, null, (byte) 26), 3);
                    Coroutines.launch(scope, null, null, new ServiceTaskRunner(sheet, null, (byte) 0), 3);
                } else {
                    Coroutines.launch(scope, null, null, new ServiceTaskRunner(sheet, null, (byte) 1), 3).onCompletion(new CompletionCallback(onDone, (byte) 8));
                }
                return UnitHolder.INSTANCE;
            case 6:
                SelectionController selectionController = (SelectionController) this.state;
                ResultCallback3 onAction = (ResultCallback3) this.value;
                ComposeContent content = (ComposeContent) this.name;
                ((MutableState) this.callback).setValue(Boolean.FALSE);
                selectionController.clearSelection();
                onAction.invoke(content);
                return UnitHolder.INSTANCE;
            case 7:
                SelectionController urlSelection = (SelectionController) this.state;
                String fallbackUrl = (String) this.name;
                Context context = (Context) this.value;
                String errorMessage = (String) this.callback;
                // Candidates are tried in order. First comes the trimmed selection, then the same
                // text with each line break and the whitespace around it removed, so "abc\n   def"
                // is searched as "abcdef", and last fallbackUrl.
                String copySelection = urlSelection.copySelection();
                String trimmed = copySelection != null ? StringUtils.trim(copySelection).toString() : null;
                String joined = trimmed != null ? Pattern.compile("\\s*\\n\\s*").matcher(trimmed).replaceAll("") : null;
                String findUrl = TerminalSelectionUtils.findUrl(trimmed);
                if (findUrl == null) {
                    findUrl = TerminalSelectionUtils.findUrl(joined);
                }
                if (findUrl == null) {
                    findUrl = fallbackUrl;
                }
                if (findUrl != null) {
                    if (!StringUtils.contains(findUrl, "://", false)) {
                        findUrl = "https://" + findUrl;
                    }
                    // The selection is cleared only after a link is handed to an ACTION_VIEW
                    // intent. When nothing is found the selection stays and a short toast
                    // (duration 0 is Toast.LENGTH_SHORT) shows errorMessage.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(findUrl)));
                    urlSelection.clearSelection();
                } else {
                    Toast.makeText(context, errorMessage, 0).show();
                }
                return UnitHolder.INSTANCE;
            case 8:
                Function2 onSubmit = (Function2) this.state;
                String itemKey = (String) this.name;
                MutableState inputState = (MutableState) this.value;
                MutableState dialogVisible = (MutableState) this.callback;
                // Submits the key with the current input before hiding the dialog.
                onSubmit.invoke(itemKey, (String) inputState.getValue());
                dialogVisible.setValue(Boolean.FALSE);
                return UnitHolder.INSTANCE;
            case 9:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.state;
                Context updateContext = (Context) this.value;
                AvailableUpdate availableUpdate = (AvailableUpdate) this.name;
                MutableState updateDialogState = (MutableState) this.callback;
                // Resets the view model and hides the dialog before the release page opens in an
                // ACTION_VIEW intent.
                settingsViewModel.resetState();
                updateDialogState.setValue(Boolean.FALSE);
                updateContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(availableUpdate.releaseUrl)));
                return UnitHolder.INSTANCE;
            case 10:
                AvailableUpdate pendingUpdate = (AvailableUpdate) this.state;
                SettingsViewModel checkViewModel = (SettingsViewModel) this.value;
                MutableState promptState = (MutableState) this.name;
                ValueHolder5 checkingState = (ValueHolder5) this.callback;
                // A known update only shows the prompt. Otherwise a new check starts only when
                // neither the local checking flag nor the view model's lock flow is true, so a
                // check already running is not started twice.
                if (pendingUpdate != null) {
                    promptState.setValue(Boolean.TRUE);
                } else if (!((Boolean) checkingState.getValue()).booleanValue() && !((Boolean) checkViewModel.lockStateFlow.getValue()).booleanValue()) {
                    Coroutines.launch(CoroutineScopeProvider.viewModelScope(checkViewModel), null, null, new SessionRefreshCoroutine(checkViewModel, null, (byte) 1), 3);
                }
                return UnitHolder.INSTANCE;
            case 11:
                SnapshotStateList rows = (SnapshotStateList) this.state;
                ConfigHolder2 config = (ConfigHolder2) this.value;
                Function2 onApply = (Function2) this.name;
                MutableState overridesState = (MutableState) this.callback;
                // Shared boxed codes: a mode with ordinal 0 maps to 0, ordinal 1 to 1 and ordinal
                // 2 to null; any other ordinal goes to Unreachable.fail.
                Integer one = 1;
                Integer zero = 0;
                ArrayList offItems = new ArrayList();
                ListIterator rowIterator = rows.listIterator();
                // Collects the content of every row whose mode is RowSlot.OFF, in row order, for
                // the second argument of onApply.
                while (rowIterator.hasNext()) {
                    Object next = rowIterator.next();
                    if (((RowItem) next).mode == RowSlot.OFF) {
                        offItems.add(next);
                    }
                }
                ArrayList offContents = new ArrayList(CollectionExtensions.collectionSizeOrDefault(offItems, 10));
                Iterator contentIterator = offItems.iterator();
                while (contentIterator.hasNext()) {
                    offContents.add(((RowItem) contentIterator.next()).content);
                }
                Map overrides = (Map) overridesState.getValue();
                // The override map keeps its keys in their iteration order, with each slot
                // replaced by its code.
                LinkedHashMap codes = new LinkedHashMap(MapUtils.mapCapacity(overrides.size()));
                Iterator entryIterator = overrides.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    Object key = entry.getKey();
                    int ordinal = ((RowSlot) entry.getValue()).ordinal();
                    Integer code;
                    if (ordinal == 0) {
                        code = zero;
                    } else if (ordinal == 1) {
                        code = one;
                    } else if (ordinal == 2) {
                        code = null;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    codes.put(key, code);
                }
                // One Pair2 of content and code per row, in row order; a row whose mode has
                // ordinal 1 becomes Pair2(content, 1).
                ArrayList pairs = new ArrayList(CollectionExtensions.collectionSizeOrDefault(rows, 10));
                ListIterator pairIterator = rows.listIterator();
                while (pairIterator.hasNext()) {
                    RowItem rowItem = (RowItem) pairIterator.next();
                    ComposeContent rowContent = rowItem.content;
                    int rowOrdinal = rowItem.mode.ordinal();
                    Integer rowCode;
                    if (rowOrdinal == 0) {
                        rowCode = zero;
                    } else if (rowOrdinal == 1) {
                        rowCode = one;
                    } else if (rowOrdinal == 2) {
                        rowCode = null;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    pairs.add(new Pair2(rowContent, rowCode));
                }
                config.getClass();
                // buildSelectableItems runs twice on the same inputs, with 0 and then 1 as the
                // last argument. The two results are wrapped, in that order, in the new
                // ConfigHolder2 passed to onApply.
                List halves = AndroidHelpers.listOf(new List[]{TerminalUtils2.buildSelectableItems(config, pairs, codes, 0), TerminalUtils2.buildSelectableItems(config, pairs, codes, 1)});
                onApply.invoke(new ConfigHolder2(AndroidHelpers.listOf(new List[]{(List) halves.get(0), (List) halves.get(1)})), offContents);
                return UnitHolder.INSTANCE;
            case 13:
                SftpViewModel renameViewModel = (SftpViewModel) this.state;
                SftpEntry sftpEntry = (SftpEntry) this.value;
                MutableState renameTarget = (MutableState) this.name;
                MutableState nameState = (MutableState) this.callback;
                // The target is cleared first, so the dialog state closes even when no session is
                // active. The task is launched only while activeSession holds a non-null value;
                // otherwise the new name is dropped.
                renameTarget.setValue(null);
                String newName = (String) nameState.getValue();
                newName.getClass();
                if (((String) renameViewModel.activeSession.getValue()) != null) {
                    Coroutines.launch(CoroutineScopeProvider.viewModelScope(renameViewModel), null, null, new SessionCoroutineTask(renameViewModel, newName, sftpEntry, null, (byte) 18), 3);
                }
                return UnitHolder.INSTANCE;
            case 14:
                CoroutineOwner coroutineOwner = (CoroutineOwner) this.state;
                byte[] keyBytes = (byte[]) this.value;
                byte[] sourceBytes = (byte[]) this.callback;
                String label = (String) this.name;
                // activeKey always takes keyBytes, but storedCopy and storedLabel are set only on
                // the first call. Arrays.copyOf gives storedCopy its own array, so later changes
                // to sourceBytes do not reach it.
                coroutineOwner.activeKey = keyBytes;
                if (coroutineOwner.storedCopy == null) {
                    coroutineOwner.storedCopy = Arrays.copyOf(sourceBytes, sourceBytes.length);
                    coroutineOwner.storedLabel = label;
                }
                // Wipe the temporary buffers before releasing them
                byte[] passwordBuffer = coroutineOwner.pendingPassword;
                if (passwordBuffer != null) {
                    Arrays.fill(passwordBuffer, 0, passwordBuffer.length, (byte) 0);
                }
                coroutineOwner.pendingPassword = null;
                byte[] saltBuffer = coroutineOwner.pendingSalt;
                if (saltBuffer != null) {
                    Arrays.fill(saltBuffer, 0, saltBuffer.length, (byte) 0);
                }
                coroutineOwner.pendingSalt = null;
                byte[] keyBuffer = coroutineOwner.pendingKey;
                if (keyBuffer != null) {
                    Arrays.fill(keyBuffer, 0, keyBuffer.length, (byte) 0);
                }
                coroutineOwner.pendingKey = null;
                return UnitHolder.INSTANCE;
            case 17:
                ValueProducer dismiss = (ValueProducer) this.state;
                TerminalViewModel sessionViewModel = (TerminalViewModel) this.value;
                CommandSession session = (CommandSession) this.callback;
                String command = (String) this.name;
                // dismiss runs before the lookup, so it happens whether or not the connection is
                // found.
                dismiss.produce();
                String connectionId = session.connectionId;
                Pair2 match = sessionViewModel.sshManager.findConnection(connectionId);
                if (match != null) {
                    Constants constants = (Constants) match.first;
                    AuthProfile authProfile = (AuthProfile) match.second;
                    Iterator sessionIterator = ((Iterable) sessionViewModel.sessionsFlow.getValue()).iterator();
                    // Linear search for the first session with the same connectionId; found is
                    // null when none matches.
                    while (true) {
                        if (sessionIterator.hasNext()) {
                            found = sessionIterator.next();
                            if (Objects2.equal(((CommandSession) found).connectionId, connectionId)) {
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    CommandSession existing = (CommandSession) found;
                    // The title of a matching open session wins; without one, the connection's
                    // label is used.
                    String title = existing != null ? existing.title : null;
                    if (title == null) {
                        title = constants.label;
                    }
                    Coroutines.launch(CoroutineScopeProvider.viewModelScope(sessionViewModel), null, null, new OpenRemoteSessionCoroutine(sessionViewModel, connectionId, authProfile, title, command, constants, null), 3);
                } else {
                    // With no matching connection, the error string resource is posted and nothing
                    // is launched.
                    sessionViewModel.errorMessageFlow.post(sessionViewModel.context.getString(2131823120));
                }
                return UnitHolder.INSTANCE;
            case 18:
                ValueProducer close = (ValueProducer) this.state;
                Function2 onSelect = (Function2) this.value;
                CommandSession selected = (CommandSession) this.callback;
                String selectedCommand = (String) this.name;
                // Closes first, then hands the selected session's id and the command to onSelect.
                close.produce();
                onSelect.invoke(selected.id, selectedCommand);
                return UnitHolder.INSTANCE;
            case 19:
                ClipboardManager clipboard = (ClipboardManager) this.state;
                ResultCallback3 beforePaste = (ResultCallback3) this.value;
                ResultCallback3 onPaste = (ResultCallback3) this.name;
                ValueProducer onDismiss = (ValueProducer) this.callback;
                // An empty clipboard text counts as nothing to paste. In that case neither paste
                // callback runs and onDismiss is not called.
                AnnotatedText clip = AnnotatedText.of(clipboard.getText());
                String pasted = clip != null ? clip.text : null;
                if (pasted != null) {
                    if (pasted.length() == 0) {
                        pasted = null;
                    }
                    if (pasted != null) {
                        // beforePaste is optional; when present it sees the text before onPaste.
                        if (beforePaste != null) {
                            beforePaste.invoke(pasted);
                        }
                        onPaste.invoke(pasted);
                        onDismiss.produce();
                    }
                }
                return UnitHolder.INSTANCE;
            case 12:
            case 15:
            case 16:
                throw new IllegalStateException("McpServerLambda kind " + this.classId + " is not in the build");
            default:
                ClipboardManager menuClipboard = (ClipboardManager) this.state;
                ResultCallback3 menuBeforePaste = (ResultCallback3) this.value;
                ResultCallback3 menuOnPaste = (ResultCallback3) this.name;
                ((MutableState) this.callback).setValue(Boolean.FALSE);
                AnnotatedText menuClip = AnnotatedText.of(menuClipboard.getText());
                String menuPasted = menuClip != null ? menuClip.text : null;
                if (menuPasted != null) {
                    if (menuPasted.length() == 0) {
                        menuPasted = null;
                    }
                    if (menuPasted != null) {
                        if (menuBeforePaste != null) {
                            menuBeforePaste.invoke(menuPasted);
                        }
                        menuOnPaste.invoke(menuPasted);
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * Here the third argument goes to callback and the String fourth to name, the reverse of the
     * first constructor's last two slots.
     */
    public McpServerLambda(Object state, Object value, Object callback, String name, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.callback = callback;
        this.name = name;
    }

    /** The terminal selection toolbar's open-link action (kind 7): the (state, name, value, callback) form with a text callback. */
    public McpServerLambda(Object state, String name, Object value, String callback, byte b) {
        // Calls with Strings in both the second and fourth places would match the (Object, Object,
        // Object, String) and (Object, String, Object, Object) constructors with neither more
        // specific, so this overload takes them. The cast to Object then resolves to the latter,
        // not back to this one, keeping each value in its named slot.
        this(state, name, value, (Object) callback, b);
    }

    /**
     * Takes name second; a String name with a non-String fourth argument resolves here, as in kind
     * 0's worker construction.
     */
    public McpServerLambda(Object state, String name, Object value, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.name = name;
        this.value = value;
        this.callback = callback;
    }
}
