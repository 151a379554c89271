package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import sh.haven.et.EtLogger;
import sh.haven.et.transport.EtTransport;

/**
 * One Eternal Terminal session: its transport's output goes to sink (the terminal), input and
 * sizes go to the transport. Once closed, nothing more is written or passed on.
 */
public final class ChannelStream implements Closeable {
    public volatile boolean closed;
    public volatile boolean stopped;
    public final String sessionId;
    public final String profileId;
    public final String label;
    public final String host;
    public final int port;
    public final String clientId;
    public final String key;
    public final TriFunction sink;
    public final Function1 onDisconnected;
    public final ConcurrentLinkedQueue verboseBuffer;
    public final CoroutineScope scope;
    public final EtLogger logSink;
    public EtTransport transport;

    public ChannelStream(String sessionId, String profileId, String label, String host, int port, String clientId,
            String key, TriFunction sink, Function1 onDisconnected, ConcurrentLinkedQueue verboseBuffer) {
        this.sessionId = sessionId;
        this.profileId = profileId;
        this.label = label;
        this.host = host;
        this.port = port;
        this.clientId = clientId;
        this.key = key;
        this.sink = sink;
        this.onDisconnected = onDisconnected;
        this.verboseBuffer = verboseBuffer;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.logSink = new VerboseLog(verboseBuffer);
    }

    public final void start() {
        if (closed) {
            return;
        }
        Log.d("EtSession", "Starting ET session for " + sessionId + ": " + host + ":" + port);
        EtTransport etTransport = new EtTransport(host, port, key, clientId, (data, offset, length) -> {
            if (!closed) {
                sink.write(data, offset, length);
            }
            return Unit.INSTANCE;
        }, clean -> {
            if (!stopped) {
                Log.d("EtSession", "Transport disconnected for " + label + " (clean=" + clean + ")");
                onDisconnected.invoke(clean);
            }
            return Unit.INSTANCE;
        }, logSink);
        transport = etTransport;
        etTransport.start(scope);
    }

    public final void sendInput(byte[] data) {
        EtTransport etTransport = transport;
        if (!closed && etTransport != null) {
            etTransport.sendInput(data);
        }
    }

    public final void resize(int columns, int rows) {
        EtTransport etTransport = transport;
        if (!closed && etTransport != null) {
            etTransport.resize(columns, rows);
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        stopped = true;
        EtTransport etTransport = transport;
        transport = null;
        if (etTransport != null) {
            etTransport.close();
        }
        CoroutineScopeKt.cancel(scope, null);
    }
}
