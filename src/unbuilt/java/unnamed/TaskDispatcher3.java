/*
 * Packs many small callbacks into one object: kind picks the branch in produce, and arg0 to arg2
 * are cast to the types that branch needs. Most branches update Compose state or call a callback
 * or view model and return UnitHolder.INSTANCE, often closing a dialog or menu by setting a flag
 * to false. Others return a computed value: kind 4 a transformed cached layout or null, 6 a
 * collect result, 13 the totpWithDefaults result, 15 a resolved long, 24 true. Kind 14 resumes
 * queued bring-into-view requests from a viewport node and then stores a fresh offset, and kind 2
 * releases a resource and conditionally decrements an atomic count.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.talrelix.terminal.AccessibilityOverlayKt;

import sh.haven.core.local.proot.CustomBind;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.MirrorRegion;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class TaskDispatcher3 implements ValueProducer {
    /**
     * Selects the branch in produce; the same argument slot carries unrelated types across kinds.
     */
    public final byte kind;

    /**
     * A MutableState in kinds such as 0, 3, 7, 12 and 20, but the main object acted on in kinds
     * such as 2, 6, 13 and 14.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores each argument in the field of the same name, in the order given.
     */
    public TaskDispatcher3(Object arg0, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Takes arg1 first; the two MutableState parameters fill arg0 and arg2.
     */
    public TaskDispatcher3(Object arg1, MutableState arg0, MutableState arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * Takes kind first and a MutableState as arg0; only the parameter order differs from the other
     * constructors.
     */
    public TaskDispatcher3(byte kind, MutableState arg0, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
    }

    /**
     * The return type depends on kind: UnitHolder.INSTANCE for most, but a Boolean, a boxed long,
     * null or a delegated result for others, so callers must know which kind they hold.
     */
    @Override
    public final Object produce() {
        // Set only by kind 15.
        long coordinate;
        // Stays null unless kind 4 finds a cached layout; kind 4 returns it as it stands.
        Object result1 = null;
        switch (this.kind) {
            case 0:
                // Delegates entirely to AccessibilityOverlayKt.b and returns whatever it yields.
                return AccessibilityOverlayKt.b((MutableState) this.arg0, (IntSetting) this.arg1, (ValueHolder5) this.arg2);
            case 2:
                Releaser releaser = (Releaser) this.arg0;
                BidiLayoutHolder holder = (BidiLayoutHolder) this.arg1;
                ValueBox box = (ValueBox) this.arg2;
                // The releaser runs before the reference count is touched.
                releaser.release();
                AtomicInteger atomicInteger = (AtomicInteger) holder.refCount;
                int i = box.value;
                int current;
                // decrement only while bits 27-30 still hold the expected value
                do {
                    current = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(current, ((current >>> 27) & 0xf) == i ? current - 1 : current));
                return UnitHolder.INSTANCE;
            case 3:
                TaskHandle taskHandle = (TaskHandle) this.arg1;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.arg2;
                MutableState state2 = (MutableState) this.arg0;
                // Nothing happens, and the dialog stays open, until the handle reports ready; then
                // the coroutine is launched before the flag is cleared.
                if (taskHandle.isReady()) {
                    CoroutineLauncher.launch(coroutineScope2, null, null, new DispatchCoroutine2(taskHandle, null, (byte) 2), 3);
                    state2.setValue(false);
                }
                return UnitHolder.INSTANCE;
            case 4:
                ViewRequesterNode bringIntoViewRequesterNode = (ViewRequesterNode) this.arg0;
                Event2 event2 = ViewRequesterNode.findCachedLayout(bringIntoViewRequesterNode, (LayoutCoordinates) this.arg1, (CallbackHolder) this.arg2);
                // A null from findCachedLayout makes this kind return null without checking the
                // viewport.
                if (event2 != null) {
                    ViewportNode viewport = bringIntoViewRequesterNode.layer;
                    // Checks.fail is called with a message when lastMeasure is still unset, since
                    // the viewport must have been placed before this kind can run.
                    if (ColorState.isUnset(viewport.lastMeasure, -1L)) {
                        Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long subtract = viewport.offset();
                    // The XOR flips the top bit of both 32-bit halves of the packed value from
                    // toLocal before transform receives it.
                    result1 = event2.transform(viewport.toLocal(event2, subtract, 0L) ^ 0x8000000080000000L);
                }
                return result1;
            case 6:
                Controller controller = (Controller) this.arg0;
                Provider provider = (Provider) this.arg1;
                Request request = (Request) this.arg2;
                Coroutines coroutineController = controller.coroutines;
                // getClass only forces a NullPointerException if the controller holds no
                // coroutines object.
                coroutineController.getClass();
                List list = provider.list();
                SyncKey key = request.settings.key;
                // Collects under the request's settings key using the provider's current list, and
                // returns the collect result unchanged.
                return coroutineController.collect(key, list);
            case 7:
                ActionCallbacks actionCallbacks = (ActionCallbacks) this.arg1;
                MutableState state1 = (MutableState) this.arg0;
                MutableState groupState = (MutableState) this.arg2;
                String strTrim = StringHelpers.trim((String) state1.getValue()).toString();
                // Blank text after trimming emits nothing; the group value is trimmed but may be
                // empty.
                if (strTrim.length() > 0) {
                    String group = StringHelpers.trim((String) groupState.getValue()).toString();
                    actionCallbacks.emit(new SearchRequest(strTrim, group));
                }
                return UnitHolder.INSTANCE;
            case 12:
                ConnectionsViewModel connectionsViewModel = (ConnectionsViewModel) this.arg1;
                Context context = (Context) this.arg2;
                ((MutableState) this.arg0).setValue(false);
                connectionsViewModel.markBatteryPromptShown();
                // The intent targets this app through a "package:" URI followed by its own package
                // name.
                Uri uriFromParts = Uri.parse("package:" + context.getPackageName());
                context.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", uriFromParts));
                return UnitHolder.INSTANCE;
            case 13:
                String secret = (String) this.arg0;
                HashAlgorithm hashAlgorithm = (HashAlgorithm) this.arg1;
                TotpEntry totpEntry = (TotpEntry) this.arg2;
                // Digits and period come from the entry; the secret and hash algorithm are passed
                // through unchanged.
                return HavenUtils.totpWithDefaults(secret, hashAlgorithm, totpEntry.digits, totpEntry.period, 2);
            case 14:
                ViewportNode node = (ViewportNode) this.arg0;
                AnimatedOffset animatedOffset = (AnimatedOffset) this.arg1;
                Pointer pointer = (Pointer) this.arg2;
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                RequestQueue requestQueue = node.requests;
                // resume queued requests, newest first, until one is not satisfied yet
                while (true) {
                    VectorList pending = requestQueue.items;
                    int count = pending.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        CollectionErrors.throwEmpty("MutableVector is empty.");
                        return result1;
                    }
                    count--;
                    // Peeks at the newest request without removing it; its bounds are computed
                    // fresh from its producer.
                    Event2 bounds = (Event2) ((ViewRequest) pending.content[count]).bounds.produce();
                    // A null bounds counts as satisfied; a non-null bounds that isHit rejects
                    // stops the drain and leaves that request and all older ones queued.
                    if (bounds == null ? false : !ViewportNode.isHit(node, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    VectorList remaining = requestQueue.items;
                    ((ViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unitHolder);
                }
                // The dirty flag clears only when the node's own target is present and passes
                // isHit; otherwise it stays set.
                if (node.dirty) {
                    Event2 target = (Event2) node.producer.produce();
                    if (target != null && ViewportNode.isHit(node, target, 0L, 0L, 3)) {
                        node.dirty = false;
                    }
                }
                // The offset is recomputed and stored on every call, whether or not any request
                // was resumed.
                long computedOffset = node.computeOffset(pointer, 0L);
                animatedOffset.offset = computedOffset;
                return unitHolder;
            case 15:
                NetworkType networkType = (NetworkType) this.arg0;
                TunnelFactory tunnelFactory = (TunnelFactory) this.arg1;
                TunnelConfig tunnelConfig = (TunnelConfig) this.arg2;
                // The DEFAULT network type needs no lookup and yields 0L; any other type is
                // resolved together with the tunnel's label.
                if (networkType != NetworkType.DEFAULT) {
                    NetworkResolver network = tunnelFactory.resolver;
                    coordinate = network.resolve(networkType, tunnelConfig.label);
                } else {
                    coordinate = 0L;
                }
                return coordinate;
            case 17:
                ResultCallback3 distroCallback = (ResultCallback3) this.arg0;
                Distro distro = (Distro) this.arg1;
                DesktopViewModel desktopViewModel = (DesktopViewModel) this.arg2;
                distroCallback.invoke(distro);
                // Clearing distroState to null after the callback ends the distro choice.
                desktopViewModel.distroState.setValue(null);
                return UnitHolder.INSTANCE;
            case 18:
                DesktopViewModel bindsViewModel = (DesktopViewModel) this.arg0;
                ResultCallback3 handler = (ResultCallback3) this.arg1;
                String input = (String) this.arg2;
                // The handler maps the input to a list of custom binds; each becomes a (host,
                // guest) Pair2, in list order.
                List<CustomBind> mirrors = (List) handler.invoke(input);
                mirrors.getClass();
                Flow bindsFlow = bindsViewModel.customBinds;
                ArrayList bindPairs = new ArrayList(CollectionExtensions.sizeOrDefault(mirrors, 10));
                for (CustomBind bind : mirrors) {
                    String host = bind.getHost();
                    String guest = bind.getGuest();
                    bindPairs.add(new Pair2(host, guest));
                }
                // The bind list is updated before bindsLoaded becomes true, so the loaded flag
                // never turns on ahead of the list.
                bindsFlow.updateState(null, bindPairs);
                Flow loadedFlow = bindsViewModel.bindsLoaded;
                loadedFlow.updateState(null, Boolean.TRUE);
                return UnitHolder.INSTANCE;
            case 20:
                ResultCallback3 modeCallback = (ResultCallback3) this.arg1;
                ModeType modeType = (ModeType) this.arg2;
                MutableState modeMenuState = (MutableState) this.arg0;
                // The mode reaches the callback before the menu flag turns false.
                modeCallback.invoke(modeType);
                modeMenuState.setValue(false);
                return UnitHolder.INSTANCE;
            case 22:
                UsbDrivePickerState usbDrivePickerState = (UsbDrivePickerState) this.arg0;
                DesktopViewModel usbViewModel = (DesktopViewModel) this.arg1;
                UsbDevice2 usbDevice2 = (UsbDevice2) this.arg2;
                boolean live = usbDrivePickerState.live;
                boolean writable = usbDrivePickerState.writable;
                String deviceName = usbDevice2.name;
                // The live flag picks the connect method, and the writable flag goes to either one
                // unchanged.
                if (live) {
                    usbViewModel.connectForeignDesktop(deviceName, writable);
                } else {
                    usbViewModel.connectDesktop(deviceName, writable);
                }
                return UnitHolder.INSTANCE;
            case 24:
                MultiAction multiAction = (MultiAction) this.arg0;
                String elementId = (String) this.arg1;
                EditorCallback editorCallback = (EditorCallback) this.arg2;
                // The action always runs; the editor callback runs afterwards only for the
                // "PrimaryEditable" element and when not null, cast to TerminalSession.
                multiAction.produce();
                if (elementId.equals("PrimaryEditable") && editorCallback != null) {
                    ((TerminalSession) editorCallback).run();
                }
                // Returns true whatever ran, as a boxed Boolean.
                return true;
            case 25:
                EffectsState effectsState = (EffectsState) this.arg0;
                EffectToggle option = (EffectToggle) this.arg1;
                ValueProducer onChanged = (ValueProducer) this.arg2;
                StateValue selectedState = effectsState.selectedFilters;
                MutableFloatState pendingIntensity = effectsState.intensity;
                StateValue normalizeAudioState = effectsState.normalizeAudio;
                StateValue stabilizeState = effectsState.stabilize;
                Set<String> other = CollectionHelpers.toMutableSet((Iterable) ((Set) selectedState.getValue()));
                String id = option.name;
                // Toggles the option: a selected id is removed and its effect undone, an
                // unselected one is added and applied. Turning "enhance" on enables and applies
                // color correction and sets intensity 0.5; turning it off disables correction and
                // sets 0.0. Ids outside the four names only change membership.
                if (other.contains(id)) {
                    other.remove(id);
                    switch (id) {
                        case "enhance":
                            effectsState.setColorCorrection(false);
                            pendingIntensity.setValue(0.0f);
                            break;
                        case "fix_colors":
                            effectsState.setColorCorrection(false);
                            break;
                        case "normalize_audio":
                            normalizeAudioState.setValue(Boolean.FALSE);
                            break;
                        case "stabilize":
                            stabilizeState.setValue(Boolean.FALSE);
                            break;
                    }
                } else {
                    other.add(id);
                    switch (id) {
                        case "enhance":
                            effectsState.setColorCorrection(true);
                            effectsState.applyColorCorrection();
                            pendingIntensity.setValue(0.5f);
                            break;
                        case "fix_colors":
                            effectsState.setColorCorrection(true);
                            effectsState.applyColorCorrection();
                            break;
                        case "normalize_audio":
                            normalizeAudioState.setValue(Boolean.TRUE);
                            break;
                        case "stabilize":
                            stabilizeState.setValue(Boolean.TRUE);
                            break;
                    }
                }
                // The updated set is stored before onChanged runs, so the callback sees the new
                // selection.
                effectsState.selectedFilters.setValue(other);
                onChanged.produce();
                return UnitHolder.INSTANCE;
            case 27:
                DesktopViewModel sessionsViewModel = (DesktopViewModel) this.arg0;
                CoroutineScope launchScope = (CoroutineScope) this.arg1;
                ConnectionsViewModel2 connectionsViewModel2 = (ConnectionsViewModel2) this.arg2;
                // The session is added before the SessionJob is launched on the given scope.
                sessionsViewModel.addSession();
                CoroutineLauncher.launch(launchScope, null, null, new SessionJob(connectionsViewModel2, null, (byte) 14), 3);
                return UnitHolder.INSTANCE;
        }
    }
}
