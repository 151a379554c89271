/*
 * Declares drawing operations whose points, sizes and radii arrive packed into longs. The static
 * helpers ending in WithDefaults take a bitmask in which each tested bit swaps one argument for a
 * default before forwarding to the matching interface method. The ContentDrawScopeWrapper helpers
 * bypass those methods: they unpack the geometry into edge coordinates for the wrapped canvas and
 * build the paint through createPaint.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

public interface DrawScope extends DensityConverter {

    // Packed values hold x in the high 32 bits and y in the low 32 bits
    static long subtractOffsets(long size, long offset) {
        // Reads each half back as a float, subtracts per axis, then repacks; a size of (100, 50)
        // minus an offset of (20, 10) gives (80, 40).
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (offset & 4294967295L))) & 4294967295L);
    }

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    CanvasState getDrawContext();

    LayoutDirection getLayoutDirection();

    default long getSize() {
        return getDrawContext().getSize();
    }

    void drawImage(Shape shape, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality);

    void drawLine(long color, long start, long end, float strokeWidth, int cap);

    void drawOutline(Path path, BrushSpec brush, float alpha, DrawStyle style, int blendMode);

    void drawPath(Path path, long color, DrawStyle style);

    void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

    default long getCenter() {
        return Sizes.center(getDrawContext().getSize());
    }

    static void drawLineWithDefaults(DrawScope drawScope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        // Bit 8 sets the stroke width to 0 and bit 16 sets the cap to 0; color, start and end
        // always pass through.
        float width = (mask & 8) != 0 ? 0.0f : strokeWidth;
        int capValue = (mask & 16) != 0 ? 0 : cap;
        drawScope.drawLine(color, start, end, width, capValue);
    }

    static void drawRectWithDefaults(DrawScope drawScope, long color, long topLeft, long size, float alpha, PaintStyle style, int mask) {
        // The offset is resolved first because the default size, chosen by bit 4, is the draw size
        // minus that offset. With mask 6 on a 200 by 100 area, the rectangle starts at (0, 0) and
        // spans 200 by 100.
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long rectSize = (mask & 4) != 0 ? subtractOffsets(drawScope.getSize(), offset) : size;
        float alphaValue = (mask & 8) != 0 ? 1.0f : alpha;
        // Bit 16 forces Fill and bit 64 passes blend mode 3; without bit 64 the blend mode is 0.
        drawScope.drawRect(color, offset, rectSize, alphaValue, (mask & 16) != 0 ? Fill.INSTANCE : style, (mask & 64) != 0 ? 3 : 0);
    }

    static void drawRoundRectWithDefaults(DrawScope drawScope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        // Only bit 2, which moves topLeft to the origin, is honored; size, corner radius and style
        // are used as given.
        drawScope.drawRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style);
    }

    static void drawCircleWithDefaults(DrawScope drawScope, long color, float radius, long center, DrawStyle style, int mask) {
        // Bit 4 centers the circle in the drawing area and bit 16 forces Fill; the radius is never
        // replaced.
        drawScope.drawCircle(color, radius, (mask & 4) != 0 ? drawScope.getCenter() : center, (mask & 16) != 0 ? Fill.INSTANCE : style);
    }

    static void drawImageWithDefaults(DrawScope drawScope, Shape shape, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter colorFilter, int filterQuality, int mask) {
        long imageSize;
        // The default size comes from the bitmap's integer width and height, packed as raw ints
        // rather than float bits, with width in the high half.
        if ((mask & 4) != 0) {
            int width = shape.bitmap.getWidth();
            imageSize = shape.bitmap.getHeight() & 4294967295L | (long) width << 32;
        } else {
            imageSize = srcSize;
        }
        // The source offset is always 0L. Bit 8 zeroes the destination offset, 16 makes the
        // destination size the image size, 32 sets alpha 1, 128 drops the color filter and 512
        // sets filter quality 1.
        drawScope.drawImage(shape, 0L, imageSize, (mask & 8) != 0 ? 0L : dstOffset, (mask & 16) != 0 ? imageSize : dstSize, (mask & 32) != 0 ? 1.0f : alpha, (mask & 128) != 0 ? null : colorFilter, (mask & 512) != 0 ? 1 : filterQuality);
    }

    static void drawPathWithDefaults(DrawScope drawScope, Path path, long color, DrawStyle style, int mask) {
        drawScope.drawPath(path, color, (mask & 8) != 0 ? Fill.INSTANCE : style);
    }

    static void drawOutlineWithDefaults(DrawScope drawScope, Path path, BrushSpec brush, float alpha, PaintStyle style, int mask) {
        // Bit 4 sets alpha 1, bit 8 forces Fill, and bit 32 selects blend mode 3, otherwise 0.
        drawScope.drawOutline(path, brush, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? Fill.INSTANCE : style, (mask & 32) != 0 ? 3 : 0);
    }

    static void drawOvalWithDefaults(ContentDrawScopeWrapper contentDrawScopeWrapper, BrushSpec brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        DrawScopeState drawScopeState = contentDrawScopeWrapper.drawScope;
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long ovalSize = (mask & 4) != 0 ? subtractOffsets(drawScopeState.getSize(), offset) : size;
        float alphaValue = (mask & 8) != 0 ? 1.0f : alpha;
        DrawStyle styleValue = (mask & 16) != 0 ? Fill.INSTANCE : style;
        // Edges are left = x, top = y, right = x + width, bottom = y + height; an offset of (10,
        // 20) with a size of (30, 40) gives 10, 20, 40, 60.
        drawScopeState.canvasState.canvas.drawOval(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)), Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (ovalSize >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)) + Float.intBitsToFloat((int) (ovalSize & 4294967295L)), drawScopeState.createPaint(brush, styleValue, alphaValue, null, 3, 1));
    }

    static void drawQuadOnPath(ContentDrawScopeWrapper contentDrawScopeWrapper, BrushSpec brush, long topLeft, long size, long cornerRadius, DrawStyle style, int mask) {
        DrawScopeState drawScopeState = contentDrawScopeWrapper.drawScope;
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long rectSize = (mask & 4) != 0 ? subtractOffsets(drawScopeState.getSize(), offset) : size;
        DrawStyle styleValue = (mask & 32) != 0 ? Fill.INSTANCE : style;
        // After the four edges, the two halves of cornerRadius go to the canvas's drawArc as
        // separate floats; alpha is fixed at 1 and bit 32 forces Fill.
        drawScopeState.canvasState.canvas.drawArc(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)), Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (rectSize >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)) + Float.intBitsToFloat((int) (rectSize & 4294967295L)), Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), drawScopeState.createPaint(brush, styleValue, 1.0f, null, 3, 1));
    }

    static void drawImageOnCanvas(ContentDrawScopeWrapper contentDrawScopeWrapper, Shape shape, ColorFilter colorFilter) {
        DrawScopeState drawScopeState = contentDrawScopeWrapper.drawScope;
        // Paints the shape through drawShader with Fill, full alpha and the given color filter.
        drawScopeState.canvasState.canvas.drawShader(shape, drawScopeState.createPaint(null, Fill.INSTANCE, 1.0f, colorFilter, 3, 1));
    }
}
