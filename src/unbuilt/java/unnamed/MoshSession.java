package unnamed;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

import sh.haven.mosh.network.UdpSocketProvider;
import sh.haven.mosh.transport.MoshTransport;

public final class MoshSession
implements Closeable {
    public static final byte[] ALT_SCREEN_SEQUENCE = new byte[]{27, 91, 63, 49, 104};
    /**
     * Volatile, so a close on one thread is seen by other threads checking closed.
     */
    public volatile boolean closed;
    public final UdpSocketProvider socketProvider;
    public MoshTransport transport;
    public final String name;
    public final String host;
    public final int port;
    public final String user;
    public final TriFunction sessionParams;
    public final LambdaDispatcher keyProvider;
    public final ConcurrentLinkedQueue outputQueue;
    public final ValueProducer logSink;
    public final long createdAtMillis;
    public final ConnectAttempt ioScope;
    public final NoRetryFilter scope;
    public final MutableValueFlow stateFlow;
    public final ReadOnlyValueFlow sharedState;

    public MoshSession(String name, String hostKey, String key, String host, int port, String user, TriFunction sessionParams, LambdaDispatcher keyProvider, ConcurrentLinkedQueue outputQueue, UdpSocketProvider socketProvider, TaggedDispatcher logSink) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.user = user;
        this.sessionParams = sessionParams;
        this.keyProvider = keyProvider;
        this.outputQueue = outputQueue;
        this.socketProvider = socketProvider;
        this.logSink = logSink;
        // Wall-clock time at construction, not at connection.
        this.createdAtMillis = System.currentTimeMillis();
        this.ioScope = new ConnectAttempt(this, (byte) 25);
        ParentJob parentJob = ParentJobs.create();
        Dispatchers2 defaultDispatcher = Dispatchers2.defaultDispatcher;
        // The scope joins a fresh parent job with the IO dispatcher.
        this.scope = CommonUtils.createScope(ContextOps.plus(parentJob, IoDispatcher2.instance));
        // Starts as null until a state is published; sharedState exposes it read-only.
        this.stateFlow = MailScreensKt.wrapValue(null);
        this.sharedState = FlowConverter.asStateFlow(this.stateFlow);
    }

    /**
     * Returns null when there is no queue or it is empty. Otherwise it joins every queued line
     * with '\n' and trims, so the final newline is dropped. Lines queued during the drain are
     * included.
     */
    public final String drainOutput() {
        ConcurrentLinkedQueue queue = this.outputQueue;
        if (queue == null || queue.isEmpty()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            String line;
            if ((line = (String)queue.poll()) == null) {
                return CollectionSystem.trim(stringBuilder.toString()).toString();
            }
            stringBuilder.append(line);
            stringBuilder.append('\n');
        }
    }

    @Override
    public final void close() {
        // Repeated calls return here without touching the transport again.
        if (this.closed) {
            return;
        }
        this.closed = true;
        MoshTransport moshTransport = this.transport;
        if (moshTransport != null) {
            moshTransport.close();
            moshTransport = null;
        }
        this.transport = moshTransport;
    }
}
