/*
 * State of one terminal connection to a host: identity, profile, auth and connection state flows,
 * a parser, a recording writer and a lock object, plus the emulator and transport attached later.
 * The callback and connection fields are volatile, so a write made on one thread is seen by other
 * threads. close tears the session down.
 */
package unnamed;

import android.util.Log;

import org.talrelix.terminal.TerminalEmulator;
import kotlin.jvm.functions.Function1;

public final class TerminalSession {
    public final String hostname;
    public final String username;
    public final ProfileStore profile;
    public final ValueStateFlow authState;
    public final ValueStateFlow connState;
    public final AnsiEscapeParser store;
    public final RollingFileWriter dispatcher;
    public final TerminalPromptDetector2 lock;
    public volatile Function1 onData;
    public volatile Function1 onError;
    public volatile boolean connected;
    public volatile TransportHandle transport;
    public TerminalEmulator emulator;
    public ComposeSlotHost session;


    public TerminalSession(String sessionId, String hostname, String username, ProfileStore profile, ValueStateFlow authState, ValueStateFlow connState, AnsiEscapeParser store, RollingFileWriter dispatcher) {
        // The lock object is always created here, not passed in.
        TerminalPromptDetector2 lock = new TerminalPromptDetector2();
        // sessionId must be non-null, but it is not kept.
        sessionId.getClass();
        this.hostname = hostname;
        this.username = username;
        this.profile = profile;
        this.authState = authState;
        this.connState = connState;
        this.store = store;
        this.dispatcher = dispatcher;
        this.lock = lock;
        // Default callbacks are in place until a caller replaces onData and onError.
        this.onData = new SshDataFunction((byte) 26);
        this.onError = new SshDataFunction((byte) 27);
    }

    /** Ends the session: it counts as disconnected, its recording is closed and its emulator too. */
    public final void close() {
        // Cleared first, so a reader of the volatile flag sees the session as down before the
        // writer and emulator are closed.
        connected = false;
        dispatcher.close();
        TerminalEmulator emulator = this.emulator;
        // The emulator stays null until one is attached, so closing an unattached session only
        // closes the writer.
        if (emulator != null) {
            emulator.close();
        }
    }

    /** Logs one event of the session under its host. */
    public final void logEvent(String event) {
        Log.d("TerminalSession", hostname + ": " + event);
    }
}
