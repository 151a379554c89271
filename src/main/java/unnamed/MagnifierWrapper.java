package unnamed;

import android.widget.Magnifier;

/**
 * Forwards progress to an Android Magnifier. Only sourceCenter is used; magnifierCenter and zoom
 * are ignored.
 */
public class MagnifierWrapper implements ProgressListener {

    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void onProgress(long sourceCenter, long magnifierCenter, float zoom) {
        // The position is packed as two float bit patterns: x in the high word, y in the low word.
        int i = (int) (sourceCenter >> 32);
        float x = Float.intBitsToFloat(i);
        int i2 = (int) (sourceCenter & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(i2);
        magnifier.show(x, y);
    }

    public final void dismiss() {
        magnifier.dismiss();
    }

    public final long getSize() {
        Magnifier magnifier = this.magnifier;
        int width = magnifier.getWidth();
        int height = magnifier.getHeight();
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from sign-extending over the width.
        return (((long) width) << 32) | (((long) height) & 0xFFFFFFFFL);
    }

    public final void update() {
        magnifier.update();
    }
}
