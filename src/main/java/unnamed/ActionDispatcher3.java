/*
 * Hands one half of a DispatchPair to a ResultCallback3 and ignores what the callback returns, so
 * produce always yields UnitHolder.INSTANCE.
 */
package unnamed;

public final class ActionDispatcher3 implements ValueProducer {
    public final byte variant;
    public final ResultCallback3 consumer;
    public final DispatchPair source;

    public ActionDispatcher3(ResultCallback3 resultCallback3, DispatchPair dispatchPair, byte variant) {
        this.variant = variant;
        this.consumer = resultCallback3;
        this.source = dispatchPair;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        DispatchPair dispatchPair = this.source;
        ResultCallback3 resultCallback3 = this.consumer;
        // Only variant 0 passes first. Every other byte, not just 1, passes second.
        switch (this.variant) {
            case 0:
                resultCallback3.invoke(dispatchPair.first);
                break;
            default:
                resultCallback3.invoke(dispatchPair.second);
                break;
        }
        return unitHolder;
    }
}
