package unnamed;

/** A ProtonMailStub call's frame: a resume stores the result, sets the sign bit of label and re-enters the call. */
public abstract class ProtonFrame extends ContinuationImpl3 {
    public final ProtonMailStub owner;
    public Object result;
    public int label;

    @SuppressWarnings("unchecked")
    public ProtonFrame(ProtonMailStub owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return reenter();
    }

    protected abstract Object reenter();
}
