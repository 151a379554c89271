/*
 * Runs one of two deferred jobs picked by kind, and always returns UnitHolder.INSTANCE. Kind 0
 * cancels an HTTP/2 push stream: it discards its bytes from the buffer, sends RST_STREAM with
 * CANCEL and removes the id from currentPushRequests. Kind 1 writes the two ints as decimal
 * strings into two MutableStates. first, second, id and code hold kind-specific values set by the
 * two constructors.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.io.IOException;

public final class DeferredTask implements ValueProducer {
    public final byte kind;
    public final int id;
    public final int code;
    public final Object first;
    public final Object second;

    public DeferredTask(Http2Connection connection, int streamId, Buffer3 buffer, int byteCount, boolean finished) {
        super();
        this.kind = 0;
        this.first = connection;
        this.id = streamId;
        this.second = buffer;
        // code holds the byte count to discard for kind 0.
        this.code = byteCount;
    }

    public DeferredTask(int aId, int aCount, MutableState textToBeRead, MutableState deletionInProgress) {
        super();
        this.kind = (byte) 1;
        this.id = aId;
        this.code = aCount;
        this.first = textToBeRead;
        this.second = deletionInProgress;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: {
                Http2Connection http2Connection = (Http2Connection) this.first;
                Buffer3 sink = (Buffer3) this.second;
                try {
                    // Lets the IOException handler compile; the calls below may throw it undeclared
                    if (false) {
                        throw (IOException) null;
                    }
                    // Throws NullPointerException if the connection has no push observer, before
                    // anything is skipped or reset.
                    http2Connection.pushObserver.getClass();
                    sink.skip(this.code);
                    http2Connection.writer.rstStream(this.id, ErrorCode.CANCEL);
                    // currentPushRequests is changed only while holding the connection's lock.
                    synchronized (http2Connection) {
                        http2Connection.currentPushRequests.remove(this.id);
                    }
                    return UnitHolder.INSTANCE;
                } catch (IOException ignored) {
                    return UnitHolder.INSTANCE;
                }
            }
            default: {
                MutableState mutableState3 = (MutableState) this.first;
                MutableState mutableState32 = (MutableState) this.second;
                // For example, id 3 and code 7 set the states to "3" and "7".
                mutableState3.setValue(String.valueOf(this.id));
                mutableState32.setValue(String.valueOf(this.code));
                return UnitHolder.INSTANCE;
            }
        }
    }
}
