/*
 * Holds a cursor bitmap together with the hotspot point inside it, and gives equality, a hash and
 * a string form over all three values.
 */
package unnamed;

import android.graphics.Bitmap;

public final class CursorSnapshot {
    public final Bitmap bitmap;
    public final int hotspotX;
    public final int hotspotY;

    public CursorSnapshot(Bitmap bitmap, int i, int i2) {
        this.bitmap = bitmap;
        this.hotspotX = i;
        this.hotspotY = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CursorSnapshot) {
                CursorSnapshot cursorSnapshot = (CursorSnapshot) obj;
                // equals and hashCode dereference bitmap, so they need it to be non-null even
                // though the constructor accepts null.
                if (this.bitmap.equals(cursorSnapshot.bitmap) && this.hotspotX == cursorSnapshot.hotspotX && this.hotspotY == cursorSnapshot.hotspotY) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from the bitmap's hash times 31, mixes in hotspotX with multiplier 31,
        // then adds hotspotY, so the two hotspot values do not weigh the same.
        return Integer.hashCode(this.hotspotY) + StringFormatter.addIntHash(this.hotspotX, this.bitmap.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Bitmap bitmap = this.bitmap;
        int i = this.hotspotX;
        int i2 = this.hotspotY;
        StringBuilder sb = new StringBuilder("CursorSnapshot(bitmap=");
        sb.append(bitmap);
        sb.append(", hotspotX=");
        sb.append(i);
        sb.append(", hotspotY=");
        return HashUtils.appendIntAndFinish(sb, i2, ")");
    }
}
