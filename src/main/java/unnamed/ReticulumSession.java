/*
 * Holds a named session over a transport: the constructor builds a private scope from a fresh job,
 * the worker dispatcher and a name label, each sendInput call launches one SessionInputJob on that
 * scope, and close runs its teardown once.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

// One Reticulum session. Input is sent on the session's own coroutine scope;
// closing cancels that scope and closes the transport.
public final class ReticulumSession implements Closeable {
    public final String sessionName;
    public final Transport2 transport;
    public final ConfigLoader config;
    public final ActionLambda listener;
    public final CoroutineScope scope;

    /**
     * Volatile so a close on one thread is seen by sendInput calls on other threads.
     */
    public volatile boolean closed = false;

    public ReticulumSession(
            String sessionName,
            String linkHashHex,
            String remotePubKey,
            Transport2 transport,
            ConfigLoader config,
            ActionLambda listener) {
        this.sessionName = sessionName;
        this.transport = transport;
        this.config = config;
        this.listener = listener;

        CoroutineJob job = CoroutineJobs.create();
        CoroutineContext defaultDispatcher = CoroutineDefaults.dispatcher;
        // The label reads "rns-session-" plus the name, so a session named "a" runs as
        // "rns-session-a".
        this.scope = Collector.createScope(ContextUtils.combine(job, WorkerDispatchers.dispatcher)
                .plus(new CoroutineLabel("rns-session-".concat(sessionName))));
    }

    public final void sendInput(byte[] data) {
        // Input that arrives after close is dropped without error.
        if (closed) return;
        Log.d("ReticulumSession", "sendInput: " + data.length + " bytes, session=" + sessionName);
        Coroutines.launch(scope, null, null, new SessionInputJob(this, data, null, (byte) 1), 3);
    }

    @Override
    public final void close() {
        if (closed) return;
        closed = true;
        // The scope is cancelled before the transport is closed, so queued input jobs are stopped
        // first.
        Collector.cancelScope(scope, null);
        // A failing transport close is logged, not rethrown, so close itself completes normally.
        try {
            transport.close();
        } catch (Exception e) {
            Log.e("ReticulumSession", "close failed", e);
        }
    }
}
