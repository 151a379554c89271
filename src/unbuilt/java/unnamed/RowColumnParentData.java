/*
 * Per-child data for row and column layouts, holding weight, a fill flag and an optional
 * cross-axis alignment, with value equality over all three.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight = 0.0f;
    public boolean fill = true;
    public Alignment crossAxisAlignment = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching
        // Float.hashCode so equal objects hash alike.
        return Float.compare(this.weight, rowColumnParentData.weight) == 0 && this.fill == rowColumnParentData.fill && EqualityUtils.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment);
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.hashBoolean(Float.hashCode(this.weight) * 31, 31, this.fill);
        Alignment alignment = this.crossAxisAlignment;
        return (result + (alignment == null ? 0 : alignment.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=null)";
    }
}
