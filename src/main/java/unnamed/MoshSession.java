/*
 * Runs one mosh connection over a MoshTransport and relays its traffic. start first puts the
 * terminal's cursor keys into application mode, then builds the transport and launches it in a
 * coroutine scope backed by a SupervisorJob on IoDispatcher2. Transport output goes to the
 * terminal callback and disconnects go to keyProvider. sendInput and resize reach the transport
 * once it exists. The volatile closed flag, set by close, silences start, sendInput, resize and
 * both transport callbacks, so anything arriving after close is dropped.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import sh.haven.mosh.MoshLogger;
import sh.haven.mosh.network.UdpSocketProvider;
import sh.haven.mosh.transport.MoshTransport;

public final class MoshSession
implements Closeable {
    /**
     * Five bytes long, and start writes exactly that length, so changing the array means changing
     * that count too; DECCKM_ON refers to this same array object, not a copy.
     */
    public static final byte[] ALT_SCREEN_SEQUENCE = new byte[]{27, 91, 63, 49, 104};
    /** ESC [ ? 1 h: cursor keys in application mode, as mosh-server's terminal expects them. */
    public static final byte[] DECCKM_ON = ALT_SCREEN_SEQUENCE;
    public final String sessionId;
    /** The key mosh-server printed. */
    public final String key;
    /** The terminal the session's output is written to. */
    public final TriFunction emulator;
    /**
     * Holds the socketProvider passed to the constructor; start hands it to the transport.
     */
    public final UdpSocketProvider terminalOptions;
    /** Logs the transport's events into the output queue that drainOutput empties. */
    public final MoshLogger extraArgs;
    /**
     * Volatile because the transport callbacks read it from other threads; close is the only place
     * it is set, and it never goes back to false.
     */
    public volatile boolean closed;
    public final UdpSocketProvider socketProvider;
    /**
     * Null until start runs, and null again after close.
     */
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
    public final CoroutineScope scope;
    public final MutableStateFlow stateFlow;
    public final StateFlow sharedState;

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
        // sessionId, key, emulator and terminalOptions alias name, user, sessionParams and
        // socketProvider, so each pair refers to the same object.
        this.sessionId = name;
        this.key = user;
        this.emulator = sessionParams;
        this.terminalOptions = socketProvider;
        this.extraArgs = new VerboseLog(outputQueue);
        this.createdAtMillis = System.currentTimeMillis();
        this.ioScope = new ConnectAttempt(this, (byte) 25);
        // A SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        Dispatchers2 defaultDispatcher = Dispatchers2.defaultDispatcher;
        this.scope = CommonUtils.createScope(parentJob.plus(IoDispatcher2.instance));
        // The state starts as null; sharedState is a read-only view of this same flow.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.sharedState = FlowConverter.asStateFlow(this.stateFlow);
    }

    /** The published state under the name the collector ChannelWrapper (kind 12) sets it by. */
    public final MutableStateFlow getCounter() {
        return this.stateFlow;
    }

    /**
     * Returns null when there is no queue or it is empty. Otherwise it polls every queued line,
     * joins them with newlines and trims the whole text, so the lines "a" and "b " become "a\nb".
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
                return StringsKt.trim((CharSequence) stringBuilder.toString()).toString();
            }
            stringBuilder.append(line);
            stringBuilder.append('\n');
        }
    }

    public final void start() {
        if (this.closed) {
            return;
        }
        Log.d("MoshSession", "Starting mosh transport for " + this.sessionId + ": " + this.host + ":" + this.port);
        // Runs before the transport exists, so the terminal is in application cursor mode before
        // any server output arrives; emulator is the same object the output callback writes to.
        this.emulator.write(DECCKM_ON, 0, 5);
        // Each callback checks closed, so nothing reaches the terminal or keyProvider after close;
        // the session opens at 80 columns by 24 rows until resize is called.
        MoshTransport moshTransport = new MoshTransport(this.host, this.port, this.key, (data, offset, length) -> {
            if (!this.closed) {
                this.sessionParams.write((byte[]) data, (Integer) offset, (Integer) length);
            }
            return Unit.INSTANCE;
        }, clean -> {
            if (!this.closed) {
                Log.d("MoshSession", "Transport disconnected for " + this.name + " (clean=" + clean + ")");
                this.keyProvider.invoke(clean);
            }
            return Unit.INSTANCE;
        }, this.logSink, 80, 24, this.terminalOptions, this.extraArgs);
        // Assigned before the transport starts, so sendInput and resize can reach it as soon as it
        // runs.
        this.transport = moshTransport;
        moshTransport.start(this.scope);
    }

    public final void sendInput(byte[] data) {
        MoshTransport moshTransport = this.transport;
        // Input sent before start or after close is dropped without notice.
        if (!this.closed && moshTransport != null) {
            moshTransport.sendInput(data);
        }
    }

    public final void resize(int columns, int rows) {
        MoshTransport moshTransport = this.transport;
        if (!this.closed && moshTransport != null) {
            moshTransport.resize(columns, rows);
        }
    }

    @Override
    public final void close() {
        // Repeat calls return at once; closed is set before the transport closes, so a callback
        // racing with close already sees it.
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
