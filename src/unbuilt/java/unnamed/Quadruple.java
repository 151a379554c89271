/*
 * Value holder for four zg7 references. Two instances are equal when each field matches pairwise,
 * and the hash combines the same four fields, so equal instances hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Quadruple {
    public final zg7 a;
    public final zg7 b;
    public final zg7 c;
    public final zg7 d;

    public Quadruple(zg7 a, zg7 b, zg7 c, zg7 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test already rejects null, and any object that is not a Quadruple returns
        // false.
        if (obj == null || !(obj instanceof Quadruple)) return false;

        Quadruple other = (Quadruple) obj;
        zg7 onSuccess = other.a;

        // Intrinsics.areEqual compares fields pairwise. A single differing field makes the objects unequal.
        if (!Intrinsics.areEqual(this.a, onSuccess)) return false;
        if (!Intrinsics.areEqual(b, other.b)) return false;
        if (!Intrinsics.areEqual(c, other.c)) return false;
        if (!Intrinsics.areEqual(d, other.d)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        zg7 a = this.a;
        // A null field adds 0. Example: field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 =
        // 31810. Larger values wrap silently on int overflow.
        int result = (a != null ? a.hashCode() : 0);
        result = result * 31;

        zg7 b = this.b;
        result += (b != null ? b.hashCode() : 0);
        result = result * 31;

        zg7 c = this.c;
        result += (c != null ? c.hashCode() : 0);
        result = result * 31;

        zg7 d = this.d;
        result += (d != null ? d.hashCode() : 0);

        return result;
    }
}
