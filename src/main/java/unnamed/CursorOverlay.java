/*
 * Pairs a cursor bitmap with its (x, y) hotspot as an immutable value whose equality, hash and
 * printed form cover the bitmap and both coordinates.
 */
package unnamed;

import android.graphics.Bitmap;

/** Cursor bitmap plus its (x, y) hotspot. */
public final class CursorOverlay {

    public final Bitmap bitmap;
    public final int hotspotX;
    public final int hotspotY;

    public CursorOverlay(Bitmap bitmap, int hotspotX, int hotspotY) {
        this.bitmap = bitmap;
        this.hotspotX = hotspotX;
        this.hotspotY = hotspotY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CursorOverlay)) return false;
        CursorOverlay that = (CursorOverlay) o;
        // Bitmaps are compared with Bitmap.equals, not with a pixel comparison such as sameAs.
        return bitmap.equals(that.bitmap)
                && hotspotX == that.hotspotX
                && hotspotY == that.hotspotY;
    }

    @Override
    public int hashCode() {
        // Starts from the bitmap's hash, then mixes in x and y with multiplier 31.
        int result = bitmap.hashCode();
        result = 31 * result + hotspotX;
        result = 31 * result + hotspotY;
        return result;
    }

    @Override
    public String toString() {
        return "CursorOverlay(bitmap=" + bitmap + ", hotspotX=" + hotspotX + ", hotspotY=" + hotspotY + ")";
    }
}
