/*
 * Runs one of many zero-argument actions when produce is called, with the tag choosing the branch
 * and the type the target is cast to. Three constructors fix the pair: one stores a ServerSocket
 * under tag 23, one stores an AtomicBoolean under tag 26, and one takes both values directly. The
 * branches range from reading a value off the target to invalidating layout and requesting
 * remeasurement. Each exception thrown inside produce leaves through rethrow unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.view.inputmethod.BaseInputConnection;

import com.jcraft.jsch.Session;
import com.sun.jna.Memory;
import com.sun.jna.Native;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import network.reticulum.interfaces.spp.SppInterface;
import network.reticulum.interfaces.tcp.TCPClientInterface;
import network.reticulum.interfaces.tcp.TCPServerInterface;

import org.talrelix.terminal.ComposeController;
import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.TerminalKt;
import org.talrelix.terminal.UrlBlobDetector;

import sh.haven.app.tasker.TaskerEditActivity;

public final class DispatchTask4 implements ValueProducer {
    public final byte tag;
    public final Object target;

    public DispatchTask4(ServerSocketHost owner, ServerSocket serverSocket) {
        this.tag = 23;
        this.target = serverSocket;
    }

    public DispatchTask4(AtomicBoolean debugOverlay, int detailLevel, HashMap traceData, Memory[] submitData,
                         Memory[] submitUrbs, int submitNumUrbs, int numIso, FrameSendAction production) {
        this.tag = 26;
        this.target = debugOverlay;
    }

    public DispatchTask4(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * With T only in the throws clause, a checked Throwable passes through without being wrapped
     * or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrownException) throws T {
        throw (T) thrownException;
    }

    @Override
    public final Object produce() {
        try {
            byte tag = this.tag;
            boolean hasPendingClientCalls = true;
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            Object target = this.target;
            switch (tag) {
                case 0:
                    return SppInterface.d((SppInterface) target);
                case 2:
                    return ((CoroutineOwner) target).state.entries.isEmpty();
                case 4:
                    SubcomposeLayoutHolder holder = (SubcomposeLayoutHolder) target;
                    LayoutState state = holder.requireLayout();
                    AlignmentSpec root = state.root;
                    int activeChildren = ((MutableVector) ((ChildList) root.children()).vector).size;
                    // Work is done only when the stored index differs from the root's child count;
                    // otherwise the call just returns Unit.
                    if (state.currentIndex != activeChildren) {
                        SlotMap slotMap = state.slots;
                        Object[] slotTable = slotMap.values;
                        long[] metadata = slotMap.metadata;
                        // Walk the packed metadata groups of 8 bytes and mark every occupied slot dirty.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slot = metadata[group];
                                // A word whose bytes all fail this mask test holds no occupied
                                // slot and is skipped whole.
                                if ((~slot << 7 & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // This is 8 for every word before the last and 7 for the last.
                                    // Example: with lastGroup 2 and group 2, ~0 is -1 and -1 >>>
                                    // 31 is 1, giving 7; with group 1, ~(-1) is 0, giving 8.
                                    int bitCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slotIndex = 0; slotIndex < bitCount; slotIndex++) {
                                        // A byte below 128 marks an occupied slot; its value sits
                                        // at index group * 8 + slotIndex.
                                        if ((slot & 255) < 128) {
                                            ((SlotState) slotTable[(group << 3) + slotIndex]).dirty = true;
                                        }
                                        slot >>= 8;
                                    }
                                    // Only the last word yields 7, so this ends the scan after it.
                                    if (bitCount != 8) break;
                                }
                                if (group != lastGroup) {
                                    group++;
                                } else break;
                            }
                        }
                        // A root with a lookahead root asks for a lookahead remeasure and any
                        // other root for a normal remeasure, and either request is skipped when
                        // one is already pending.
                        if (root.lookaheadRoot != null) {
                            if (!root.layoutDelegate.lookaheadMeasurePending) {
                                AlignmentSpec.requestLookaheadRemeasure(root, false, 7);
                            }
                        } else {
                            if (!root.isMeasurePending()) {
                                AlignmentSpec.requestRemeasure(root, false, 7);
                            }
                        }
                    }
                    return unitHolder;
                case 5:
                    BiometricContext biometricContext = new BiometricContext(((BiometricAuthenticator) target).context, (byte) 0);
                    // This is true only when canAuthenticate(15) returns 0; the boolean is boxed
                    // for the Object result.
                    return new Dispatcher(biometricContext).canAuthenticate(15) != 0 ? false : hasPendingClientCalls;
                case 6:
                    return TCPClientInterface.h((TCPClientInterface) target);
                case 7:
                    return TCPServerInterface.d((TCPServerInterface) target);
                case 9:
                    return TerminalKt.d((SelectionController) target);
                case 15:
                    ScopeOwner scopeOwner = (ScopeOwner) target;
                    // Tags 15 and 20 do the same work on two holder types, and both always return
                    // Boolean.TRUE.
                    scopeOwner.pending = null;
                    Boxing.requireLayoutNode(scopeOwner).invalidateMeasurement();
                    Boxing.requireLayoutNode(scopeOwner).invalidateLayout();
                    Broadcast.invalidateDraw(scopeOwner);
                    return Boolean.TRUE;
                case 17:
                    Modifier modifier = (ModifierHolder) target;
                    // A detached holder yields MenuModel.EMPTY instead of resolving.
                    if (!modifier.isAttached()) {
                        return MenuModel.EMPTY;
                    }
                    return AppUtils.resolve(modifier);
                case 18:
                    // The false argument creates the BaseInputConnection as a non-full editor.
                    return new BaseInputConnection(((ViewHost) target).view, false);
                case 19:
                    LayoutScope layoutScope = (LayoutScope) target;
                    return new LongBox(layoutScope.packedValue());
                case 20:
                    ScopeOwner2 scopeOwner2 = (ScopeOwner2) target;
                    scopeOwner2.pending = null;
                    Boxing.requireLayoutNode(scopeOwner2).invalidateMeasurement();
                    Boxing.requireLayoutNode(scopeOwner2).invalidateLayout();
                    Broadcast.invalidateDraw(scopeOwner2);
                    return Boolean.TRUE;
                case 21:
                    AutofillToggle autofillToggle = (AutofillToggle) target;
                    // The toggle passes the opposite of the current checked value, so the callback
                    // receives the requested new state.
                    autofillToggle.onToggle.invoke(Boolean.valueOf(!autofillToggle.checked));
                    return unitHolder;
                case 24:
                    return UrlBlobDetector.a((UrlBlobDetector) target);
                case 27:
                    ((StateOwner) target).state.setValue(unitHolder);
                    return unitHolder;
                default:
                    // A ValueBox target lands here; getClass throws NullPointerException when its
                    // value is null instead of returning null.
                    ValueBox valueBox = (ValueBox) target;
                    Float value = valueBox.value;
                    value.getClass();
                    return value;
            }
        } catch (Throwable thrown) {
            rethrow(thrown);
            // Never reached, because rethrow always throws.
            throw null;
        }
    }
}
