/*
 * Filters a wrapped wt9 one side at a time: each of the four int methods returns the wrapped value
 * when b has that side's bit set, and 0 otherwise. a and c test the fixed bits 0x10 and 0x20,
 * which toString labels Top and Bottom. b and d choose their bit from the layout direction, so the
 * same b can pass a side in Ltr and block it in Rtl. equals and hashCode use both the wrapped
 * value and b.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

// Passes through the wrapped insets only on the sides whose bits are set in b.
public final class n84 implements wt9 {
    public final wt9 a;
    public final int b;

    public n84(wt9 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final int a(Density ur) {
        if ((b & 0x10) != 0) {
            return a.a(ur);
        }
        return 0;
    }

    @Override
    public final int b(Density ur, LayoutDirection a) {
        // Example: with b = 0x14 this side passes under Ltr, which tests bit 4, but returns 0
        // under Rtl, which tests bit 1.
        if (((a == LayoutDirection.Ltr ? 4 : 1) & b) != 0) {
            return this.a.b(ur, a);
        }
        return 0;
    }

    @Override
    public final int c(Density ur) {
        if ((b & 0x20) != 0) {
            return a.c(ur);
        }
        return 0;
    }

    @Override
    public final int d(Density ur, LayoutDirection a) {
        if (((a == LayoutDirection.Ltr ? 8 : 2) & b) != 0) {
            return this.a.d(ur, a);
        }
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof n84)) {
            return false;
        }
        n84 other = (n84) o;
        wt9 a = other.a;
        return Intrinsics.areEqual(this.a, a) && b == other.b;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * a.hashCode() + b, which stays consistent with equals comparing both
        // fields.
        int i = a.hashCode() * 31;
        return Integer.hashCode(b) + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int b = this.b;
        int f = ci7.f;
        // Each label needs every bit of its mask set, not just one, so a mask made of several bits
        // is named only when all of them are present.
        if ((b & f) == f) {
            ci7.x(builder, "Start");
        }
        int h = ci7.h;
        if ((b & h) == h) {
            ci7.x(builder, "Left");
        }
        if ((b & 0x10) == 16) {
            ci7.x(builder, "Top");
        }
        int g = ci7.g;
        if ((b & g) == g) {
            ci7.x(builder, "End");
        }
        int i = ci7.i;
        if ((b & i) == i) {
            ci7.x(builder, "Right");
        }
        if ((b & 0x20) == 32) {
            ci7.x(builder, "Bottom");
        }
        String s = "WindowInsetsSides(" + builder.toString() + ")";
        return "(" + a + " only " + s + ")";
    }
}
