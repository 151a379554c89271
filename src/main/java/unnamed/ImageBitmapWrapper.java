package unnamed;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

/** A frame or cursor bitmap as ui's ImageBitmap (Bitmap.asImageBitmap), as the session canvas remembers it per bitmap. */
public final class ImageBitmapWrapper {
    public final Bitmap bitmap;
    public final ImageBitmap image;

    public ImageBitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }
}
