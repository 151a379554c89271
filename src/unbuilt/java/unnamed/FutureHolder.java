/*
 * FutureHolder keeps two untyped slots, first and second, plus a fixed kind byte, and each
 * constructor fills those slots for one role that the methods then cast back to the types they
 * expect. The roles include a polynomial over a GaloisField, a queue of layout nodes to dispatch,
 * saved-state restore and save, a USB device link, locked span slots, text boundary navigation,
 * edit-command batches and database access. A method only works on an instance built by the
 * matching constructor; otherwise its casts fail with ClassCastException. toString switches on
 * kind to choose a format, and several methods replace first or second as they run, so an instance
 * carries state from one call to the next.
 */
package unnamed;

import androidx.core.internal.view.SupportMenu;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.hardware.usb.UsbInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import androidx.compose.ui.text.input.EditCommand;
import androidx.savedstate.SavedStateRegistryOwner;

public class FutureHolder implements EventTarget, SpanSource, StateHolder {
    /**
     * SENTINEL_B is sent through dispatchEvent by the default branch of the byte constructor;
     * SENTINEL_A is the one event type that dispatchEvent hands to the registry's recordSentinelA.
     */
    public static final SentinelEventA SENTINEL_A = new SentinelEventA();
    public static final SentinelEventB SENTINEL_B = new SentinelEventB();
    /**
     * Set once by each constructor; only toString reads it, to pick the format for this role.
     */
    public final byte kind;
    /**
     * What first and second hold depends on the constructor used; applyEditCommands, dispatch,
     * scrollToPosition and unregister reassign them, so their contents change over the object's
     * life.
     */
    public Object first;
    public Object second;

    /**
     * Stores the values unchecked; the caller must choose a kind whose methods expect these exact
     * slot types.
     */
    public FutureHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 15 builds an empty layout-node queue with room for 16 and leaves second null until
     * dispatch caches an array there. In the default branch both slots are filled before
     * dispatchEvent runs, because dispatchEvent casts both of them.
     */
    public FutureHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.first = new MutableVector(new LayoutNode2[16]);
                return;
            case 22:
                this.first = new ByteBufferPool((byte) 5);
                this.second = new IntBufferPool(16);
                return;
            default:
                this.first = new EventDispatcher();
                this.second = new EventRegistry();
                dispatchEvent(SENTINEL_B);
                return;
        }
    }

    /**
     * Recurses only while dirtyCount is positive. For a node that is idle, attached, active, not
     * pending and able to relayout, it walks the root's modifier chain and gives each host whose
     * kind set has bit 0x100 its nodes of kind 256, which is the same bit. Then it clears
     * needsLayout and recurses into every child, so recursion depth follows tree depth.
     */
    public static void dispatchLayoutNode(LayoutNode2 node) {
        if (node.dirtyCount > 0) {
            TreeState state = node.snapshot.state;
            TreeState idle = TreeState.Idle;
            int index = 0;
            if (state == idle && !node.isDetached() && !node.isDeactivated() && !node.isPending && node.canRelayout()) {
                RootLayoutNode root = node.rootNode;
                // The head's aggregate set covers the whole chain, so a clear bit here skips the
                // walk entirely.
                if ((root.head.getAggregateChildKindSet$ui() & 0x100) != 0) {
                    for (LayoutChildNode child = root.head; child != null; child = child.getChild$ui()) {
                        if ((child.getKindSet$ui() & 0x100) != 0) {
                            LayoutChildNode current = child;
                            MutableVector stack = null;
                            // Depth-first walk that delegates through AggregateNodeHolder chains
                            // and allocates a stack only when a holder has two or more matching
                            // inner nodes.
                            while (current != null) {
                                if (current instanceof ModifierNodeHost) {
                                    ModifierNodeHost host = (ModifierNodeHost) current;
                                    host.onEvent(FocusTraversalUtils.nodesOfKind(host, 256));
                                } else if ((current.getKindSet$ui() & 0x100) != 0 && current instanceof AggregateNodeHolder) {
                                    LayoutChildNode inner = ((AggregateNodeHolder) current).head;
                                    int matches = 0;
                                    for (; inner != null; inner = inner.getChild$ui()) {
                                        if ((inner.getKindSet$ui() & 0x100) != 0) {
                                            // The first match stays in current with no allocation;
                                            // a later match pushes the held one and itself. With
                                            // three matches the stack ends as m1, m2, m3 and
                                            // current is null.
                                            if (++matches == 1) {
                                                current = inner;
                                            } else {
                                                // More than one match: fall back to an explicit stack
                                                if (stack == null) {
                                                    stack = new MutableVector(new LayoutChildNode[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(inner);
                                            }
                                        }
                                    }
                                    // A single match means current already points at that inner
                                    // node, so the loop descends into it without popping.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Reached after delivering to a host, after a node without the
                                // bit, or after a holder with zero or several matches; the next
                                // node comes from the stack.
                                current = FocusTraversalUtils.popNext(stack);
                            }
                        }
                        // Stops scanning the chain once no later node carries the bit.
                        if ((child.getAggregateChildKindSet$ui() & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }
            // Cleared even when the node failed the idle checks, so only dirtyCount decides
            // whether this subtree is visited.
            node.needsLayout = false;
            MutableVector children = node.getChildren();
            Object[] content = children.content;
            int size = children.size;
            for (; index < size; index++) {
                dispatchLayoutNode((LayoutNode2) content[index]);
            }
        }
    }

    /**
     * Adds two polynomials over the same field, where coefficient addition is XOR. A zero operand
     * returns the other object itself, not a copy. Arrays hold the highest degree first, so they
     * are aligned at their low ends before XORing.
     */
    public FutureHolder add(FutureHolder other) {
        GaloisField field = (GaloisField) this.first;
        if (field.equals((GaloisField) other.first)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = (int[]) this.second;
            int[] smaller = (int[]) other.second;
            if (larger.length <= smaller.length) {
                int[] swap = smaller;
                smaller = larger;
                larger = swap;
            }
            int[] sum = new int[larger.length];
            // With larger [a,b,c] and smaller [d,e], lengthDiff is 1: sum becomes [a, b^d, c^e],
            // and the top coefficient is copied unchanged.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // The constructor strips leading zeros, so cancelling top terms lowers the degree:
            // [1,2] plus [1,3] gives [0,1], which is stored as [1].
            return new FutureHolder(field, sum);
        }
        // Reached when the two operands use fields that are not equal; the method then returns
        // null.
        Logger4.logFatal("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    /**
     * Degree 0 is the last array element; a degree above degree() indexes past the start and
     * throws.
     */
    public int coefficientAt(int degree) {
        int[] coefficients = (int[]) this.second;
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * Relies on the constructor's stripping of leading zeros; the zero polynomial [0] reports
     * degree 0.
     */
    public int degree() {
        return ((int[]) second).length - 1;
    }

    /**
     * Uses Horner's rule except for two shortcuts: at 0 only the constant term counts, and at 1
     * every power is 1, so the result is the XOR of all coefficients.
     */
    public int evaluate(int x) {
        int[] coefficients = (int[]) this.second;
        int i = 0;
        if (x == 0) {
            return coefficientAt(0);
        }
        int index = 1;
        if (x == 1) {
            // Addition in the field is XOR, so the value at 1 is the XOR of all coefficients
            int length = coefficients.length;
            int result = 0;
            for (; i < length; i++) {
                int coefficient = coefficients[i];
                result ^= coefficient;
            }
            return result;
        }
        // For 3x^2+5, stored [3,0,5], result goes 3, then 3x, then (3x)·x XOR 5.
        int result = coefficients[0];
        int length = coefficients.length;
        for (; index < length; index++) {
            result = ((GaloisField) first).multiply(x, result) ^ coefficients[index];
        }
        return result;
    }

    /**
     * A scalar of 0 returns the field's shared zero polynomial and 1 returns this instance; any
     * other value multiplies every coefficient in a new polynomial.
     */
    public FutureHolder scale(int scalar) {
        int[] coefficients = (int[]) this.second;
        GaloisField field = (GaloisField) this.first;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new FutureHolder(field, product);
    }

    /**
     * Correct only in the stripped form, where the sole polynomial with a zero leading coefficient
     * is [0].
     */
    public boolean isZero() {
        return ((int[]) second)[0] == 0;
    }

    /**
     * Forwards the destroy to the wrapped ActionMode.Callback first, then tears down the decor: it
     * drops a scheduled hide, replaces any running fade with a fade to alpha 0, clears pendingView
     * and finishes the hide.
     */
    public void onActionModeDestroyed(AbstractStringValue mode) {
        StateHolderCallback wrapper = (StateHolderCallback) this.first;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.toActionMode(mode));
        ToolbarDecor decor = (ToolbarDecor) this.second;
        if (decor.scheduledHide != null) {
            decor.window.getDecorView().removeCallbacks(decor.hideAction);
        }
        if (decor.actionView != null) {
            // The old animator is cancelled before the new one is stored, so fadeAnimator tracks
            // only the latest fade.
            ViewAnimatorHandle running = decor.fadeAnimator;
            if (running != null) {
                running.cancelAnimation();
            }
            ViewAnimatorHandle fade = ViewCompat.animate(decor.actionView);
            fade.setAlpha(0.0F);
            decor.fadeAnimator = fade;
            // The listener gets this holder and kind 2 to act when the fade ends.
            fade.setListener2(new AnimatorEndListener(this, (byte) 2));
        }
        decor.pendingView = null;
        View view = decor.contentView;
        view.requestApplyInsets();
        decor.finishHide();
    }

    /**
     * Requests insets before preparing. wrapperCache maps each framework Menu to one MenuWrapper,
     * so repeated prepares hand the callback the same wrapper instead of a new one each time.
     */
    public boolean onPrepareActionMode(AbstractStringValue mode, Menu menu) {
        View view = ((ToolbarDecor) second).contentView;
        view.requestApplyInsets();
        StateHolderCallback wrapper = (StateHolderCallback) this.first;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        ActionModeWrapper actionMode = wrapper.toActionMode(mode);
        ArrayMapLong menus = (ArrayMapLong) wrapper.wrapperCache;
        Menu wrapped = (Menu) menus.get(menu);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) wrapper.context, (SupportMenu) menu);
            menus.put(menu, wrapped);
        }
        return callback.onPrepareActionMode(actionMode, wrapped);
    }

    /**
     * Attaches the owner on first use. Restore is allowed only before the lifecycle reaches
     * STARTED and only once: the first call stores the nested bundle under the registry key, or
     * null when the bundle or key is absent; a second call logs an error and keeps the earlier
     * state.
     */
    public void restoreState(Bundle bundle) {
        SavedStateOwner owner = (SavedStateOwner) this.first;
        LifecycleHost host = (SavedStateRegistryOwner) owner.owner;
        if (!owner.attached) {
            owner.performAttach();
        }
        if (host.getState().state.compareTo(LifecycleState.STARTED) < 0) {
            if (!owner.restored) {
                owner.savedState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? BundleReader.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
                owner.restored = true;
                return;
            }
            Logger4.logError("SavedStateRegistry was already restored.");
            return;
        }
        // Reached when the lifecycle is at or past STARTED; the current state is passed to
        // checkState along with the message.
        Failure.checkState(host.getState().state, "performRestore cannot be called when owner is ");
    }

    /**
     * Starts from any restored state that was not consumed, then writes each provider's bundle
     * under its name, so a provider overrides an old entry with the same key. The outgoing bundle
     * gets the nested entry only if something was written.
     */
    public void saveState(Bundle bundle) {
        SavedStateOwner owner = (SavedStateOwner) this.first;
        Bundle state = BundleFactory.bundleOf(Arrays.copyOf(new Pair2[0], 0));
        Bundle restored = owner.savedState;
        if (restored != null) {
            state.putAll(restored);
        }
        // Holding owner.lock keeps the provider map from changing while its arrays are read.
        synchronized ((ByteBufferPool) owner.lock) {
            SlotMap providers = (SlotMap) owner.providers;
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] metadata = providers.metadata;
            // Each metadata word holds eight one-byte control entries; with fewer than two words
            // lastGroup is negative and no slot is read.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walks the control bytes eight slots at a time and visits the occupied ones
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before lastGroup the shifted value is 0, giving 8 slots;
                        // at lastGroup it is 1, giving 7, and the break below then ends the walk.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A low control byte under 128 marks an occupied slot; shifting right
                            // by 8 each time brings the next slot's byte into the low position.
                            if ((0xffL & word) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                SavedStateProvider provider = (SavedStateProvider) values[index];
                                String name = (String) key;
                                Bundle saved = provider.getBundle();
                                state.putBundle(name, saved);
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        if (!state.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }

    /**
     * Cancels notification 1399 through a BroadcastSender built on the stored Context; any failure
     * is swallowed, so nothing reaches the caller.
     */
    public void scheduleTakeScreenshotNotification() {
        try {
            Context context = (Context) this.first;
            new BroadcastSender(context).cancelNotification(1399, null);
        } catch (Throwable e) {}
    }

    /**
     * Opens the named device, claims the interface, lists every interface by index, then picks the
     * first whose id and alternate setting both match. Checked exceptions such as the IOException
     * below go out unwrapped through rethrowUnchecked.
     */
    public void selectInterface(int interfaceId, int alternateSetting) {
        try {
            PhoneLink link = (PhoneLink) this.first;
            String deviceName = (String) this.second;
            DeviceConnection connection = link.openConnection(deviceName);
            PhoneLink.claimInterface(connection, interfaceId);
            IntProgression range = MathUtils.until(0, connection.device.getInterfaceCount());
            ArrayList interfaces = new ArrayList<>(CollectionUtils.mapSize(range, 10));
            Iterator iterator = range.iterator();
            while (((RangeIterator) iterator).hasNext) {
                int index = ((IndexIterator) iterator).nextInt();
                interfaces.add(connection.device.getInterface(index));
            }
            Iterator candidates = interfaces.iterator();
            Object found;
            UsbInterface candidate;
            do {
                if (!candidates.hasNext()) {
                    found = null;
                    break;
                }
                found = candidates.next();
                candidate = (UsbInterface) found;
            } while (candidate.getId() != interfaceId || candidate.getAlternateSetting() != alternateSetting);
            UsbInterface match = (UsbInterface) found;
            // setInterface runs under the connection's monitor so other users of that connection
            // do not interleave with it.
            synchronized (connection.connection) {
                if (match == null || !connection.connection.setInterface(match)) {
                    int fileDescriptor = connection.connection.getFileDescriptor();
                    if (fileDescriptor >= 0) {
                        UsbIsoNative.setInterface(fileDescriptor, interfaceId);
                        throw null;
                    }
                    // Reached only when the usbfs descriptor is negative; a missing match becomes
                    // an IOException naming the device, while a found but rejected interface
                    // returns without error.
                    if (match == null) {
                        throw new IOException("Interface " + interfaceId + " alt " + alternateSetting + " not found on " + deviceName);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Setting bit 0x80 marks the endpoint address as IN under the USB standard. A failed interface
     * claim is ignored, and a device without a usbfs descriptor is logged and yields null.
     */
    public IsochronousStream openIsoStream(int endpoint, int packetSize, int packetsPerUrb, int urbCount, FrameSendAction callback) {
        PhoneLink link = (PhoneLink) this.first;
        String deviceName = (String) this.second;
        DeviceConnection connection = link.openConnection(deviceName);
        try {
            PhoneLink.claimInterface(connection, ((UsbInterface) PhoneLink.findEndpoint(connection.device, endpoint | 0x80).first).getId());
        } catch (Throwable e) {}
        int fileDescriptor = connection.connection.getFileDescriptor();
        if (fileDescriptor >= 0) {
            if (fileDescriptor >= 0) {
                // The packet count is clamped to 1..64, the URB count to 1..16 and the packet
                // length to 1..3072.
                int packets = MathUtils.coerceIn(packetsPerUrb, 1, 64);
                int urbs = MathUtils.coerceIn(urbCount, 1, 16);
                int packetLength = MathUtils.coerceIn(packetSize, 1, 3072);
                // For 8 packets the URB block is 8·12+56 = 152 bytes; the data buffer at the
                // largest clamps is 3072·64 = 196608 bytes, which fits in an int.
                long urbSize = packets * 12 + 56;
                long bufferSize = packetLength * packets;
                Memory[] urbMemory = new Memory[urbs];
                for (int k = 0; k < urbs; k++) {
                    urbMemory[k] = new Memory(urbSize);
                }
                Memory[] buffers = new Memory[urbs];
                for (int k = 0; k < urbs; k++) {
                    buffers[k] = new Memory(bufferSize);
                }
                // Maps each URB block's native address to its slot index k; both are set up in the
                // same loop as the buffers.
                HashMap urbIndex = new HashMap<>(urbs * 2);
                for (int k = 0; k < urbs; k++) {
                    UsbIsoNative.initUrbBuffer(urbMemory[k], buffers[k], endpoint | 0x80, packetLength, packets, k);
                    urbIndex.put(Pointer.nativeValue(urbMemory[k]), k);
                }
                if (urbs > 0) {
                    Memory firstUrb = urbMemory[0];
                    UsbIsoNative.ioctl(2151175434L);
                    throw null;
                }
                AtomicBoolean running = new AtomicBoolean(true);
                DelayHelper.delay(16);
                String hex = Integer.toString(endpoint | 0x80, 16);
                WorkerThread reaper = ComposeSetter.newWorkerThread("usbfs-iso-reap-0x".concat(hex),
                        new IsoReaper(running, fileDescriptor, urbIndex, urbMemory, buffers, packetLength, packets, callback), 21);
                return new IsochronousStream(running, urbs, fileDescriptor, urbMemory, reaper);
            }
            Logger4.logWarning(StringFormat.concat("invalid usbfs fd ", fileDescriptor));
            return null;
        }
        // Returns null when the connection's descriptor is negative.
        Logger3.record(StringFormat.formatMessage("USB device ", deviceName, " has no valid usbfs file descriptor for isochronous streaming"));
        return null;
    }

    /**
     * Errors from unregisterReceiver are swallowed, and second is cleared in every case, so a
     * repeated call does nothing.
     */
    public void unregister() {
        ReceiverRegistration receiver = (ReceiverRegistration) this.second;
        if (receiver != null) {
            try {
                ((Context) first).unregisterReceiver(receiver);
            } catch (Throwable e) {}
        }
        this.second = null;
    }

    /**
     * Tries a plain insert first. A SQLException whose message mentions "unique" or contains
     * either code string is treated as a conflict and replaced through the update adapter; a null
     * message or any other error is rethrown unchanged.
     */
    public void insertOrResolve(Database database, Object entity) {
        try {
            ((NumberedContent) first).insert(database, entity);
            return;
        } catch (SQLException e) {
            String message = e.getMessage();
            if (message == null) {
                throw e;
            }
            // Only unique-constraint conflicts fall back to an update
            if (!StringUtils.contains(message, "unique", true) && !StringUtils.contains(message, "2067", false) && !StringUtils.contains(message, "1555", false)) {
                throw e;
            }
            ((UpdateAdapter) second).replace(database, entity);
            return;
        }
    }

    @Override
    public void onClose() {}

    @Override
    public void onData(Object data) {}

    /**
     * The dispatcher sees every event; afterwards the registry records only SentinelEventA
     * instances and the payload of a WrappedEvent, and other events are only dispatched.
     */
    public void dispatchEvent(AppUtils2 event) {
        EventRegistry registry = (EventRegistry) this.second;
        ((EventDispatcher) first).dispatch(event);
        if (event instanceof SentinelEventA) {
            registry.recordSentinelA((SentinelEventA) event);
            return;
        }
        if (event instanceof WrappedEvent) {
            registry.recordEvent(((WrappedEvent) event).payload);
        }
    }

    /**
     * Returns the entry at the row's slot; if that slot is empty it searches outward up to four
     * slots, trying the lower neighbour before the upper at each distance. From empty slot 10 the
     * order is 9, 11, 8, 12, 7, 13, 6, 14, and null if all are empty.
     */
    public LookupEntry findNearest(int row) {
        LookupEntry[] entries = (LookupEntry[]) this.second;
        // The exact slot is not range-checked, so a row outside the bounds throws here.
        LookupEntry entry = entries[toSlot(row)];
        if (entry != null) {
            return entry;
        }
        for (int distance = 1; distance < 5; distance++) {
            int before = toSlot(row) - distance;
            if (before >= 0) {
                LookupEntry candidate = entries[before];
                if (candidate != null) {
                    return candidate;
                }
            }
            int after = toSlot(row) + distance;
            if (after < entries.length) {
                LookupEntry candidate = entries[after];
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    public byte[] transferControl(byte[] data, int requestType, int request, int value, int index, int length) {
        // Sends the request to the stored device name with a fixed timeout argument of 5000 and
        // returns only the data part of the result.
        return ((PhoneLink) first).controlTransfer((String) second, requestType, request, value, index, data, length, 5000).data;
    }

    @Override
    public int nextNonSpace(int offset) {
        CharSequence text = (CharSequence) this.first;
        do {
            offset = ((TextCursor) second).nextBoundary(offset);
            if (offset == -1 || offset == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(offset)));
        return offset;
    }

    @Override
    public int nextNonSpaceAfter(int offset) {
        do {
            offset = ((TextCursor) second).prevBoundary(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(offset)));
        return offset;
    }

    @Override
    public int prevNonSpace(int offset) {
        do {
            offset = ((TextCursor) second).prevBoundary(offset);
            if (offset == -1 || offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(offset - 1)));
        return offset;
    }

    @Override
    public int prevNonSpaceBefore(int offset) {
        do {
            offset = ((TextCursor) second).nextBoundary(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(offset - 1)));
        return offset;
    }

    @Override
    public DeliveryResult openChannel(ScopeUpdateScope scope, Object value) {
        ScopeHandler handler = (ScopeHandler) this.first;
        if (handler == null) {
            handler = null;
        }
        DeliveryResult ignored = DeliveryResult.IGNORED;
        DeliveryResult result;
        if (handler == null || (result = handler.openChannel(scope, value)) == null) {
            result = ignored;
        }
        if (result == ignored) {
            PendingQueue queue = (PendingQueue) this.second;
            queue.pending = ListUtils.plus(queue.pending, new Pair2(scope, value));
            return DeliveryResult.SCHEDULED;
        }
        return result;
    }

    /**
     * Applies every command to the shared buffer in order. If one throws, the commands before it
     * have already changed the buffer; the thrown RuntimeException carries the buffer length,
     * composition, selection and the command list, formatted with the failing command marked and
     * capped at 60 entries.
     */
    public EditorState applyEditCommands(List commands) {
        TextRangeValue keptSelection = null;
        EditCommand command = null;
        try {
            int size = commands.size();
            command = null;
            for (int i = 0; i < size; i++) {
                command = (EditCommand) commands.get(i);
                command.applyTo((EditBuffer) this.second);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            int length = ((EditBuffer) this.second).text.length();
            TextRangeValue composition = ((EditBuffer) this.second).getComposition();
            EditBuffer buffer = (EditBuffer) this.second;
            String selection = TextRangeValue.format(RangePacker.pack(buffer.selectionStart, buffer.selectionEnd));
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):");
            builder.append('\n');
            ListUtils.joinTo(commands, builder, "\n", new CommandFormatter(command, this, (byte) 12), 60);
            String message = builder.toString();
            throw new RuntimeException(message, e);
        }
        EditBuffer buffer = (EditBuffer) this.second;
        String text = buffer.text.toString();
        AnnotatedText annotatedText = new AnnotatedText(text);
        EditBuffer current = (EditBuffer) this.second;
        long packed = RangePacker.pack(current.selectionStart, current.selectionEnd);
        TextRangeValue range = new TextRangeValue(packed);
        // A reversed previous selection is kept reversed in the new state
        if (!TextRangeValue.isReversed(((EditorState) first).selection)) {
            keptSelection = range;
        }
        long selection = keptSelection != null ? keptSelection.packedValue : RangePacker.pack(TextRangeValue.end(packed), TextRangeValue.start(packed));
        TextRangeValue composition = ((EditBuffer) this.second).getComposition();
        EditorState state = new EditorState(annotatedText, selection, composition);
        // Storing the new state lets the next batch compare against this selection's direction.
        first = state;
        return state;
    }

    /**
     * Sorts the queued nodes with DepthComparator, copies them into a reused array of at least 16,
     * clears the queue and lays out from the last sorted entry to the first.
     */
    public void dispatch() {
        MutableVector pending = (MutableVector) this.first;
        DepthComparator comparator = DepthComparator.INSTANCE;
        Object[] content = pending.content;
        int size = pending.size;
        int i = 0;
        Arrays.sort(content, 0, size, comparator);
        int count = pending.size;
        LayoutNode2[] cached = (LayoutNode2[]) this.second;
        if (cached == null || cached.length < count) {
            cached = new LayoutNode2[Math.max(16, count)];
        }
        // While the pass runs second is null, so a nested dispatch allocates its own array instead
        // of overwriting this one.
        this.second = null;
        for (; i < count; i++) {
            ((Object[]) cached)[i] = pending.content[i];
        }
        // Cleared before any layout runs, so nodes queued during the pass wait for the next
        // dispatch.
        pending.clear();
        count--;
        for (; -1 < count; count--) {
            LayoutNode2 node = cached[count];
            if (node.needsLayout) {
                dispatchLayoutNode(node);
            }
            // Nulling each entry lets the cached array hold no node references between passes.
            cached[count] = null;
        }
        this.second = cached;
    }

    /**
     * Converts a row to a table index with no range check; with minRow 3, row 7 maps to slot 4.
     */
    public int toSlot(int row) {
        return row - ((RowBounds) first).minRow;
    }

    /**
     * Returns null when no row matches or the value column is null; the cursor is closed and the
     * statement released even if reading fails.
     */
    public Long queryLong(String key) {
        Session2 session = (Session2) this.first;
        StatementHolder statement = StatementHolder.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        session.assertOpen();
        Cursor cursor = CommonUtils.queryCursor(session, statement);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * markSuccessful is skipped when the body throws, while endTransaction runs either way.
     */
    public void runInTransaction(TransactionBody body) {
        Session2 session = (Session2) this.first;
        session.assertOpen();
        session.beginTransaction();
        try {
            ((DaoImpl) second).run(body);
            session.markSuccessful();
        } finally {
            session.endTransaction();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // Prints one line per slot: the slot number, then rowNumber|value, or a blank pair for
            // an empty slot.
            case 8:
                try (Formatter formatter = new Formatter()) {
                    LookupEntry[] entries = (LookupEntry[]) this.second;
                    int length = entries.length;
                    int row = 0;
                    for (int i = 0; i < length; i++) {
                        LookupEntry entry = entries[i];
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(row));
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(entry.rowNumber),
                                    Integer.valueOf(entry.value));
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            case 11:
                {
                    String text;
                    if (isZero()) {
                        text = "0";
                    } else {
                        StringBuilder builder = new StringBuilder(degree() * 8);
                        for (int degree = degree(); degree >= 0; degree--) {
                            int coefficient = coefficientAt(degree);
                            if (coefficient != 0) {
                                if (coefficient < 0) {
                                    if (degree == degree()) {
                                        builder.append("-");
                                    } else {
                                        builder.append(" - ");
                                    }
                                    coefficient = -coefficient;
                                } else if (builder.length() > 0) {
                                    builder.append(" + ");
                                }
                                if (degree == 0 || coefficient != 1) {
                                    GaloisField field = (GaloisField) this.first;
                                    if (coefficient == 0) {
                                        SignatureKeyDispatcher.throwIllegalArgument();
                                        return null;
                                    }
                                    int power = field.logTable[coefficient];
                                    if (power == 0) {
                                        builder.append('1');
                                    } else if (power == 1) {
                                        builder.append('a');
                                    } else {
                                        builder.append("a^");
                                        builder.append(power);
                                    }
                                }
                                if (degree != 0) {
                                    if (degree == 1) {
                                        builder.append('x');
                                    } else {
                                        builder.append("x^");
                                        builder.append(degree);
                                    }
                                }
                            }
                        }
                        text = builder.toString();
                    }
                    return text;
                }
            case 17:
                {
                    StringBuilder builder = new StringBuilder((String) this.first);
                    builder.append("; ");
                    for (Parameter parameter : (List<Parameter>) this.second) {
                        builder.append("; ");
                        builder.append(parameter);
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Clearing bit 0x80 marks the endpoint as OUT under the USB standard, and empty data returns
     * before any native memory is allocated.
     */
    public void writeIsoOut(int endpoint, byte[] data) {
        PhoneLink link = (PhoneLink) this.first;
        String deviceName = (String) this.second;
        DeviceConnection connection = link.openConnection(deviceName);
        try {
            PhoneLink.claimInterface(connection, ((UsbInterface) PhoneLink.findEndpoint(connection.device, endpoint & 0x7f).first).getId());
        } catch (Throwable e) {}
        int fileDescriptor = connection.connection.getFileDescriptor();
        if (fileDescriptor >= 0) {
            if (fileDescriptor >= 0) {
                if (data.length == 0) {
                    return;
                }
                Memory urb = new Memory(68L);
                Memory buffer = new Memory(data.length);
                buffer.write(0L, data, 0, data.length);
                UsbIsoNative.initUrbBuffer(urb, buffer, endpoint & 0x7f, data.length, 1, 0);
                UsbIsoNative.ioctl(2151175434L);
                throw null;
            }
            Logger4.logWarning(StringFormat.concat("invalid usbfs fd ", fileDescriptor));
            return;
        }
        // Logged when the device has no valid usbfs descriptor; nothing is sent.
        Logger3.record(StringFormat.formatMessage("USB device ", deviceName, " has no valid usbfs file descriptor for isochronous OUT"));
    }

    /**
     * Waits up to 1 ms for the list lock, reads the slot at index and releases the lock right
     * away, then tries the slot's own lock without waiting. If it gets it, the result is an
     * unmodifiable view of the slot's items; otherwise it is a one-item list from getSpanItem(0).
     */
    public List getSpanItems(int index) {
        LockedSpanList pool = (LockedSpanList) this.second;
        ArrayList spans = (ArrayList) pool.spans;
        ReentrantLock lock = (ReentrantLock) pool.lock;
        ArrayList result = new ArrayList<>();
        boolean locked;
        try {
            locked = lock.tryLock(1L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.w("LockedSpans", "failed to acquire the lock", e);
            locked = false;
        }
        if (locked) {
            SpanSlot slot;
            try {
                if (index < spans.size()) {
                    slot = (SpanSlot) spans.get(index);
                } else {
                    slot = null;
                }
            } finally {
                lock.unlock();
            }
            if (slot != null) {
                ReentrantLock slotLock = slot.lock;
                if (slotLock.tryLock()) {
                    try {
                        return Collections.unmodifiableList(slot.items);
                    } finally {
                        slotLock.unlock();
                    }
                }
            }
            // Also the result for an out-of-range index or a slot locked elsewhere.
            result.add(getSpanItem(0));
        } else {
            result.add(getSpanItem(0));
        }
        return result;
    }

    @Override
    public int getSpanCount() {
        SpanSlot currentSlot = (SpanSlot) this.first;
        if (currentSlot == null) {
            return 1;
        }
        return currentSlot.items.size();
    }

    @Override
    public SpanItem getSpanItem(int spanIndex) {
        SpanSlot currentSlot = (SpanSlot) this.first;
        if (currentSlot == null) {
            // The same placeholder is returned for every index while no slot is held.
            return SpanItemFactory.empty(0, 5L);
        }
        return (SpanItem) currentSlot.items.get(spanIndex);
    }

    @Override
    public void scrollToPosition(int position) {
        LockedSpanList pool = (LockedSpanList) this.second;
        ArrayList wheels = (ArrayList) pool.spans;
        ReentrantLock lock = (ReentrantLock) pool.lock;
        if (position >= 0 && position < wheels.size()) {
            // The held slot is replaced below, so release it first
            SpanSlot oldSlot = (SpanSlot) this.first;
            if (oldSlot != null) {
                oldSlot.lock.unlock();
            }
            boolean locked;
            try {
                locked = lock.tryLock(100L, TimeUnit.MICROSECONDS);
            } catch (InterruptedException e) {
                Log.w("LockedSpans", "failed to acquire the lock", e);
                // Restores the interrupt flag that tryLock cleared, so callers can still see the
                // interrupt.
                Thread.currentThread().interrupt();
                locked = false;
            }
            if (locked) {
                try {
                    SpanSlot slot = (SpanSlot) wheels.get(position);
                    if (slot.lock.tryLock()) {
                        this.first = slot;
                    } else {
                        this.first = null;
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                this.first = null;
            }
            return;
        }
        // An out-of-range position also releases the held slot, leaving nothing held.
        SpanSlot oldSlot = (SpanSlot) this.first;
        if (oldSlot != null) {
            oldSlot.lock.unlock();
        }
        this.first = null;
    }

    /**
     * Kind 18; the accessor is built from the same owner that restoreState and saveState read
     * through first.
     */
    public FutureHolder(SavedStateOwner owner) {
        kind = 18;
        this.first = owner;
        second = new SavedStateAccessor(owner, (byte) 18);
    }

    /**
     * Kind 21; first must not be null, while the string may be.
     */
    public FutureHolder(Optional first, String second) {
        kind = 21;
        Objects.requireNonNull(first);
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0; the DAO is built on the same database held in first.
     */
    public FutureHolder(WorkDatabase database) {
        kind = 0;
        this.first = database;
        second = new DaoImpl(database);
    }

    /**
     * Kind 8; the bounds are copied, and the table has one slot per row, so rows 3..7 give 5
     * slots.
     */
    public FutureHolder(RowBounds bounds) {
        kind = 8;
        first = new RowBounds(bounds);
        second = new LookupEntry[bounds.maxRow - bounds.minRow + 1];
    }

    /**
     * Kind 17; a null list becomes an empty one, so toString can iterate without a null check.
     */
    public FutureHolder(ArrayList list, String first) {
        kind = 17;
        this.first = first;
        second = list == null ? new ArrayList<>() : list;
    }

    /**
     * Sets only the kind; both slots stay null.
     */
    public FutureHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 11. An empty array is rejected; leading zeros are stripped, so [0,0,5,1] becomes [5,1]
     * and all-zero input becomes [0]. When nothing is stripped the caller's array is kept as is,
     * not copied.
     */
    public FutureHolder(GaloisField field, int[] coefficients) {
        kind = 11;
        if (coefficients.length == 0) {
            SignatureKeyDispatcher.throwIllegalArgument();
            throw null;
        }
        this.first = field;
        int length = coefficients.length;
        int firstNonZero = 1;
        // Leading zero coefficients are stripped
        if (length > 1 && coefficients[0] == 0) {
            for (; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                this.second = new int[]{0};
            } else {
                int trimmedLength = length - firstNonZero;
                System.arraycopy(coefficients, firstNonZero, this.second = new int[trimmedLength], 0, trimmedLength);
            }
        } else {
            this.second = coefficients;
        }
    }

    public FutureHolder(Context context) {
        kind = 2;
        this.first = context;
    }

    public FutureHolder(TextCursor cursor) {
        kind = 13;
        this.second = cursor;
        first = new short[768];
    }

    public FutureHolder(ComponentSpec first, ComponentHandler second) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4; first starts null, meaning no slot is held.
     */
    public FutureHolder(LockedSpanList spans) {
        kind = 4;
        this.second = spans;
    }

    public FutureHolder(PhoneLink link, String deviceName) {
        kind = 5;
        this.first = link;
        this.second = deviceName;
    }

    public FutureHolder(ToolbarDecor decor, StateHolderCallback callback) {
        kind = 3;
        this.second = decor;
        this.first = callback;
    }

    /**
     * The cast to the erased type T is unchecked, so any Throwable, checked or not, is thrown as
     * is without wrapping. The return type lets callers write throw rethrowUnchecked(e), but the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
