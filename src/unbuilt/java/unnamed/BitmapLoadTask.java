/*
 * Captures the nine arguments of a BitmapTarget.load call together with the target, and replays
 * the call when produced, returning Unit.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.Unit;

// Deferred call that forwards the captured bitmap arguments to the target.
public final class BitmapLoadTask implements ValueProducer {

    public final BitmapTarget target;
    public final String key;
    public final Bitmap bitmap;
    public final long timestamp;
    public final CursorOverlay source;
    public final int width;
    public final int height;
    public final boolean cache;
    public final boolean mipmap;
    public final boolean hardware;

    public BitmapLoadTask(BitmapTarget target, String key, Bitmap bitmap,
                          long timestamp, CursorOverlay source,
                          int width, int height, boolean cache,
                          boolean flagA, boolean flagB) {
        this.target = target;
        this.key = key;
        this.bitmap = bitmap;
        this.timestamp = timestamp;
        this.source = source;
        this.width = width;
        this.height = height;
        this.cache = cache;
        // The constructor's flagA and flagB are stored as mipmap and hardware and passed as load's
        // last two arguments in that order.
        this.mipmap = flagA;
        this.hardware = flagB;
    }

    @Override
    public final Object produce() {
        // Each produce repeats the same load with the same captured values; no argument is checked
        // here.
        target.load(key, bitmap, timestamp, source, width, height,
                cache, mipmap, hardware);
        return Unit.INSTANCE;
    }
}
