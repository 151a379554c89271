/*
 * Carries the mutable state of one multipart connection: a ring buffer sized by
 * config.maxHeaderLen, a pending queue, and offsets, counters, a decoder and a current frame that
 * change as data flows.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ConnectionSession {
    public final MultipartConfig config;
    public final RingBuffer buffer;
    public final ComposeKeys scope;
    public final ConnectionListener listener;
    public final ArrayDeque pending = new ArrayDeque();
    /**
     * mode and state start at fixed values, the offsets and bytesWritten start at zero, and
     * decoder and currentFrame start at null.
     */
    public int mode = 14;
    public int state = 1;
    public int writeOffset;
    public long bytesWritten;
    public SessionChannel decoder;
    public int readOffset;
    public FrameHeader currentFrame;

    public ConnectionSession(MultipartConfig config, ComposeKeys scope, ConnectionListener listener) {
        this.config = config;
        this.buffer = new RingBuffer(config.maxHeaderLen);
        this.scope = scope;
        this.listener = listener;
    }
}
