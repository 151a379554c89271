package unnamed;

/** The code's name for okhttp's WebSocket; `call` is the socket itself (cancel hands on). */
public final class WebSocket {
    public final okhttp3.WebSocket call;

    public WebSocket(okhttp3.WebSocket call) {
        this.call = call;
    }

    /** Sends a text (opcode 1) or binary frame; false when the socket is closing or full. */
    public boolean send(int opcode, ByteString data) {
        return opcode == 1 ? call.send(data.bytes.utf8()) : call.send(data.bytes);
    }

    public boolean close(int code, String reason) {
        return call.close(code, reason);
    }

    /** Queues a text (opcode 1) or binary frame; false when the socket is closing or its queue is full. */
    public boolean enqueue(int opcode, okio.ByteString data) {
        return opcode == 1 ? call.send(data.utf8()) : call.send(data);
    }
}
