/*
 * Draws a list of painters as one group, passing each one the shared shadow paints, elevation and
 * canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawableGroup extends MatrixPainter {
    /**
     * Each element is cast to MatrixPainter when drawn, so an element of any other type fails with
     * ClassCastException.
     */
    public final ArrayList painters;
    public final Matrix matrix;

    // Children are drawn with this group's own matrix; the given one is ignored.
    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int elevation, Canvas canvas) {
        Iterator it = this.painters.iterator();
        while (it.hasNext()) {
            ((MatrixPainter) it.next()).draw(this.matrix, shadowPaints, elevation, canvas);
        }
    }

    public DrawableGroup(ArrayList painters, Matrix matrix) {
        this.painters = painters;
        this.matrix = matrix;
    }
}
