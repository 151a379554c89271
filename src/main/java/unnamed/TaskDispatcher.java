package unnamed;

/**
 * Partial: kind 2 (the adb pairing prompt's step run after a code was received) and kind 8 (a BLE
 * connection torn down). The first
 * commit's whole class, with its other kinds, waits in src/unbuilt.
 */
public final class TaskDispatcher implements Runnable {
    public final byte kind;
    public final Object target;

    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((HoverYoyo) this.target).startYoyo();
                return;
            case 8:
                BleSessionManager.tearDown((BleConnection) this.target);
                return;
            default:
                throw new IllegalStateException("TaskDispatcher kind " + this.kind + " is not in the build");
        }
    }
}
