/*
 * Draws a gradient strip along the line from the point (dy, dx) to the shape's point (x, y). draw
 * builds the strip in a local frame where that line runs along the x axis, with length equal to
 * the distance between the points. It then maps the strip onto the canvas through this.matrix,
 * which starts as the given transform, is translated to (dy, dx) and is rotated by angleDegrees.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgeOperation extends MatrixPainter {
    public final float dy;
    public final float dx;
    public final GradientShape shape;

    public GradientEdgeOperation(GradientShape shape, float f, float f2) {
        this.shape = shape;
        this.dy = f;
        this.dx = f2;
    }

    @Override // unnamed.MatrixPainter
    public final void draw(Matrix transform, ShadowPaints paint, int shadowRadius, Canvas canvas) {
        GradientShape gradientShape = this.shape;
        float f = gradientShape.y;
        float f2 = this.dx;
        float f3 = gradientShape.x;
        float f4 = this.dy;
        float hypot = (float) Math.hypot(f - f2, f3 - f4);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix matrix = this.matrix;
        matrix.set(transform);
        matrix.preTranslate(f4, f2);
        matrix.preRotate(angleDegrees());
        rectF.bottom += (float) shadowRadius;
        // After top 0 and bottom shadowRadius, this offset moves the strip to -shadowRadius..0.
        // For a radius of 8, it covers local y from -8 to 0.
        rectF.offset(0.0f, -shadowRadius);
        // The colors go into the shared static ShadowPaints.EDGE_COLORS array, so each draw
        // overwrites the values left by the previous one.
        int[] colors = ShadowPaints.EDGE_COLORS;
        colors[0] = paint.startColor;
        colors[1] = paint.middleColor;
        colors[2] = paint.endColor;
        Paint edgePaint = paint.spotPaint;
        float left = rectF.left;
        edgePaint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, ShadowPaints.EDGE_POSITIONS, Shader.TileMode.CLAMP));
        // save and restore keep the concatenated matrix from affecting later drawing on this
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, edgePaint);
        canvas.restore();
    }

    public final float angleDegrees() {
        GradientShape gradientShape = this.shape;
        return (float) Math.toDegrees(Math.atan((gradientShape.y - this.dx) / (gradientShape.x - this.dy)));
    }
}
