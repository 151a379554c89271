package unnamed;

public final class LoadContinuation3 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ImapAccounts this$0;

    public LoadContinuation3(ImapAccounts imapAccounts, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = imapAccounts;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccounts(null, null, this);
    }
};
