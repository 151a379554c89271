package unnamed;

public final class SuspendCollector extends ContinuationImpl3 {
    public Object result;
    public final ChannelForwarder forwarder;
    public int label;

    public SuspendCollector(ChannelForwarder channelForwarder, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.forwarder = channelForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ChannelException2 {
        this.result = obj;
        // The sign bit marks this as a resumed call, so onData continues from its saved label
        // instead of starting again.
        this.label |= 0x80000000;
        return this.forwarder.onData(null, this);
    }
}
