package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DragState {
    public final boolean enabled;
    public final AtomicReference pending;
    public final ConnectionInfo progress;

    public DragState(boolean enabled) {
        this.enabled = enabled;
        this.pending = new AtomicReference<>(null);
        this.progress = new ConnectionInfo(0.0f);
    }
}
