package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import sh.haven.feature.sftp.root.RootFsDaemon;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextLayoutResult;

/**
 * kind picks one of five callbacks. The meaning of receiver, argument and index depends on the
 * kind.
 */
public final class ActionRunner5 implements ResultCallback3 {

    public final byte kind;
    public final Object receiver;
    public final int index;
    public final Object argument;

    /**
     * This constructor always builds kind 4.
     */
    public ActionRunner5(ProbeInfo probeInfo, MeasureSpec measureSpec, int i) {
        this.kind = (byte) 4;
        this.receiver = probeInfo;
        this.argument = measureSpec;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte b = this.kind;
            TextLayoutResult nullMarker = null;
            UnitHolder unit = UnitHolder.INSTANCE;
            int i = this.index;
            Object obj2 = this.argument;
            Object obj3 = this.receiver;
            switch (b) {
                case 0:
                    ResolveResult resolveResult = (ResolveResult) obj3;
                    SlotTable slotTable = (SlotTable) obj2;
                    Event3 event = (Event3) obj;
                    // Acts only while the token still equals index, the tracked slot table is
                    // unchanged and the event is a FocusEvent. Otherwise it does nothing.
                    if (resolveResult.currentToken != i || !Objects2.areEqual(slotTable, resolveResult.trackedSlots) || !(event instanceof FocusEvent)) {
                        return unit;
                    }
                    long[] metadata = slotTable.metadata;
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int group = 0;
                        while (true) {
                            long j = metadata[group];
                            // Each byte of a metadata word describes one slot; words without a used slot are skipped.
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // Scans 8 slots in every group except the last, which gets 7. When
                                // group == length, ~0 >>> 31 is 1, giving 7; any earlier group
                                // gives 0, so 8.
                                int i2 = 8 - ((~(group - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A clear high bit in the low byte marks a used slot.
                                    if ((j & 255) < 128) {
                                        int i4 = (group << 3) + i3;
                                        Object key = slotTable.keys[i4];
                                        // A slot whose recorded value differs from index is stale
                                        // and gets dropped.
                                        boolean z = slotTable.values[i4] != i;
                                        if (z) {
                                            FocusEvent focusEvent = (FocusEvent) event;
                                            CacheMap cacheMap = focusEvent.observations;
                                            SharedHelpers.removeEntry(cacheMap, key, resolveResult);
                                            if (key instanceof DerivedStateImpl) {
                                                DerivedStateImpl derivedStateImpl = (DerivedStateImpl) key;
                                                // Derived state leaves derivedObservations only once
                                                // no observation of it remains.
                                                if (!cacheMap.contains(derivedStateImpl)) {
                                                    SharedHelpers.removeValue(focusEvent.derivedObservations, derivedStateImpl);
                                                }
                                                CacheMap cacheMap2 = resolveResult.trackedStates;
                                                if (cacheMap2 != null) {
                                                    cacheMap2.remove(key);
                                                }
                                            }
                                        }
                                        // The key is read before removeAt, because the slot is
                                        // cleared afterwards.
                                        if (z) {
                                            slotTable.removeAt(i4);
                                        }
                                    }
                                    j >>= 8;
                                }
                                // A group shorter than 8 ends the scan.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (group == length) {
                                break;
                            }
                            group++;
                        }
                    }
                    return unit;
                case 1:
                    String str = (String) obj3;
                    RootFileTransfer rootFileTransfer = (RootFileTransfer) obj2;
                    DataWriter2 dataWriter = (DataWriter2) obj;
                    dataWriter.getClass();
                    DataOutputStream output = dataWriter.output;
                    // Request layout is opcode 10, then the string, then the int. Flushing before
                    // the read sends the whole request before the reply is awaited.
                    output.writeByte(10);
                    RootFsDaemon.writeString(output, str);
                    output.writeInt(i);
                    output.flush();
                    DataInputStream dataInputStream = dataWriter.input;
                    rootFileTransfer.getClass();
                    RootFileTransfer.readStatus(dataInputStream);
                    return unit;
                case 2:
                    ScrollInfo scrollInfo = (ScrollInfo) obj3;
                    MeasureSpec measureSpec = (MeasureSpec) obj2;
                    LayoutNode placementScope = (LayoutNode) obj;
                    int intValue = scrollInfo.scrollState.offset.getIntValue();
                    // The scroll value is clamped to [0, i] and negated. With 150 and i = 100 the
                    // offset is -100. It applies to y when vertical and to x otherwise.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    int offset = -(intValue <= i ? intValue : i);
                    boolean z2 = scrollInfo.vertical;
                    int x = z2 ? 0 : offset;
                    int y = !z2 ? 0 : offset;
                    // dirty is true only around the placement call, and stays true if that call
                    // throws.
                    placementScope.dirty = true;
                    LayoutNode.layoutIntPaint(placementScope, measureSpec, x, y);
                    placementScope.dirty = false;
                    return unit;
                case 3:
                    SnapshotStateList snapshotStateList = (SnapshotStateList) obj3;
                    RowItem rowItem = (RowItem) obj2;
                    RowSlot constraints = (RowSlot) obj;
                    constraints.getClass();
                    // Replaces element i with a copy that carries the new constraints, so i must
                    // be a valid index.
                    snapshotStateList.set(i, RowItem.copy(rowItem, null, constraints, 1));
                    return unit;
                default:
                    ProbeInfo probeInfo = (ProbeInfo) obj3;
                    MeasureSpec measureSpec2 = (MeasureSpec) obj2;
                    LayoutNode placementScope2 = (LayoutNode) obj;
                    int cursorOffset = probeInfo.cursorOffset;
                    ScrollCoordinator coordinator = probeInfo.scroller;
                    TransformedText transformedText = probeInfo.transformedText;
                    BoundsMapper layoutResult = (BoundsMapper) probeInfo.layoutResultProvider.get();
                    Event2 range = TerminalUtils2.computeCursorBounds(placementScope2, cursorOffset, transformedText, layoutResult != null ? layoutResult.range : nullMarker, false, measureSpec2.width);
                    // The scroller is updated before placement, so anchorOffset is current. An
                    // anchor of 12.6 places the content at y = -13.
                    coordinator.updateVisibleRect(Orientation.Vertical, range, i, measureSpec2.height);
                    LayoutNode.layoutIntRtl(placementScope2, measureSpec2, 0, Math.round(-coordinator.anchorOffset.getFloatValue()));
                    return unit;
            }
        } catch (Throwable th) {
            // Lets checked exceptions from the stream calls escape without wrapping.
            throw rethrow(th);
        }
    }

    /**
     * General constructor for any kind.
     */
    public ActionRunner5(byte b, int i, Object obj, Object obj2) {
        this.kind = b;
        this.receiver = obj;
        this.index = i;
        this.argument = obj2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
