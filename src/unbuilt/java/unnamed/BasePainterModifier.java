/*
 * Base for drawing a painter at a requested size inside a larger draw scope. The draw method
 * compares the incoming alpha and color filter with the stored ones, calls the subclass hooks
 * applyAlpha and applyColorFilter only when a value differs, and then records the new value; it
 * also tracks the scope's layout direction. It then insets the scope's right and bottom edges,
 * calls onDraw when something visible remains, and undoes the inset afterwards, also when drawing
 * throws.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

public abstract class BasePainterModifier {

    public float alpha;
    public LayoutDirection layoutDirection;
    public ColorFilter colorFilter;
    public Painter painter;

    /**
     * Starting at alpha 1 means a first draw at full opacity does not call applyAlpha.
     */
    public BasePainterModifier() {
        this.alpha = 1.0f;
        this.layoutDirection = LayoutDirection.Ltr;
    }

    public abstract long getIntrinsicSize();

    public abstract void onDraw(DrawScope drawScope);

    public abstract void applyAlpha(float f);

    public abstract void applyColorFilter(ColorFilter object0);

    public final void draw(DrawScope drawScope, long size, float alpha2, ColorFilter colorFilter) {
        if (this.alpha != alpha2) {
            this.applyAlpha(alpha2);
            this.alpha = alpha2;
        }
        if (!Objects2.areEqual(this.colorFilter, colorFilter)) {
            this.applyColorFilter(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection direction = drawScope.getLayoutDirection();
        if (this.layoutDirection != direction) {
            this.layoutDirection = direction;
        }
        // The size packs two float bit patterns, width in the high 32 bits and height in the low
        // 32; with a 100x80 scope and a 60x40 size, the right and bottom insets are 40 and 40.
        int width = (int) (size >> 32);
        float size4 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat(width);
        int height = (int) (size & 0xFFFFFFFFL);
        float size5 = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - Float.intBitsToFloat(height);
        ((DrawTransform) drawScope.getDrawContext().transform).setBounds(0.0f, 0.0f, size4, size5);
        if (alpha2 > 0.0f) {
            try {
                if (Float.intBitsToFloat(width) > 0.0f && Float.intBitsToFloat(height) > 0.0f) {
                    this.onDraw(drawScope);
                }
            } catch (Throwable t) {
                // Restore the bounds before rethrowing
                ((DrawTransform) drawScope.getDrawContext().transform).setBounds(-0.0f, -0.0f, -size4, -size5);
                throw t;
            }
        }
        ((DrawTransform) drawScope.getDrawContext().transform).setBounds(-0.0f, -0.0f, -size4, -size5);
    }
}
