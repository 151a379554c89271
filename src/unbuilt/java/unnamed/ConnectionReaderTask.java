/*
 * Runs one small action chosen by mode on the two inputs first and second, and returns the unit
 * value. Mode 0 toggles a selected id held in a state, and mode 9 stores an account config into a
 * state. Modes 1 and 10, and every mode not listed, hand a key or a folder to a callback. Modes 5,
 * 6 and 8 launch a KeyActionTask on the view model's scope with variants 4, 1 and 3 to act on an
 * entry's id. Mode 2 reads HTTP/2 frames until the stream ends or fails, then closes the
 * connection and the reader. Any throwable escapes unchecked through sneakyThrow.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.io.IOException;
import java.util.Set;

public final class ConnectionReaderTask implements ValueProducer {
    public final byte mode;
    public final Object first;
    public final Object second;

    /**
     * Sets mode 2 with the reader in first and the connection in second, matching the casts that
     * mode makes.
     */
    public ConnectionReaderTask(Http2Connection connection, Http2Reader reader) {
        this.mode = 2;
        this.second = connection;
        this.first = reader;
    }

    @Override
    public final Object produce() {
        try {
            byte mode = this.mode;
            UnitHolder unit = UnitHolder.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (mode) {
                case 0: {
                    MutableState state = (MutableState) second;
                    Long value = (Long) state.getValue();
                    // For example, with 7 selected, picking 7 clears it and picking 3 selects 3;
                    // with nothing selected, picking 7 selects 7.
                    long id = ((SelectableItem) first).id;
                    // Toggle the selection: clear it when the same id is picked again.
                    state.setValue(value == null || value.longValue() != id ? Long.valueOf(id) : null);
                    return unit;
                }
                case 1: {
                    ((ResultCallback3) first).invoke(((Bookmark) second).key);
                    return unit;
                }
                case 2: {
                    Http2Connection connection = (Http2Connection) second;
                    Http2Reader reader = (Http2Reader) first;
                    // These defaults stand if a throwable other than IOException leaves the loop,
                    // so close still runs, with INTERNAL_ERROR for both codes.
                    ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
                    ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
                    IOException errorException = null;
                    try {
                        // The first frame is read with the preface flag set; a false result means
                        // the SETTINGS frame did not arrive and becomes an IOException handled
                        // below.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Reads frames until nextFrame returns false; that normal end closes with
                        // NO_ERROR for the connection and CANCEL for streams.
                        while (reader.nextFrame(false, this)) {}
                        connectionErrorCode = ErrorCode.NO_ERROR;
                        streamErrorCode = ErrorCode.CANCEL;
                    } catch (IOException e) {
                        // A failed read keeps its exception and closes with PROTOCOL_ERROR for
                        // both codes.
                        errorException = e;
                        connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
                        streamErrorCode = ErrorCode.PROTOCOL_ERROR;
                    } finally {
                        // Runs on every exit path: the connection is closed first with the chosen
                        // codes and exception, then the reader through IoUtils.closeQuietly.
                        connection.close(connectionErrorCode, streamErrorCode, errorException);
                        IoUtils.closeQuietly(reader);
                    }
                    return unit;
                }
                case 5: {
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) first;
                    String id = ((TotpEntry) second).id;
                    // getClass throws NullPointerException on a null id before any coroutine is
                    // launched.
                    id.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyActionTask(viewModel, id, null, (byte) 4), 3);
                    return unit;
                }
                case 6: {
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) first;
                    String id = ((AgeIdentity) second).id;
                    id.getClass();
                    // The age identity's id goes to KeyActionTask variant 1, the same launch path
                    // that variants 4 and 3 take for TOTP secrets and SSH identities.
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyActionTask(viewModel, id, null, (byte) 1), 3);
                    return unit;
                }
                case 8: {
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) first;
                    String id = ((SshIdentity) second).id;
                    id.getClass();
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new KeyActionTask(viewModel, id, null, (byte) 3), 3);
                    return unit;
                }
                case 9:
                    ((MutableState) second).setValue((AccountConfig) first);
                    return unit;
                case 10: {
                    ((ResultCallback3) first).invoke((MailFolder) second);
                    return unit;
                }
                default: {
                    ((ResultCallback3) first).invoke(((ListEntry) second).key);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked ones included, without wrapping, since the
            // generic cast is erased at run time.
            throw sneakyThrow(thrown);
        }
    }

    public ConnectionReaderTask(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
