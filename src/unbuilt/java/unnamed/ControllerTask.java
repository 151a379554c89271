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
        this.first.apply((TaskTarget) this.target);
        this.second.apply((TaskTarget) this.target);
    }

    public ControllerTask(TaskTarget target) {
        super(target);
    }
}
