/*
 * Function object, shared through INSTANCE, that turns a raw channel receive value into a
 * ChannelReceiveResult. The first argument must be a ChannelFactory and the third is the value;
 * the second is ignored. A value equal to ChannelSentinels.CLOSED is first replaced with a
 * ClosedWithError that carries the channel's close cause.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ReceiveCatchingProcessor extends FunctionRef implements TriFunction {
    public static final ReceiveCatchingProcessor INSTANCE = new ReceiveCatchingProcessor(3, ChannelFactory.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChannelFactory channelFactory = (ChannelFactory) obj;
        AtomicLongFieldUpdater atomicLongFieldUpdater = ChannelFactory.resultUpdater;
        channelFactory.getClass();
        if (obj3 == ChannelSentinels.CLOSED) {
            Throwable closeCause = channelFactory.getCloseCause();
            obj3 = new ClosedWithError(closeCause);
        }
        return new ChannelReceiveResult(obj3);
    }

    public ReceiveCatchingProcessor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
