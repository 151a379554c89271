/*
 * One ValueProducer whose produce runs the UI action chosen by its state byte, reading its inputs
 * from five untyped slots, and then returns UnitHolder.INSTANCE. The state-13, state-15 and
 * state-16 constructors fix the byte themselves, and the general ones take it last. Cases 0, 1, 5,
 * 6, 9, 10, 13, 14, 15 and 16 each have a branch, and any other byte opens the FEATURES.md
 * document. Branches write Compose states, launch coroutines or call into view models, and each
 * cast fails if a slot holds the wrong type.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sh.haven.core.local.proot.PackageFamily;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentUiTask implements ValueProducer {
    /**
     * Any byte with no case below reaches the document-opening default branch.
     */
    public final byte state;
    /**
     * The slot names mark positions only, and each branch reads them in its own order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ConsentUiTask(ValueProducer third, MutableState first, MutableState fifth, MapHolder second, PathOwner fourth) {
        state = 13;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Parameter names follow the slots they fill, so the second argument goes to third, the third
     * to fourth and the fourth to second.
     */
    public ConsentUiTask(Object first, Object third, Object fourth, Object second, Object fifth, byte state) {
        this.state = state;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Here the third argument, a String, fills second, which picks this overload for String
     * arguments in that place.
     */
    public ConsentUiTask(Object first, Object third, String second, Object fourth, Object fifth, byte state) {
        this.state = state;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Arguments fill first to fifth in plain order.
     */
    public ConsentUiTask(Object first, String second, Object third, Object fourth, Object fifth, byte state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    /**
     * Fills the slots the logcat toggle reads: the context for toasts, the stop, start and fail
     * messages, then the capture flag.
     */
    public ConsentUiTask(Context first, String second, String third, String fourth, MutableState fifth) {
        state = 15;
        ShizukuShell shell = ShizukuShell.INSTANCE;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
    /**
     * Fills the slots case 16 reads: first the owner whose scope runs the task, third the wrapped
     * keys, fourth and fifth two byte arrays, second the name.
     */
    public ConsentUiTask(CoroutineOwner first, ArrayList third, byte[] fourth, byte[] fifth, String second) {
        state = 16;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    @Override
    public final Object produce() {
        switch (state) {
            case 0:
                ((AttachedView) this.first).bind((ValueProducer) this.third, (FontFamilySpec) this.fourth, (String) this.second, (LayoutDirection) this.fifth);
                return UnitHolder.INSTANCE;
            case 1:
                TextClipboard listener = (TextClipboard) this.first;
                ChatUiMessage uiMessage = (ChatUiMessage) this.third;
                Context context = (Context) this.fourth;
                String text = (String) this.second;
                MutableState sendingState = (MutableState) this.fifth;
                // Without a clipboard only the copy is skipped; the toast and reset still happen.
                if (listener != null) {
                    listener.setText(new AnnotatedText(uiMessage.text));
                }
                Toast.makeText(context, text, 0).show();
                sendingState.setValue(false);
                return UnitHolder.INSTANCE;
            case 5:
                ConnectionsViewModel viewModel = (ConnectionsViewModel) this.first;
                String vmConnectionId = (String) this.second;
                MutableState url$delegate = (MutableState) this.third;
                // The server list is read when the action runs, not when the task is built.
                ValueHolder5 servers$delegate = (ValueHolder5) this.fourth;
                MutableState showAddSheet$delegate = (MutableState) this.fifth;
                ConnectionScreenKt.openConnectionUri((String) url$delegate.getValue(), viewModel, (List) servers$delegate.getValue(), new TextChangeLambda(showAddSheet$delegate, (byte) 3), new ResetStateAction4(url$delegate, (byte) 25), vmConnectionId);
                return UnitHolder.INSTANCE;
            case 6:
                ConsentRequest request = (ConsentRequest) this.first;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState pending$delegate = (MutableState) this.fourth;
                MutableState answeredId$delegate = (MutableState) this.second;
                SheetHandle sheetState = (SheetHandle) this.fifth;
                long requestId = request.id;
                List pending = (List) pending$delegate.getValue();
                Iterable pendingIterable = pending;
                ArrayList pendingIds = new ArrayList(CollectionExtensions.collectionSizeOrDefault(pendingIterable, 10));
                for (Object entry : pending) {
                    pendingIds.add(Long.valueOf(((ConsentRequest) entry).id));
                }
                Long answeredId = (Long) answeredId$delegate.getValue();
                // The sheet comes back only while the request is still pending and its id is not
                // the answered one: with pending ids [3, 8], request 8 and answered 3, it is shown
                // again.
                if (pendingIds.contains(requestId)) {
                    if (answeredId == null || answeredId.longValue() != requestId) {
                        Log.d("ConsentHost", "consent sheet dismissed without an answer — re-showing id=" + requestId);
                        CoroutineLauncher.launch(scope, null, null, new LaunchBody(sheetState, null, (byte) 21), 3);
                    }
                }
                return UnitHolder.INSTANCE;
            case 9:
                DesktopViewModel viewModel2 = (DesktopViewModel) this.first;
                MutableFlowState disconnectGuard = (MutableFlowState) this.third;
                String connectionId = (String) this.second;
                String targetName = (String) this.fourth;
                ScriptSpec qidaoScript = (ScriptSpec) this.fifth;
                Iterable sessions = (Iterable) viewModel2.sessions.getValue();
                // An empty collection skips the scan; a non-collection iterable is always scanned.
                if (!(sessions instanceof Collection) || !((Collection) sessions).isEmpty()) {
                    Iterator sessionIterator = sessions.iterator();
                    while (sessionIterator.hasNext()) {
                        // Only the first session whose name equals targetName is handled; later
                        // matches are never reached because the branch returns.
                        if (Objects2.areEqual(((ProtocolType2) sessionIterator.next()).getName(), targetName)) {
                            // A matching session exists: clear the guard and report the disconnect
                            Boolean guardValue = Boolean.FALSE;
                            ValueStateFlow valueStateFlow = (ValueStateFlow) disconnectGuard;
                            valueStateFlow.getClass();
                            valueStateFlow.updateState(null, guardValue);
                            viewModel2.telemetry.report(connectionId, ConnectionStatus.DISCONNECTED, null);
                            // The guard is cleared and the disconnect reported even with a null
                            // connection id; only the session coroutine needs the id.
                            if (connectionId != null) {
                                CloseableScope sessionScope = CoroutineScopeProvider.viewModelScope(viewModel2);
                                Dispatchers2 defaultDispatcher = Dispatchers2.defaultDispatcher;
                                // The session work runs on the IO dispatcher in the view model's
                                // scope, with the script slot passed along.
                                CoroutineLauncher.launch(sessionScope, IoDispatcher2.instance, null, new SessionStateLambda(viewModel2, connectionId, qidaoScript, null), 2);
                            }
                            return UnitHolder.INSTANCE;
                        }
                    }
                }
                // No match leaves the guard, the status and the sessions untouched.
                return UnitHolder.INSTANCE;
            case 10:
                InputController surface3 = (InputController) this.first;
                TriFunction onValidationChanged = (TriFunction) this.third;
                MutableState loginUser$delegate = (MutableState) this.fourth;
                MutableState loginEmail$delegate = (MutableState) this.second;
                MutableState loginProviderId$delegate = (MutableState) this.fifth;
                // The keyboard is hidden first when a controller was given.
                if (surface3 != null) {
                    ((DefaultInputController) surface3).hide();
                }
                String loginUser = (String) loginUser$delegate.getValue();
                String userText = (String) loginUser;
                // Entries are separated by commas in the one user field.
                Iterable parts = StringUtils.split(userText, new char[]{','}, 0, 6);
                ArrayList entries = new ArrayList(CollectionExtensions.collectionSizeOrDefault(parts, 10));
                Iterator partIterator = parts.iterator();
                while (partIterator.hasNext()) {
                    ListHelpers.addEntry(entries, (String) partIterator.next());
                }
                ArrayList userPaths = new ArrayList();
                // Zero-length entries are dropped after ListHelpers.addEntry, so doubled or
                // trailing commas add nothing.
                for (Object entry : entries) {
                    if (((String) entry).length() > 0) {
                        userPaths.add(entry);
                    }
                }
                // The provider state must hold a CaAuthority, as its id is read with no null
                // check; the email is trimmed first.
                onValidationChanged.invoke(StringUtils.trim((String) loginEmail$delegate.getValue()).toString(), ((CaAuthority) loginProviderId$delegate.getValue()).id, userPaths);
                return UnitHolder.INSTANCE;
            case 13:
                MutableState localPortsLoaded$delegate = (MutableState) this.first;
                PathOwner viewModel4 = (PathOwner) this.fourth;
                ValueProducer unsetValue = (ValueProducer) this.third;
                MapHolder expanded = (MapHolder) this.second;
                MutableState localPortsState$delegate = (MutableState) this.fifth;
                Iterable loadedPorts = (Iterable) localPortsLoaded$delegate.getValue();
                ArrayList expandedEntries = new ArrayList();
                for (Object entry : loadedPorts) {
                    // Only entries whose key maps to Boolean.TRUE in the map are collected; keys
                    // missing from it count as not picked.
                    if (Objects2.areEqual(expanded.get(((SelectableEntry) entry).item.key), Boolean.TRUE)) {
                        expandedEntries.add(entry);
                    }
                }
                Iterable expandedIterable = expandedEntries;
                ArrayList selectedItems = new ArrayList(CollectionExtensions.collectionSizeOrDefault(expandedIterable, 10));
                Iterator entryIterator = expandedIterable.iterator();
                while (entryIterator.hasNext()) {
                    selectedItems.add(((SelectableEntry) entryIterator.next()).item);
                }
                String profileName = (String) localPortsState$delegate.getValue();
                profileName.getClass();
                // A save needs a non-blank name and at least one picked item.
                if (!StringUtils.isBlank(profileName) && !selectedItems.isEmpty()) {
                    CloseableScope profileScope = CoroutineScopeProvider.viewModelScope(viewModel4);
                    CoroutineLauncher.launch(profileScope, null, null, new ProfileSuspendLambda(viewModel4, profileName, selectedItems, null), 3);
                }
                // The end callback runs on every path, including when nothing was saved.
                unsetValue.produce();
                return UnitHolder.INSTANCE;
            case 14:
                MacroPreset macro = (MacroPreset) this.first;
                String vmConnectionId2 = (String) this.second;
                MutableState runningMacro$delegate = (MutableState) this.third;
                MutableState macroLog$delegate = (MutableState) this.fourth;
                MutableState macroBusy$delegate = (MutableState) this.fifth;
                // The label is shown as running and the log takes the body rendered with the
                // connection id before the busy flag is cleared.
                runningMacro$delegate.setValue(macro.label);
                macroLog$delegate.setValue(HelperFunctions.render(macro.body, vmConnectionId2));
                macroBusy$delegate.setValue(false);
                return UnitHolder.INSTANCE;
            case 15:
                boolean started = true;
                ShizukuShell shell = ShizukuShell.INSTANCE;
                Context context3 = (Context) this.first;
                String stopMsg = (String) this.second;
                String startMsg = (String) this.third;
                String failMsg = (String) this.fourth;
                MutableState logcatCapturing$delegate = (MutableState) this.fifth;
                // The flag picks the direction: on means stop, off means start.
                if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                    Process process = ShizukuShell.logcatProcess;
                    if (process != null) {
                        try {
                            // Errors from destroy are ignored so the field and flag are still
                            // cleared.
                            process.destroy();
                        } catch (Exception e) {
                        }
                        ShizukuShell.logcatProcess = null;
                        Log.d("WaylandSocket", "Logcat capture stopped");
                    }
                    logcatCapturing$delegate.setValue(false);
                    Toast.makeText(context3, stopMsg, 0).show();
                } else {
                    // If a process is already held, no new one starts and the flag below turns on.
                    if (ShizukuShell.logcatProcess == null) {
                        try {
                            if (ShizukuShell.isShizukuAvailable() && ShizukuShell.hasShizukuPermission()) {
                                // Waiting for the clear first keeps old lines out of the file.
                                ShizukuShell.runShellCommand("logcat -c").waitFor();
                                ShizukuShell.logcatProcess = ShizukuShell.runShellCommand("logcat -v threadtime > /sdcard/Download/haven-logcat.txt");
                            } else {
                                int pid = android.os.Process.myPid();
                                Runtime.getRuntime().exec("logcat -c").waitFor();
                                // sh -c supplies the shell needed for the redirect; the pid filter
                                // keeps the capture to this app.
                                ShizukuShell.logcatProcess = Runtime.getRuntime().exec(new String[]{"sh", "-c", "logcat -v threadtime --pid=" + pid + " > /sdcard/Download/haven-logcat.txt"});
                            }
                            Log.d("WaylandSocket", "Logcat capture started");
                        } catch (Exception e2) {
                            Log.e("WaylandSocket", "Failed to start logcat capture", e2);
                            started = false;
                        }
                    }
                    // started is false only when starting threw, and the toast below follows the
                    // value stored here.
                    logcatCapturing$delegate.setValue(started);
                    if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                        Toast.makeText(context3, startMsg, 0).show();
                    } else {
                        Toast.makeText(context3, failMsg, 0).show();
                    }
                }
                return UnitHolder.INSTANCE;
            case 16:
                CoroutineOwner organizer = (CoroutineOwner) this.first;
                ArrayList wrappedKeys = (ArrayList) this.third;
                byte[] pin = (byte[]) this.fourth;
                byte[] salt = (byte[]) this.fifth;
                String name = (String) this.second;
                // The task runs in the owner's own scope with the keys, both byte arrays and the
                // name.
                CoroutineLauncher.launch(organizer.scope, null, null, new ContinuationTask(organizer, wrappedKeys, pin, salt, name, null, (byte) 28), 3);
                return UnitHolder.INSTANCE;
            default:
                // Reads four MutableState slots in the order third, fourth, second, fifth and
                // opens the fixed FEATURES.md document, passing null as the last argument.
                DocViewerKt.openDocument((StateEntryList) this.first, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.second, (MutableState) this.fifth, "FEATURES.md", null);
                return UnitHolder.INSTANCE;
        }
    }
}
