/*
 * One ValueProducer whose produce runs the UI action chosen by its state byte, using up to five
 * untyped slots as that action's inputs, and then returns UnitHolder.INSTANCE. Constructors only
 * fill the slots. The state-13 and state-15 constructors set the byte themselves, and the other
 * three take it as their last argument. Each branch casts the slots to the types it expects, so a
 * caller must put matching objects in matching slots, or the cast throws ClassCastException. The
 * actions write Compose MutableState values, show short toasts, forward to callbacks or launch
 * coroutines, and only the logcat branch keeps anything between calls, in the static
 * ShizukuShell.logcatProcess.
 */
package unnamed;

import androidx.compose.runtime.State;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sh.haven.core.local.proot.PackageFamily;
import kotlinx.coroutines.CoroutineScope;

/**
 * Partial: states 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13 and 15 (0 is a popup window's update, 5 the
 * quick-connect dialog's Connect, 13 the save-workspace dialog's save of the picked items, 11 the key list's paste of a key from the clipboard, 15 the
 * settings screen's logcat capture entry: starts or stops the capture and tells which). The first commit's full class, with its other states,
 * waits in src/unbuilt; its states join this one when they come in. Until then a state not here
 * runs 15's body, so no caller of another state is moved in before its state is.
 */
public final class ConsentUiTask implements ValueProducer {
    /**
     * Picks the branch in produce; a value with no case of its own falls through to the default
     * branch.
     */
    public final byte state;
    /**
     * The slot names mark positions only: the same slot holds a different type in each state, and
     * each branch reads them in its own order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fills the slots case 13 reads: first the state holding the loaded entry list, second the
     * key-to-Boolean map, third the callback run at the end, fourth the view model whose scope
     * runs the save, fifth the state holding the name.
     */
    public ConsentUiTask(ValueProducer third, MutableState first, MutableState fifth, MapHolder second, PathOwner fourth) {
        state = 13;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
    }

    /**
     * Parameters are named after the slot they fill, not their position, so the second argument
     * lands in third, the third in fourth and the fourth in second; keep this when adding a
     * caller.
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
     * Here the second argument fills third, the third (a String) fills second and the fourth fills
     * fourth, so a call with a String in third place resolves to this overload.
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
     * Arguments fill first to fifth in plain order, with second typed as String.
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
     * Fills the slots the logcat branch reads: the context for toasts, the stop, start and fail
     * messages, and the capture flag that the branch both tests and sets.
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

    @Override
    public final Object produce() {
        switch (state) {
            // Forwards the four other slots to AttachedView.bind and does nothing else.
            case 0:
                ((AttachedView) this.first).bind((ValueProducer) this.third, (PopupProperties) this.fourth, (String) this.second, (LayoutDirection) this.fifth);
                return UnitHolder.INSTANCE;
            case 1:
                androidx.compose.ui.platform.ClipboardManager listener = (androidx.compose.ui.platform.ClipboardManager) this.first;
                ChatUiMessage uiMessage = (ChatUiMessage) this.third;
                Context context = (Context) this.fourth;
                String text = (String) this.second;
                MutableState sendingState = (MutableState) this.fifth;
                // A null clipboard only skips the copy; the toast and the reset of the sending
                // flag still run.
                if (listener != null) {
                    listener.setText(new AnnotatedText(uiMessage.text).string);
                }
                // Duration 0 is Toast.LENGTH_SHORT, used by every toast in this class.
                Toast.makeText(context, text, 0).show();
                sendingState.setValue(false);
                return UnitHolder.INSTANCE;
            case 2:
                List sshKeyIds = (List) this.first;
                SshKey key = (SshKey) this.third;
                ResultCallback3 onResult = (ResultCallback3) this.fourth;
                MutableState savedKeyId$delegate = (MutableState) this.second;
                MutableState importing$delegate = (MutableState) this.fifth;
                // The result of CollectionUtils.plus with the new key's identifier appended, not
                // the sshKeyIds list itself, is what sendJoinedText receives together with
                // onResult.
                KeyIdentifier keyIdentifier = new KeyIdentifier(key.id);
                List list = (List) sshKeyIds;
                ConnectionFormKt.sendJoinedText(onResult, CollectionUtils.plus(list, keyIdentifier));
                // Both flags are cleared only after the result is sent, so the form shows the new
                // key before its dialog state changes.
                savedKeyId$delegate.setValue(false);
                ConnectionFormKt.setBluetoothEnabled(importing$delegate, false);
                return UnitHolder.INSTANCE;
            case 3:
                DiscoveredHost host = (DiscoveredHost) this.first;
                MutableState host$delegate = (MutableState) this.third;
                MutableState port$delegate = (MutableState) this.fourth;
                MutableState username$delegate = (MutableState) this.second;
                MutableState importing$delegate1 = (MutableState) this.fifth;
                // The host field always takes the discovered address, replacing whatever was
                // typed.
                host$delegate.setValue(host.address);
                int port = host.port;
                // 22 is the standard SSH port, so the port field is written only for other ports:
                // a host on 2222 sets the field to "2222", while a host on 22 leaves the field as
                // it is.
                if (port != 22) {
                    port$delegate.setValue(String.valueOf(port));
                }
                // A username already typed is kept; the discovered one fills the field only when
                // it is blank and the host reported one.
                if (StringUtils.isBlank((String) username$delegate.getValue())) {
                    String user = host.username;
                    if (user != null) {
                        username$delegate.setValue(user);
                    }
                }
                importing$delegate1.setValue(false);
                return UnitHolder.INSTANCE;
            case 4:
                MutableState connecting2$delegate = (MutableState) this.first;
                MutableState connectError$delegate = (MutableState) this.third;
                MutableState statusMessage$delegate = (MutableState) this.fourth;
                MutableState connectingBtAddress$delegate = (MutableState) this.second;
                MutableState importing$delegate2 = (MutableState) this.fifth;
                // Marks a connection as under way and clears the error, status text and Bluetooth
                // address left by an earlier try, so no stale message shows while connecting.
                connecting2$delegate.setValue(true);
                connectError$delegate.setValue(null);
                statusMessage$delegate.setValue("");
                connectingBtAddress$delegate.setValue(null);
                importing$delegate2.setValue(false);
                return UnitHolder.INSTANCE;
            case 5:
                ConnectionsViewModel viewModel = (ConnectionsViewModel) this.first;
                String vmConnectionId = (String) this.second;
                MutableState url$delegate = (MutableState) this.third;
                State servers$delegate = (State) this.fourth;
                MutableState showAddSheet$delegate = (MutableState) this.fifth;
                // The URL and server list are read at click time, so openConnectionUri sees the
                // latest field text; the two lambdas let it close the add sheet and reset the URL
                // field.
                ConnectionScreenKt.openConnectionUri((String) url$delegate.getValue(), viewModel, (List) servers$delegate.getValue(), new TextChangeLambda(showAddSheet$delegate, (byte) 3), new ResetStateAction4(url$delegate, (byte) 25), vmConnectionId);
                return UnitHolder.INSTANCE;
            case 6:
                ConsentRequest request = (ConsentRequest) this.first;
                CoroutineScope scope = (CoroutineScope) this.third;
                MutableState pending$delegate = (MutableState) this.fourth;
                MutableState answeredId$delegate = (MutableState) this.second;
                SheetState sheetState = (SheetState) this.fifth;
                long requestId = request.id;
                List pending = (List) pending$delegate.getValue();
                Iterable pendingIterable = pending;
                // The list of pending ids is sized by CollectionExtensions.collectionSizeOrDefault
                // with 10 as the fallback.
                ArrayList pendingIds = new ArrayList(CollectionExtensions.collectionSizeOrDefault(pendingIterable, 10));
                for (Object entry : pending) {
                    pendingIds.add(Long.valueOf(((ConsentRequest) entry).id));
                }
                Long answeredId = (Long) answeredId$delegate.getValue();
                // Re-showing needs both conditions: with pending ids [4, 7] and request 7, an
                // answered id of 4 or null re-shows the sheet, an answered id of 7 does not, and a
                // request 9 that is no longer pending is dropped.
                if (pendingIds.contains(requestId)) {
                    if (answeredId == null || answeredId.longValue() != requestId) {
                        Log.d("ConsentHost", "consent sheet dismissed without an answer — re-showing id=" + requestId);
                        // The sheet is reopened from a coroutine on the passed scope, with
                        // sheetState carried into the LaunchBody, so the request stays on screen
                        // until it gets an answer.
                        CoroutineLauncher.launch(scope, null, null, new LaunchBody(sheetState, null, (byte) 21), 3);
                    }
                }
                return UnitHolder.INSTANCE;
            case 7:
                ((FourArgFunction) this.first).apply((String) this.second, (DesktopEntry) this.third, (Set) this.fourth, (Integer) this.fifth);
                return UnitHolder.INSTANCE;
            case 8:
                ((FourArgFunction) this.first).applyFamily((String) this.second, (String) this.third, (PackageFamily) this.fourth, (String) this.fifth);
                return UnitHolder.INSTANCE;
            case 10:
                SoftwareKeyboardController surface3 = (SoftwareKeyboardController) this.first;
                TriFunction onValidationChanged = (TriFunction) this.third;
                MutableState loginUser$delegate = (MutableState) this.fourth;
                MutableState loginEmail$delegate = (MutableState) this.second;
                MutableState loginProviderId$delegate = (MutableState) this.fifth;
                // The keyboard is hidden first when a controller is present; without one the
                // submit still goes ahead.
                if (surface3 != null) {
                    surface3.hide();
                }
                String loginUser = (String) loginUser$delegate.getValue();
                String userText = (String) loginUser;
                // The user field is split on commas, so one field can carry several entries.
                Iterable parts = StringUtils.split(userText, new char[]{','}, 0, 6);
                ArrayList entries = new ArrayList(CollectionExtensions.collectionSizeOrDefault(parts, 10));
                Iterator partIterator = parts.iterator();
                while (partIterator.hasNext()) {
                    ListHelpers.addEntry(entries, (String) partIterator.next());
                }
                ArrayList userPaths = new ArrayList();
                // Zero-length entries are dropped after ListHelpers.addEntry, so a doubled or
                // trailing comma adds no empty path to the list passed on.
                for (Object entry : entries) {
                    if (((String) entry).length() > 0) {
                        userPaths.add(entry);
                    }
                }
                // The email is trimmed before it is passed; the provider state must hold a
                // CaAuthority, since its id is read without a null check.
                onValidationChanged.invoke(StringUtils.trim((String) loginEmail$delegate.getValue()).toString(), ((CaAuthority) loginProviderId$delegate.getValue()).id, userPaths);
                return UnitHolder.INSTANCE;
            case 11:
                Context context2 = (Context) this.first;
                KeyManagerViewModel viewModel3 = (KeyManagerViewModel) this.third;
                ValueStateFlow selectedState = viewModel3.selectedState;
                String emptyClipMessage = (String) this.second;
                String invalidKeyMessage = (String) this.fourth;
                ((MutableState) this.fifth).setValue(false);
                // "clipboard" is the Context.CLIPBOARD_SERVICE name, and the getClass call throws
                // at once if the service comes back null.
                Object systemService = context2.getSystemService("clipboard");
                systemService.getClass();
                ClipboardManager clipboard = (ClipboardManager) systemService;
                ClipData clip = clipboard.getPrimaryClip();
                String content = null;
                // A missing clip, item or text leaves content null, which is handled like a blank
                // clip.
                if (clip != null) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        CharSequence clipText = item.getText();
                        if (clipText != null) {
                            content = clipText.toString();
                        }
                    }
                }
                if (content == null || StringUtils.isBlank(content)) {
                    emptyClipMessage.getClass();
                    selectedState.getClass();
                    selectedState.updateState(null, emptyClipMessage);
                } else if (HexParser.startsWith(content, "-----", false) || HexParser.startsWith(content, "ssh-", false)) {
                    // The text goes on as UTF-8 bytes, and it is parsed in the view model's
                    // coroutine, not here, so a bad key past the prefix check is reported from
                    // there.
                    byte[] keyBytes = content.getBytes(TextCharsets.UTF_8);
                    keyBytes.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.viewModelScope(viewModel3), null, null, new BridgeCoroutine(viewModel3, keyBytes, null, (byte) 1), 3);
                } else {
                    invalidKeyMessage.getClass();
                    selectedState.getClass();
                    selectedState.updateState(null, invalidKeyMessage);
                }
                return UnitHolder.INSTANCE;
            case 12:
                TriFunction onAdd = (TriFunction) this.first;
                MutableState newPortText$delegate = (MutableState) this.third;
                String selectedHost = (String) this.second;
                MutableState newPortType$delegate = (MutableState) this.fourth;
                MutableState newPortAuto$delegate = (MutableState) this.fifth;
                String portText = (String) newPortText$delegate.getValue();
                // A blank port field falls back to the selectedHost slot value, so onAdd never
                // receives a blank text unless that value is blank too.
                if (StringUtils.isBlank(portText)) {
                    portText = selectedHost;
                }
                PortType portType = (PortType) newPortType$delegate.getValue();
                Boolean autoStart = (Boolean) newPortAuto$delegate.getValue();
                // Unboxing here throws if the auto-start state holds null, before onAdd is
                // reached.
                autoStart.booleanValue();
                onAdd.invoke(portText, portType, autoStart);
                return UnitHolder.INSTANCE;
            case 13:
                MutableState localPortsLoaded$delegate = (MutableState) this.first;
                PathOwner viewModel4 = (PathOwner) this.fourth;
                ValueProducer unsetValue = (ValueProducer) this.third;
                MapHolder expanded = (MapHolder) this.second;
                MutableState localPortsState$delegate = (MutableState) this.fifth;
                Iterable loadedPorts = (Iterable) localPortsLoaded$delegate.getValue();
                ArrayList expandedEntries = new ArrayList();
                // Only entries whose key maps to Boolean.TRUE are kept: for keys a to TRUE, b to
                // FALSE and c with no entry, only a is saved.
                for (Object entry : loadedPorts) {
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
                // The getClass call throws at once if the name state holds null.
                profileName.getClass();
                // Nothing is saved for a blank name or an empty selection; both must hold before
                // the save coroutine starts.
                if (!StringUtils.isBlank(profileName) && !selectedItems.isEmpty()) {
                    CoroutineScope profileScope = CoroutineScopeProvider.viewModelScope(viewModel4);
                    CoroutineLauncher.launch(profileScope, null, null, new ProfileSuspendLambda(viewModel4, profileName, selectedItems, null), 3);
                }
                // The end callback runs whether or not a save was launched, so a blank name still
                // closes the caller's dialog.
                unsetValue.produce();
                return UnitHolder.INSTANCE;
            default:
                // started stays true when a capture process already exists, so the flag is then
                // set on without a second process.
                boolean started = true;
                ShizukuShell shell = ShizukuShell.INSTANCE;
                Context context3 = (Context) this.first;
                String stopMsg = (String) this.second;
                String startMsg = (String) this.third;
                String failMsg = (String) this.fourth;
                MutableState logcatCapturing$delegate = (MutableState) this.fifth;
                // The current flag picks the direction: on stops the capture, off starts it.
                if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                    Process process = ShizukuShell.logcatProcess;
                    if (process != null) {
                        // Any error from destroy is swallowed, so the static field and the flag
                        // are still cleared.
                        try {
                            process.destroy();
                        } catch (Exception e) {
                        }
                        ShizukuShell.logcatProcess = null;
                        Log.d("WaylandSocket", "Logcat capture stopped");
                    }
                    logcatCapturing$delegate.setValue(false);
                    Toast.makeText(context3, stopMsg, 0).show();
                } else {
                    if (ShizukuShell.logcatProcess == null) {
                        try {
                            if (ShizukuShell.isShizukuAvailable() && ShizukuShell.hasShizukuPermission()) {
                                // The buffer is cleared and waited for before capture starts, so
                                // the file begins with fresh lines only.
                                ShizukuShell.runShellCommand("logcat -c").waitFor();
                                // With ShizukuShell available and permitted, the capture covers
                                // the whole device log, not just this app.
                                ShizukuShell.logcatProcess = ShizukuShell.runShellCommand("logcat -v threadtime > /sdcard/Download/haven-logcat.txt");
                            } else {
                                // Otherwise the capture is limited to this app's own process id,
                                // which is all a normal app can read.
                                int pid = android.os.Process.myPid();
                                Runtime.getRuntime().exec("logcat -c").waitFor();
                                // The command runs through sh -c because the output redirection
                                // into the file needs a shell; Runtime.exec alone would pass the
                                // redirect to logcat as arguments.
                                ShizukuShell.logcatProcess = Runtime.getRuntime().exec(new String[]{"sh", "-c", "logcat -v threadtime --pid=" + pid + " > /sdcard/Download/haven-logcat.txt"});
                            }
                            Log.d("WaylandSocket", "Logcat capture started");
                        } catch (Exception e2) {
                            // Any failure while starting leaves the flag off, which picks the fail
                            // toast below.
                            Log.e("WaylandSocket", "Failed to start logcat capture", e2);
                            started = false;
                        }
                    }
                    logcatCapturing$delegate.setValue(started);
                    // The toast is picked from the flag just written, so start and fail messages
                    // match the stored state.
                    if (((Boolean) logcatCapturing$delegate.getValue()).booleanValue()) {
                        Toast.makeText(context3, startMsg, 0).show();
                    } else {
                        Toast.makeText(context3, failMsg, 0).show();
                    }
                }
                return UnitHolder.INSTANCE;
        }
    }
}
