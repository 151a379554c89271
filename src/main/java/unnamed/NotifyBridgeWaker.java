package unnamed;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

/**
 * Wakes a stopped NotifyBridgeServer's accept loop: closing a LocalServerSocket does not end a
 * blocked accept(), so this connects to the abstract socket 20 times, 100 ms apart; errors are
 * ignored.
 */
public final class NotifyBridgeWaker implements Runnable {
    public final NotifyBridgeServer server;

    public NotifyBridgeWaker(NotifyBridgeServer server) {
        this.server = server;
    }

    @Override
    public final void run() {
        for (int attempt = 0; attempt < 20; attempt++) {
            try (LocalSocket socket = new LocalSocket()) {
                socket.connect(new LocalSocketAddress(server.socketName, LocalSocketAddress.Namespace.ABSTRACT));
            } catch (Exception e) {
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
