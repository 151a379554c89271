package unnamed;

public final class DelegatingTask extends PacketBase {

    public SeqBlock delegate;

    @Override
    public final void cancel() {
        active = false;
    }

    @Override
    public final void verify() {
        // the delegate must have been set
        this.delegate.getClass();
    }

    @Override
    public final void execute() {
        this.prepare();
        this.delegate.apply((TaskTarget) this.target);
    }

    public final void begin() {
        delegate = new SeqBlock((TaskTarget) this.target);
        delegate.readPayload();
        active = false;
    }

    public DelegatingTask(TaskTarget target) {
        super(target);
    }
}
