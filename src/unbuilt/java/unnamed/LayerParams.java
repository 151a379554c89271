/*
 * Value object for a start and end time, a packed offset and size, a duration, an optional float
 * array and a brush kind, compared field by field. equals and hashCode visit the scalar fields in
 * the same order, then the array's contents, then the brush.
 */
package unnamed;

import java.util.Arrays;

public final class LayerParams {
    public final BrushKind brush;
    public final long duration;
    public final long endTime;
    public final long offset;
    public final long size;
    public final long startTime;
    public final float[] values;

    /**
     * The values array is stored without a copy, so changing it afterwards changes the results of
     * equals and hashCode.
     */
    public LayerParams(long startTime, long endTime, long offset, long size, long duration, float[] values, BrushKind brush) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.size = size;
        this.duration = duration;
        this.values = values;
        this.brush = brush;
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // Requires the exact class of obj rather than an instanceof match.
        if (obj == null || LayerParams.class != obj.getClass()) {
            return false;
        }
        LayerParams layerParams = (LayerParams) obj;
        if (this.startTime == layerParams.startTime && this.endTime == layerParams.endTime && this.duration == layerParams.duration && PackedLongs.areEqual(this.offset, layerParams.offset) && PackedLongs.areEqual(this.size, layerParams.size)) {
            if (this.values == null) {
                z = true;
            } else {
                z = false;
            }
            float[] fArr = this.values;
            float[] fArr2 = layerParams.values;
            // values match when both are null, or when both are non-null and Arrays.equals(fArr, fArr2)
            // holds. That compares contents.
            if (!z ? fArr2 != null && Arrays.equals(fArr, fArr2) : fArr2 == null) {
                // Brushes are compared by reference.
                if (this.brush == layerParams.brush) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int hash = HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(Long.hashCode(this.startTime) * 31, 31, this.endTime), 31, this.duration), 31, this.offset), 31, this.size);
        float[] fArr = this.values;
        if (fArr != null) {
            // Content hash of the array, or 0 when it is null, which matches equals treating two
            // null arrays as equal.
            i = Arrays.hashCode(fArr);
        } else {
            i = 0;
        }
        // brush must be non-null, or hashCode throws NullPointerException.
        return this.brush.hashCode() + ((i + hash) * 31);
    }
}
