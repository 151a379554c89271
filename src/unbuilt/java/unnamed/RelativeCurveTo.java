/*
 * Immutable path segment holding three relative x/y offset pairs, with value-based equality,
 * hashing and text.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveTo)) {
            return false;
        }
        RelativeCurveTo other = (RelativeCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so equal
        // segments also hash alike.
        return Float.compare(dx1, other.dx1) == 0 && Float.compare(dy1, other.dy1) == 0 && Float.compare(dx2, other.dx2) == 0 && Float.compare(dy2, other.dy2) == 0 && Float.compare(dx3, other.dx3) == 0 && Float.compare(dy3, other.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from dx1 times 31 and passes through StringFormatter.combine with 31 for
        // dy1, dx2, dy2 and dx3 in turn. Adding dy3's hash last makes every field count.
        return StringFormatter.combine(dx3, StringFormatter.combine(dy2, StringFormatter.combine(dx2, StringFormatter.combine(dy1, Float.hashCode(dx1) * 31, 31), 31), 31), 31) + Float.hashCode(dy3);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(dx1);
        sb.append(", dy1=");
        sb.append(dy1);
        sb.append(", dx2=");
        // A single JsonBuilder.append call writes dx2, the dy2 label, dy2 and the dx3 label.
        JsonBuilder.append(sb, dx2, ", dy2=", dy2, ", dx3=");
        sb.append(dx3);
        sb.append(", dy3=");
        sb.append(dy3);
        sb.append(")");
        return sb.toString();
    }
}
