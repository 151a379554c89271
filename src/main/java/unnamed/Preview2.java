/*
 * Immutable image-preview state holding a file name, the original and result bitmaps, and the
 * result's cache path, with value equality over all four fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class Preview2 extends ImagePreviewState {
    public final String fileName;
    public final Bitmap originalBitmap;
    public final Bitmap resultBitmap;
    public final String resultCachePath;

    /**
     * Arguments arrive as original bitmap, result bitmap, file name, then cache path, which is not
     * the field order; swapping the two strings at a call site still compiles.
     */
    public Preview2(Bitmap bitmap, Bitmap bitmap2, String str, String str2) {
        this.fileName = str;
        this.originalBitmap = bitmap;
        this.resultBitmap = bitmap2;
        this.resultCachePath = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Preview2) && Objects2.equal(this.fileName, ((Preview2) obj).fileName) && Objects2.equal(this.originalBitmap, ((Preview2) obj).originalBitmap) && Objects2.equal(this.resultBitmap, ((Preview2) obj).resultBitmap) && this.resultCachePath.equals(((Preview2) obj).resultCachePath);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based polynomial: ((fileName*31 + original)*31 + result)*31 + cachePath,
        // with every field dereferenced directly, so each must be non-null here.
        return this.resultCachePath.hashCode() + ((this.resultBitmap.hashCode() + ((this.originalBitmap.hashCode() + (this.fileName.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Preview(fileName=" + this.fileName + ", originalBitmap=" + this.originalBitmap + ", resultBitmap=" + this.resultBitmap + ", resultCachePath=" + this.resultCachePath + ")";
    }
}
