/*
 * Holds the saved locals and state bits for a suspended call to CallDispatcher.load, so that load
 * can continue from them.
 */
package unnamed;

import java.util.List;

public final class ResumableCall3 extends ContinuationImpl3 {
    public int stateBits;
    public Object result;
    public final CallDispatcher owner;
    public CallDispatcher dispatcher;
    public TunnelConfig firstConfig;
    public TunnelConfig secondConfig;
    public ValueHolder7 firstDeferred;
    public ValueHolder7 secondDeferred;
    public ValueHolder7 thirdDeferred;
    public CoroutineStep step;
    public List items;
    public String firstKey;
    public String secondKey;
    public String thirdKey;
    public String fourthKey;

    public ResumableCall3(CallDispatcher owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Sets the sign bit of stateBits before load is called again with this object as its
        // continuation and nulls for its other arguments. result keeps the value passed in.
        stateBits |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }
}
