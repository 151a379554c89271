package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class FlowCollectContinuation2 extends ContinuationImpl3 {
    public ProcessTarget L$0;
    public ProcessTarget L$1;
    public String L$2;
    public String L$3;
    public ProcessEntry L$4;
    public HashSet L$5;
    public Iterator L$6;
    public long J$0;
    public Object result;
    public int label;
    public final JsonHandler this$0;

    public FlowCollectContinuation2(JsonHandler jsonHandler, ContinuationImpl3 continuation) {
        super(continuation);
        this.this$0 = jsonHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, null, null, 0L, this);
    }
}
