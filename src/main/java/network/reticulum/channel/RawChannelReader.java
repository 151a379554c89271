package network.reticulum.channel;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ResultCallback3;

/**
 * InputStream over the [StreamDataMessage]s of one stream on a [Channel], the reading side of
 * [RawChannelWriter]. Arriving bytes are buffered; read blocks until some are there and gives -1
 * once the writer's EOF frame has come and the buffer is empty. After each frame every ready
 * callback hears the buffered byte count, each on a thread of its own.
 */
public final class RawChannelReader extends InputStream implements Closeable {
    private static final Logger LOG = Logger.getLogger("RawChannelReader");

    private final int streamId;
    private final Channel channel;
    private final List<ResultCallback3> readyCallbacks = new CopyOnWriteArrayList<>();
    private final Function1<MessageBase, Boolean> handler = this::handleMessage;
    private byte[] buffer = new byte[0];
    private boolean eof;
    private boolean closed;

    public RawChannelReader(int streamId, Channel channel) {
        this.streamId = streamId;
        this.channel = channel;
        try {
            channel.registerMessageType(StreamDataMessage.MSGTYPE, RawChannelReader::g, true);
        } catch (ChannelException ignored) {
            // already registered (a writer on the same channel)
        }
        channel.addMessageHandler(handler);
    }

    /** The channel's factory of empty [StreamDataMessage]s, as a message factory hands it on. */
    public static MessageBase g() {
        return new StreamDataMessage();
    }

    /** Runs one ready callback with the buffered byte count; its failure is logged, not passed on. */
    public static Unit a(ResultCallback3 callback, int readyBytes, RawChannelReader reader) {
        try {
            callback.invoke(readyBytes);
        } catch (Exception ex) {
            LOG.log(Level.SEVERE, "Error calling RawChannelReader(" + reader.streamId + ") callback", ex);
        }
        return Unit.INSTANCE;
    }

    public void addReadyCallback(ResultCallback3 callback) {
        readyCallbacks.add(callback);
    }

    private Boolean handleMessage(MessageBase message) {
        if (!(message instanceof StreamDataMessage)) return false;
        StreamDataMessage frame = (StreamDataMessage) message;
        if (frame.getStreamId() != streamId) return false;
        int ready;
        synchronized (this) {
            byte[] data = frame.getData();
            if (data.length > 0) {
                byte[] grown = Arrays.copyOf(buffer, buffer.length + data.length);
                System.arraycopy(data, 0, grown, buffer.length, data.length);
                buffer = grown;
            }
            if (frame.getEof()) eof = true;
            ready = buffer.length;
            notifyAll();
        }
        for (ResultCallback3 callback : readyCallbacks) {
            Thread thread = new Thread(() -> a(callback, ready, this), "Message Callback");
            thread.setDaemon(true);
            thread.start();
        }
        return true;
    }

    @Override
    public synchronized int read(byte[] bytes, int off, int len) throws IOException {
        Objects.checkFromIndexSize(off, len, bytes.length);
        if (len == 0) return 0;
        while (buffer.length == 0 && !eof && !closed) {
            try {
                wait();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while reading stream " + streamId);
            }
        }
        if (buffer.length == 0) return -1;
        int count = Math.min(len, buffer.length);
        System.arraycopy(buffer, 0, bytes, off, count);
        buffer = Arrays.copyOfRange(buffer, count, buffer.length);
        return count;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
    }

    @Override
    public synchronized int available() {
        return buffer.length;
    }

    /** Stops taking frames, forgets the callbacks and lets a blocked read return what is left. */
    @Override
    public void close() {
        channel.removeMessageHandler(handler);
        readyCallbacks.clear();
        synchronized (this) {
            closed = true;
            notifyAll();
        }
    }
}
