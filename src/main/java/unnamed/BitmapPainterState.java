package unnamed;

import android.graphics.Bitmap;

/**
 * The remote frame's cursor as painted into the frame itself (BitmapPainters.rememberPainter): the
 * pixels under the cursor are kept so that a move puts them back before the cursor is painted at its
 * new place. A frame drawn again since (its version changed) keeps its new pixels. As the controls'
 * KeyListState/DeviceListState: its items are the cursor the remote side sent (none: empty), and
 * its toggle paints that cursor into the frame.
 */
public final class BitmapPainterState extends KeyListState {
    public final Bitmap bitmap;
    private int[] under;
    private int left;
    private int top;
    private int width;
    private int height;
    private Object version;

    public BitmapPainterState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** True while the cursor is painted into the frame (the canvas then draws no cursor of its own). */
    public boolean isReady() {
        return under != null;
    }

    /** Puts back what lies under the painted cursor, then paints cursor (none: no cursor) with its hotspot at (x, y). */
    void paint(CursorOverlay cursor, int x, int y, Object frameVersion) {
        if (under != null && Checks.areEqual(version, frameVersion)) {
            bitmap.setPixels(under, 0, width, left, top, width, height);
        }
        under = null;
        if (cursor == null || !bitmap.isMutable()) {
            return;
        }
        int fromX = Math.max(0, x - cursor.hotspotX);
        int fromY = Math.max(0, y - cursor.hotspotY);
        int toX = Math.min(bitmap.getWidth(), x - cursor.hotspotX + cursor.bitmap.getWidth());
        int toY = Math.min(bitmap.getHeight(), y - cursor.hotspotY + cursor.bitmap.getHeight());
        if (toX <= fromX || toY <= fromY) {
            return;
        }
        left = fromX;
        top = fromY;
        width = toX - fromX;
        height = toY - fromY;
        version = frameVersion;
        under = new int[width * height];
        bitmap.getPixels(under, 0, width, left, top, width, height);
        int[] painted = under.clone();
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int source = cursor.bitmap.getPixel(left + column - (x - cursor.hotspotX), top + row - (y - cursor.hotspotY));
                int index = row * width + column;
                painted[index] = over(source, painted[index]);
            }
        }
        bitmap.setPixels(painted, 0, width, left, top, width, height);
    }

    /** Source-over of one ARGB pixel on another. */
    private static int over(int source, int target) {
        int alpha = source >>> 24;
        if (alpha == 255) {
            return source;
        }
        if (alpha == 0) {
            return target;
        }
        int rest = 255 - alpha;
        int red = (((source >> 16) & 0xff) * alpha + ((target >> 16) & 0xff) * rest) / 255;
        int green = (((source >> 8) & 0xff) * alpha + ((target >> 8) & 0xff) * rest) / 255;
        int blue = ((source & 0xff) * alpha + (target & 0xff) * rest) / 255;
        int targetAlpha = Math.max(alpha, target >>> 24);
        return targetAlpha << 24 | red << 16 | green << 8 | blue;
    }
}
