/*
 * Two-argument composable callback that draws a stored bitmap through IconSourceD.draw with a
 * stored modifier, quality and tile mode.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;
import kotlin.jvm.functions.Function2;

public final class BitmapDrawer implements Function2 {
    public final byte tileMode;
    public final Modifier transform;
    public final Bitmap bitmap;
    public final byte quality;


    public BitmapDrawer(Bitmap bitmap, Modifier composeModifier, int quality, int tileMode) {
        super();
        this.bitmap = bitmap;
        transform = composeModifier;
        // Both quality and tileMode are narrowed to a byte, so only their low 8 bits are kept.
        this.quality = (byte) quality;
        this.tileMode = (byte) tileMode;
    }


    /**
     * The changed argument must be a non-null Integer, but its value is ignored. Bit 0 of quality
     * is always set before AnimationDefaults.sanitize receives it.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        IconSourceD.draw(bitmap, transform, (Composer) composer, AnimationDefaults.sanitize(quality | 1), tileMode);
        return UnitHolder.INSTANCE;
    }
}
