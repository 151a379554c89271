package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Takes each decoded frame of a remote-desktop session as an android.graphics.Bitmap.
 */
public interface BitmapCallback extends Callable2, Function1 {
}
