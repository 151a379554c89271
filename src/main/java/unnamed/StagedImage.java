/*
 * Holds an image staged under an id together with an optional preview bitmap, with value equality
 * over all three fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class StagedImage {
    public final String id;
    public final ImageSource image;
    public final Bitmap preview;

    public StagedImage(String id, ImageSource image, Bitmap preview) {
        this.id = id;
        this.image = image;
        this.preview = preview;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StagedImage)) {
            return false;
        }
        StagedImage stagedImage = (StagedImage) o;
        // preview may be null, so it goes through the null-aware Objects2.areEqual, while id and
        // image are compared directly and must be non-null.
        if (!this.id.equals(stagedImage.id) || !this.image.equals(stagedImage.image) || !Objects2.areEqual(this.preview, stagedImage.preview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (31*id + image)*31 + preview, with a null preview counting as 0 to stay
        // consistent with equals.
        int hashCode = (this.image.hashCode() + (this.id.hashCode() * 31)) * 31;
        Bitmap bitmap = this.preview;
        return hashCode + (bitmap == null ? 0 : bitmap.hashCode());
    }

    @Override
    public final String toString() {
        return "StagedImage(id=" + this.id + ", image=" + this.image + ", preview=" + this.preview + ")";
    }
}
