/*
 * Immutable pair of an original and a result bitmap, plus an optional cache path for the result
 * and a file name, exposed as a PreviewModel. The constructor throws NullPointerException on a
 * null bitmap or file name, and resultCachePath may be null. equals and hashCode use all four
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class Preview implements PreviewModel {
    public final Bitmap original;
    public final Bitmap result;
    public final String resultCachePath;
    public final String fileName;

    public Preview(Bitmap original, Bitmap result, String resultCachePath, String fileName) {
        original.getClass();
        result.getClass();
        fileName.getClass();
        this.original = original;
        this.result = result;
        this.resultCachePath = resultCachePath;
        this.fileName = fileName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preview)) {
            return false;
        }
        Preview preview = (Preview) obj;
        return Intrinsics.areEqual(this.original, preview.original) && Intrinsics.areEqual(this.result, preview.result) && Intrinsics.areEqual(this.resultCachePath, preview.resultCachePath) && Intrinsics.areEqual(this.fileName, preview.fileName);
    }

    public final int hashCode() {
        // The fold runs original, result, path, then adds the file name hash, matching the fields
        // equals compares.
        return this.fileName.hashCode() + HashCombiner.combine((this.result.hashCode() + (this.original.hashCode() * 31)) * 31, 31, this.resultCachePath);
    }

    public final String toString() {
        return "Preview(original=" + this.original + ", result=" + this.result + ", resultCachePath=" + this.resultCachePath + ", fileName=" + this.fileName + ")";
    }
}
