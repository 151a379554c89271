/*
 * Drawing surface with calls that clip, draw shapes and lines, draw images and colors with a
 * paint, and save, restore, translate, scale, rotate or apply a matrix. It also has reset and
 * release calls, and one static helper built on drawRectFlags.
 */
package unnamed;

public interface DrawingCanvas {

    void clipPath(CanvasPath path, int mode);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);

    void drawColor(float value, long offset, CanvasPaint paint);

    void drawImageRegion(CanvasImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint);

    void drawLine(long start, long end, CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, CanvasPaint paint);

    void drawPathWithPaint(CanvasPath path, CanvasPaint paint);

    void drawRectFlags(float left, float top, float right, float bottom, int flags);

    void drawRectPaint(Event2 rect, CanvasPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint);

    void drawShader(CanvasImage image, CanvasPaint paint);

    /**
     * Static, so it cannot be overridden; it always passes flags 1 along with the rectangle's four
     * edges.
     */
    static void drawRect(DrawingCanvas canvas, Event2 rect) {
        canvas.drawRectFlags(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void reset();

    void release();

    void restore();

    void rotate(float degrees);

    void save();

    void scale(float sx, float sy);

    void transform(float[] matrix);

    void translate(float dx, float dy);
}
