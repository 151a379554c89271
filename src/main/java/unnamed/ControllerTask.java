package unnamed;

public final class ControllerTask extends PacketBase {

    public ChainStep first;
    public ChainStep second;

    @Override
    public final void cancel() {
        active = false;
    }

    @Override
    public final void verify() {
        // both steps must have been set
        this.first.getClass();
        this.second.getClass();
    }

    @Override
    public final void execute() {
        this.prepare();
        this.first.apply((BinaryBuffer) this.target);
        this.second.apply((BinaryBuffer) this.target);
    }

    public ControllerTask(BinaryBuffer target) {
        super(target);
    }

    /** Writes through execute, this structure's write. */
    @Override
    protected void writeSeq() {
        execute();
    }
}
