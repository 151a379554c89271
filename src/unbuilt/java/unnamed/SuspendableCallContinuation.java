package unnamed;

// Suspend point continuation for ContentRenderer2.render()
public final class SuspendableCallContinuation extends ContinuationImpl3 {
    public final ContentRenderer2 delegate;
    public AppWindowDef parent;
    public Object result;
    public int label;

    public SuspendableCallContinuation(ContentRenderer2 delegate, ContinuationImpl3 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. render() is re-entered with null input and reads its state
        // from this object.
        label |= Integer.MIN_VALUE;
        return delegate.render(null, this);
    }
}
