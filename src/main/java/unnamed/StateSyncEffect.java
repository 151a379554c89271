package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

/**
 * DrawRemoteBitmap's effects that bring a flag in line with what it follows.
 * Kind 15, keyed on the touchscreen toggle: a toggle turned off runs the session's release (lz7),
 * so nothing stays held on the remote side.
 * Kind 16, keyed on the remote cursor: the flag says whether the remote side sends its own cursor
 * image (a CursorOverlay with a bitmap); without one the canvas draws the local pointer.
 */
public final class StateSyncEffect implements Function2 {
    public final byte kind;
    public final Object source;
    public final MutableState target;

    public StateSyncEffect(ValueProducer onRelease, MutableState toggle, Continuation completion, byte kind) {
        this.kind = kind;
        this.source = onRelease;
        this.target = toggle;
    }

    public StateSyncEffect(CursorOverlay cursor, MutableState hasCursor, Continuation completion, byte kind) {
        this.kind = kind;
        this.source = cursor;
        this.target = hasCursor;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 15:
                if (!(Boolean) target.getValue() && source != null) {
                    ((ValueProducer) source).invoke();
                }
                break;
            default:
                CursorOverlay cursor = (CursorOverlay) source;
                target.setValue(cursor != null && cursor.bitmap != null);
                break;
        }
        return UnitHolder.INSTANCE;
    }
}
