package unnamed;

import android.graphics.Bitmap;

/**
 * Takes a remote pointer's image and hot spot; a null bitmap means the pointer is hidden.
 */
public interface PointerImageListener {
    void update(Bitmap bitmap, Integer hotX, Integer hotY);
}
