/*
 * Immutable snapshot of one pointer at one moment: id, uptime, screen and local positions, pressed
 * state, pressure, pointer type, hover flag, historical samples, scroll delta, scale factor, pan
 * offset and original event position. The offset-valued longs are compared and formatted through
 * PackedOffset helpers, and the id through EnumSetUtil. All thirteen fields take part in both
 * equality and hashing.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Compared element by element, in order, by ArrayList.equals and hashed by its own hashCode,
     * so it must not be null.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * The historical list is kept by reference, so the snapshot's equality and hash follow any
     * later change to that list's contents.
     */
    public PointerInputEventData(long j, long j2, long j3, long j4, boolean z, float f, int i, boolean z2, ArrayList arrayList, long j5, float f2, long j6, long j7) {
        this.id = j;
        this.uptime = j2;
        this.positionOnScreen = j3;
        this.position = j4;
        this.down = z;
        this.pressure = f;
        this.type = i;
        this.activeHover = z2;
        this.historical = arrayList;
        this.scrollDelta = j5;
        this.scaleGestureFactor = f2;
        this.panGestureOffset = j6;
        this.originalEventPosition = j7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        // Floats use Float.compare, so NaN equals NaN and 0.0 differs from -0.0. Uptime and type
        // are compared as plain numbers.
        return EnumSetUtil.idsEqual(this.id, pointerInputEventData.id) && this.uptime == pointerInputEventData.uptime && PackedOffset.equal(this.positionOnScreen, pointerInputEventData.positionOnScreen) && PackedOffset.equal(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && PackedOffset.equal(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && PackedOffset.equal(this.panGestureOffset, pointerInputEventData.panGestureOffset) && PackedOffset.equal(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Hash chain in declaration order with multiplier 31. Longs go through
        // ColumnMapHelper.mixLong, booleans through mixBoolean, and the floats and type through
        // NumberHashing.
        int hash = HashCombiner.mixBoolean(ColumnMapHelper.mixLong(ColumnMapHelper.mixLong(ColumnMapHelper.mixLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down);
        int hash1 = NumberHashing.mixFloat(this.pressure, hash, 31);
        int hash2 = HashCombiner.mixBoolean(NumberHashing.mixInt(this.type, hash1, 31), 31, this.activeHover);
        // The historical list's own hash is added before the chain continues with the scroll
        // delta.
        int hash3 = ColumnMapHelper.mixLong((this.historical.hashCode() + hash2) * 31, 31, this.scrollDelta);
        int hash4 = ColumnMapHelper.mixLong(NumberHashing.mixFloat(this.scaleGestureFactor, hash3, 31), 31, this.panGestureOffset);
        // The original event position comes last, as its Long.hashCode added without a further
        // multiply.
        return Long.hashCode(this.originalEventPosition) + hash4;
    }

    @Override
    public final String toString() {
        // The id, the packed offsets and the type are turned into text by their helpers first, so
        // the string shows formatted values instead of raw longs and ints.
        String strS = EnumSetUtil.idToString(this.id);
        String strH = PackedOffset.format(this.positionOnScreen);
        String strH2 = PackedOffset.format(this.position);
        String strB = PointerTypes.describe(this.type);
        String strH3 = PackedOffset.format(this.scrollDelta);
        String strH4 = PackedOffset.format(this.panGestureOffset);
        String strH5 = PackedOffset.format(this.originalEventPosition);
        StringBuilder sbU = StringFormat.start("PointerInputEventData(id=", strS, this.uptime, ", uptime=");
        StringConcat.appendAll(sbU, ", positionOnScreen=", strH, ", position=", strH2);
        sbU.append(", down=");
        sbU.append(this.down);
        sbU.append(", pressure=");
        sbU.append(this.pressure);
        sbU.append(", type=");
        sbU.append(strB);
        sbU.append(", activeHover=");
        sbU.append(this.activeHover);
        sbU.append(", historical=");
        sbU.append(this.historical);
        sbU.append(", scrollDelta=");
        sbU.append(strH3);
        sbU.append(", scaleGestureFactor=");
        sbU.append(this.scaleGestureFactor);
        sbU.append(", panGestureOffset=");
        sbU.append(strH4);
        return TextJoin.finish(sbU, ", originalEventPosition=", strH5, ")");
    }
}
