/*
 * Paints a shadow for an arc segment described by an ArcOperation. The oval bounds and the start
 * and sweep angles feed a radial gradient built from the ShadowPaints colours and stops, which is
 * drawn as a pie slice under the given matrix. A non-negative sweep fills the arc path, clips it
 * out, and grows the oval by radius for the gradient. A negative sweep reverses the colour order
 * and skips the clipping.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class ShadowPainter extends MatrixPainter {
    public final ArcOperation shadowState;

    public ShadowPainter(ArcOperation shadowState) {
        this.shadowState = shadowState;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints paints, int radius, Canvas canvas) {
        ArcOperation state = shadowState;

        float opacity = state.startAngle;
        float spread = state.sweepAngle;

        RectF rect = new RectF(state.left, state.top, state.right, state.bottom);
        Paint fillPaint = paints.blurPaint;
        Path path;
        int[] colors;

        boolean inverse = spread < 0.0f;
        if (inverse) {
            path = paints.path;

            // cornerColors and cornerPositions are static arrays shared by every call, and each
            // draw overwrites them before it builds the shader.
            colors = ShadowPaints.cornerColors;
            colors[0] = 0;
            colors[1] = paints.endColor;
            colors[2] = paints.middleColor;
            colors[3] = paints.startColor;
        } else {
            path = paints.path;

            path.rewind();
            path.moveTo(rect.centerX(), rect.centerY());
            path.arcTo(rect, opacity, spread);
            path.close();

            float f = -radius;
            rect.inset(f, f);

            colors = ShadowPaints.cornerColors;
            colors[0] = 0;
            colors[1] = paints.startColor;
            colors[2] = paints.middleColor;
            colors[3] = paints.endColor;
        }

        float halfWidth = rect.width() / 2.0f;
        if (halfWidth <= 0.0f) {
            return;
        }

        // Puts the first colour change radius short of the edge. For example, halfWidth 50 and
        // radius 10 give stops[1] = 0.8 and stops[2] = 0.9.
        float radiusStop = 1.0f - (radius / halfWidth);
        float[] stops = ShadowPaints.cornerPositions;
        stops[1] = radiusStop;
        stops[2] = radiusStop + ((1.0f - radiusStop) / 2.0f);

        Shader.TileMode clamp = Shader.TileMode.CLAMP;
        fillPaint.setShader(new RadialGradient(rect.centerX(), rect.centerY(), halfWidth, colors, stops, clamp));

        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient to fit the oval.
        canvas.scale(1.0f, rect.height() / rect.width());

        if (!inverse) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, paints.fillPaint);
        }

        canvas.drawArc(rect, opacity, spread, true, fillPaint);
        canvas.restore();
    }
}
