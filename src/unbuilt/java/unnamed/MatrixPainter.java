/*
 * Base for painters that draw onto a Canvas with a Matrix; each instance owns one Matrix, and
 * SCRATCH is shared by all instances.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixPainter {
    public static final Matrix SCRATCH = new Matrix();

    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowPaints shadowPaints, int i, Canvas canvas);

}
