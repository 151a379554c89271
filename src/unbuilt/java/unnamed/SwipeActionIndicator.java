/*
 * Draws a swipe indicator on a Canvas and records the drawn area and a state code in the given
 * TouchTarget. All sizes are converted from dp once, at construction. Positions 0 and -1 draw a
 * tinted icon centred on offset. Any other position draws a circle to one side of offset, with one
 * top quarter squared off by a rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class SwipeActionIndicator implements Indicator {

    /**
     * Holds the last tint applied to the icon. Because it starts at 0, a first draw in colour 0
     * never sets a filter.
     */
    public int currentColor = 0;
    public final Drawable icon;
    public final int iconWidth;
    public final int iconHeight;
    public final int circleSize;
    public final Paint paint;

    public SwipeActionIndicator(Context context) {
        // mutate keeps this drawable's tint and alpha from affecting other users of the same
        // resource.
        icon = context.getDrawable(2131230885).mutate();
        iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        circleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public final void draw(
        Canvas canvas,
        int position,
        float offset,
        float maxOffset,
        int color,
        TouchTarget touchTarget
    ) {
        float middle = circleSize / 2f;
        paint.setColor(color);
        // Position 1 places the circle left of offset and sets state 1. Any other position besides
        // 0 and -1 places it right of offset and sets state 2.
        boolean isLeft = position == 1;
        if (position != 0 && position != -1) {
            float centerX = isLeft ? offset - middle : offset + middle;
            // The circle's top edge sits at maxOffset, which acts as the top y of the indicator.
            float centerY = middle + maxOffset;

            canvas.drawCircle(centerX, centerY, middle, paint);

            // The rectangle covers the circle's top quarter on the side facing offset, squaring
            // that corner. Example: size 22 and offset 100 on the left gives centre 89 and a
            // rectangle spanning 89 to 100 in x, from maxOffset to maxOffset + 11.
            float rectStartX = isLeft ? centerX : centerX - middle;
            float rectEndX = isLeft ? centerX + middle : centerX;
            // draw rectangle
            canvas.drawRect(rectStartX, maxOffset, rectEndX, centerY, paint);
            touchTarget.state = isLeft ? 1 : 2;
            // The recorded bounds are the circle's full bounding box, not the rectangle.
            touchTarget.bounds.set(
                centerX - middle,
                maxOffset,
                centerX + middle,
                middle * 2 + maxOffset
            );
        } else {
            if (currentColor != color) {
                currentColor = color;
                icon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            }

            // The icon box is iconWidth wide and centred on offset, and iconHeight tall from
            // maxOffset down. Edges are truncated to int.
            int offsetLF = (int) (offset - (iconWidth * 1f) / 2);
            int maxOffsetLF = (int) maxOffset;
            int offsetRT = (int) (offset + (iconWidth * 1f) / 2);
            int maxOffsetRT = (int) (maxOffset + iconHeight * 1f);

            icon.setBounds(offsetLF, maxOffsetLF, offsetRT, maxOffsetRT);
            // Alpha is reset to opaque on every draw, so a change made elsewhere does not carry
            // over.
            icon.setAlpha(255);
            icon.draw(canvas);
            touchTarget.state = 0;
            touchTarget.bounds.set(offsetLF, maxOffsetLF, offsetRT, maxOffsetRT);
        }
    }
}
