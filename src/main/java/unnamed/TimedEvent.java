package unnamed;

/**
 * Event that writes its timeout into the buffer when fired.
 */
public final class TimedEvent extends PacketBase {
    public long timeoutMillis;

    public TimedEvent(BinaryBuffer compositeBuffer) {
        super(compositeBuffer);
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    @Override
    public final void onPause() {}

    @Override
    public final void fire() {
        // prepare() must run before the timeout is written.
        prepare();
        ((BinaryBuffer) this.buffer).writeUnsignedInt(this.timeoutMillis);
    }

    /** Writes through fire, this structure's write. */
    @Override
    protected void writeSeq() {
        fire();
    }
}
