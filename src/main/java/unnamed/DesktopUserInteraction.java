/*
 * Immutable value record of one desktop user interaction: a millisecond timestamp, a required type
 * string, optional x and y coordinates and an optional detail string. It provides value-based
 * equals and hashCode that agree with each other, and a readable string form.
 */
package unnamed;

public final class DesktopUserInteraction {
    public final long timestampMs;
    public final String type;
    public final Integer x;
    public final Integer y;
    public final String detail;

    public DesktopUserInteraction(long timestampMs, String type, Integer x, Integer y, String detail) {
        this.timestampMs = timestampMs;
        this.type = type;
        this.x = x;
        this.y = y;
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopUserInteraction)) {
            return false;
        }
        DesktopUserInteraction that = (DesktopUserInteraction) obj;
        // type is compared with a direct equals call, so a null type throws here; the nullable x,
        // y and detail go through Objects2.areEqual instead.
        return this.timestampMs == that.timestampMs && this.type.equals(that.type) && Objects2.areEqual(this.x, that.x) && Objects2.areEqual(this.y, that.y) && Objects2.areEqual(this.detail, that.detail);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field contributes
        // 0, so two objects that are equal under equals always hash alike.
        int result = Long.hashCode(this.timestampMs) * 31;
        final String str = this.type;
        int hashCode = (str.hashCode() + result) * 31;
        final Object x = this.x;
        int hashCode2 = (hashCode + (x == null ? 0 : x.hashCode())) * 31;
        final Object y = this.y;
        final int year = (hashCode2 + (y == null ? 0 : y.hashCode())) * 31;
        final Object detail = this.detail;
        return year + (detail != null ? detail.hashCode() : 0);
    }

    public final String toString() {
        return StringFormatter.begin("DesktopUserInteraction(timestampMs=", ", type=", this.timestampMs, this.type).append(", x=").append(this.x).append(", y=").append(this.y).append(", detail=").append(this.detail).append(")").toString();
    }
}
