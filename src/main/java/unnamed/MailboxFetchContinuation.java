package unnamed;

/** ProtonMailStub.fetchMailbox's frame. */
public final class MailboxFetchContinuation extends ProtonFrame {
    public MailboxFetchContinuation(ProtonMailStub owner, kotlin.coroutines.Continuation continuation) {
        super(owner, continuation);
    }

    @Override
    protected Object reenter() {
        return owner.fetchMailbox("", "", this);
    }
}
