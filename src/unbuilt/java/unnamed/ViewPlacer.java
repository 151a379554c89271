/*
 * Places a measured child next to a rectangle: horizontally centered on the rectangle's center,
 * vertically above it by margin, or below it when there is no room above. x is clamped against a
 * bound taken from packedOffset minus the child's width, and the fallback below is clamped
 * likewise against the height.
 */
package unnamed;

public final class ViewPlacer implements ResultCallback3 {
    public final long packedOffset;
    public final MeasureSpec size;
    public final FocusRect scroll;
    public final int margin;

    public ViewPlacer(long packedOffset, MeasureSpec size, FocusRect scroll, int margin) {

        this.packedOffset = packedOffset;
        this.size = size;
        this.scroll = scroll;
        this.margin = margin;
    }

    @Override
    public final Object invoke(Object object) {
        LayoutNode layoutNode = (LayoutNode) object;

                long offset = packedOffset;
                MeasureSpec placeable = size;
                FocusRect r = scroll;
                int mar = margin;

                // X center
                int x = Constraints.i(offset) - placeable.width;
                if (x < 0) x = 0;
                int centerX = (int) (r.center() >> 32);
                // With a bound of 1000-200=800 and a center of 950, 950-100=850 goes to clamp with
                // bounds 0 and 800.
                x = MathUtils.clamp(IconSourceD.roundToInt(Float.intBitsToFloat(centerX) - (placeable.width / 2f)), 0, x);

                // Y: try above, else below
                int y = Constraints.h(offset) - placeable.height;
                if (y < 0) y = 0;
                int above = IconSourceD.roundToInt(r.top - mar - placeable.height);
                // With top 50, margin 10 and height 100, 50-10-100 is -60, so the position below,
                // bottom+10, is used.
                if (above < 0) {
                    above = IconSourceD.roundToInt(r.bottom + mar);
                    above = MathUtils.clamp(above, 0, y);
                }

                layoutNode.g(placeable, x, above, 0.0f);
                return UnitHolder.INSTANCE;
    }
}
