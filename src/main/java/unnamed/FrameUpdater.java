package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A session's frame consumer: each frame becomes the value of the tab's frame flow.
 */
public final class FrameUpdater implements BitmapCallback {
    public final MutableStateFlow target;
    public final byte kind;

    public FrameUpdater(MutableStateFlow target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object frame) {
        target.setValue(frame);
        return UnitHolder.INSTANCE;
    }
}
