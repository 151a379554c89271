package unnamed;

import java.io.OutputStream;
import java.net.Socket;

/**
 * The kinds of the merged callback that built parts use (its other kinds, with other constructors,
 * wait in the files that use them): kind 18 copies what a serial session reads to every client of
 * its TCP bridge (target, a LoopbackServer).
 */
public final class DispatchLambda3 implements TriFunction {
    public final byte kind;
    public final Object target;

    public DispatchLambda3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object bytes, Object offset, Object length) {
        switch (this.kind) {
            case 18: {
                LoopbackServer server = (LoopbackServer) this.target;
                // A client that can no longer be written to is dropped and closed; the others
                // still get the bytes.
                for (Object client : server.clients) {
                    Socket socket = (Socket) client;
                    try {
                        OutputStream out = socket.getOutputStream();
                        out.write((byte[]) bytes, (Integer) offset, (Integer) length);
                        out.flush();
                    } catch (Exception e) {
                        server.clients.remove(socket);
                        try {
                            socket.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchLambda3 kind " + this.kind + " is not in the build");
        }
    }
}
