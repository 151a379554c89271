package unnamed;

/** ProtonMailStub.sync's frame. */
public final class ProtonSyncContinuation extends ProtonFrame {
    public ProtonSyncContinuation(ProtonMailStub owner, kotlin.coroutines.Continuation continuation) {
        super(owner, continuation);
    }

    @Override
    protected Object reenter() {
        return owner.sync("", this);
    }
}
