/*
 * Reads and sets a Paint's color and blend mode, converting between long color values and Paint's
 * values through helper classes.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintUtil {
    public static final PaintUtil Instance = new PaintUtil();

    public final long readColor(Paint paint) {
        long colorLong = paint.getColorLong();
        int i = po0.i;
        return bx9.p(colorLong);
    }

    public final void applyBlendMode(Paint paint, int i) {
        paint.setBlendMode(nf.E(i));
    }

    public final void applyColor(Paint paint, long j) {
        long j2;
        int i = (int) (j & 0x3fL);
        // Colors in these three spaces are converted before being handed to the paint
        if (i == dp0.x.c || i == dp0.s.c || i == dp0.t.c) {
            j2 = po0.a(j, dp0.e);
        } else {
            j2 = j;
        }
        paint.setColor(bx9.A(j2));
    }
}
