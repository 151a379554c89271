package unnamed;

import android.graphics.Bitmap;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A session's pointer-image consumer: the tab's cursor flow holds (bitmap, hot x, hot y), or null
 * while the pointer is hidden.
 */
public final class CursorUpdater implements PointerImageListener {
    public final MutableStateFlow target;
    public final byte kind;

    public CursorUpdater(MutableStateFlow target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void update(Bitmap bitmap, Integer hotX, Integer hotY) {
        target.setValue(bitmap == null ? null : new TripleValue(bitmap, hotX, hotY));
    }
}
