/*
 * Keeps the resume state of a suspended ComplexColor.resolve call. Each resumption stores the
 * result, sets label's sign bit and calls resolve again with this continuation.
 */
package unnamed;

public final class ResultContinuation11 extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final ComplexColor this$0;

    public ResultContinuation11(ComplexColor complexColor, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = complexColor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, this);
    }
}
