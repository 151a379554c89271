/*
 * Frame for HavenUtils.execute, holding a ManagedStreamApi and two bytes in public slots.
 * invokeSuspend records the resumed value, sets the top bit of label, and calls execute with null
 * and zero arguments plus itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl3 {

    public ManagedStreamApi L$0;

    public byte B$0;

    public byte B$1;

    public Object result;

    public int label;

    public final HavenUtils this$0;

    public ResumableContinuation(HavenUtils havenUtils, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = havenUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, (byte) 0, (byte) 0, this);
    }
}
