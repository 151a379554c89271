package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * OutputStream adapter whose behavior is chosen by kind. Only kind 7 (sends over a tunnel
 * WebSocket, TunnelWebSocket's output) is built here; the first commit's whole class, with the
 * bridge connections' kinds, waits in src/unbuilt until their bridges are in.
 */
public final class BridgeOutputStream extends OutputStream {
    public final byte kind;
    public final Object target;

    public BridgeOutputStream(StreamConnection streamConnection, byte kind) {
        super();
        this.kind = kind;
        this.target = streamConnection;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int count) {
        bytes.getClass();
        // A closed tunnel raises even for an empty write; the closed check runs before
        // the count check.
        if (!((TunnelWebSocket) this.target).closed) {
            if (count != 0) {
                WebSocket socket = (WebSocket) ((TunnelWebSocket) this.target).socket.get();
                // A socket that is not yet set is raised as an error rather than
                // buffered.
                if (socket != null) {
                    if (offset != 0 || count != bytes.length) {
                        bytes = ByteArrays.copyRange(bytes, offset, count + offset);
                    }
                    byte[] copy = Arrays.copyOf(bytes, bytes.length);
                    // false from enqueue means the send queue is closed, and it is
                    // raised as an I/O error.
                    if (!socket.enqueue(2, new ByteString3(Arrays.copyOf(copy, copy.length)))) {
                        IoErrors.raise("Cloudflare Tunnel WebSocket send queue closed");
                    }
                } else {
                    IoErrors.raise("Cloudflare Tunnel WebSocket not yet open");
                }
            }
        } else {
            IoErrors.raise("Cloudflare Tunnel closed");
        }
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        write(new byte[]{(byte) (value & 255)}, 0, 1);
    }
}
