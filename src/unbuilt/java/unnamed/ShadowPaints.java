package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    /**
     * Shared by every instance. The color arrays start all zero, and spotStops repeats 0.0, so its
     * first two colors sit at the same position.
     */
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path;
    public final Paint fillPaint;
    public final Paint basePaint;
    public final int ambientColor;
    public final int keyColor;
    public final int clearColor;
    public final Paint blurPaint;
    public final Paint spotPaint;

    public ShadowPaints() {
        this.path = new Path();
        this.fillPaint = new Paint();
        this.basePaint = new Paint();
        // -16777216 is 0xFF000000, opaque black; only the alpha changes: 68, 20, then 0.
        this.ambientColor = ColorAlpha.withAlpha(-16777216, 68);
        this.keyColor = ColorAlpha.withAlpha(-16777216, 20);
        this.clearColor = ColorAlpha.withAlpha(-16777216, 0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
        this.blurPaint = blurPaint;
        // Copies blurPaint's flags and fill style into a separate object, so later changes to one
        // do not reach the other.
        Paint spotPaint = new Paint(blurPaint);
        this.spotPaint = spotPaint;
        this.basePaint.setColor(this.ambientColor);
        // Color 0 is fully transparent.
        this.fillPaint.setColor(0);
    }
}
