/*
 * Forwards TCP connections from a local server socket to host:port, and each instance acts either
 * as the accept loop or as one connection's relay, depending on which constructor built it. The
 * accept loop, kind 0, registers each accepted socket in the shared set and starts a daemon thread
 * running a kind 1 relay for it. A relay opens the outbound socket through the socket factory,
 * starts a DelegateCompletion thread on the socket pair, copies local input to the remote side
 * itself, then closes and unregisters both sockets. All threads share the closed flag, the failure
 * reference and the socket set, and failures are logged and recorded only while the flag is clear.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.SocketFactory;

public final class TunnelRelay implements Runnable {
    /**
     * Chooses the branch of run: 0 for the accept loop, any other value for a relay; only the
     * constructors set it.
     */
    public final byte kind;
    public final AtomicBoolean closed;
    /**
     * A ServerSocket for kind 0 and the accepted Socket for kind 1; run casts it to match.
     */
    public final Closeable socket;

    /*
     * Relay for one accepted connection: opens a connection to host:port
     * through socketFactory and copies data between the two.
     */
    public TunnelRelay(SocketFactory socketFactory, String host, int port,
                              AtomicReference failure, Set sockets, Socket rx,
                              DesktopViewModel terminalManager, AtomicBoolean closedFlag) {
        this.kind = 1;
        this.socketFactory = socketFactory;
        this.host = host;
        this.port = port;
        this.failure = failure;
        this.sockets = sockets;
        this.socket = rx;
        this.listener = terminalManager;
        this.closed = closedFlag;
    }

    /*
     * Accept loop: starts a relay thread for every connection the server
     * socket accepts until closedFlag is set.
     */
    public TunnelRelay(AtomicBoolean closedFlag, ServerSocket tx,
                              Set sockets, SocketFactory socketFactory,
                              String host, int port, AtomicReference failure,
                              DesktopViewModel listener) {
        this.kind = 0; // server accept loop relay
        this.closed = closedFlag;
        this.socket = tx;
        this.sockets = sockets;
        this.socketFactory = socketFactory;
        this.host = host;
        this.port = port;
        this.failure = failure;
        this.listener = listener;
    }

    public final SocketFactory socketFactory;
    public final String host;
    public final int port;
    /**
     * Shared by all threads: it holds the latest failure, and each relay that connects clears it
     * to null.
     */
    public final AtomicReference failure;
    /**
     * Shared by all threads, which add sockets as they open and remove them in the relay's finally
     * block.
     */
    public final Set sockets;
    public final DesktopViewModel listener;

    @Override
    public final void run() {
        byte b = this.kind;
        Closeable closeable = this.socket;
        switch (b) {
            case 0 -> {
                // Server accept loop relay
                AtomicBoolean closedFlag = this.closed;
                Closeable tx = closeable;
                Set sockets = this.sockets;
                SocketFactory socketFactory = this.socketFactory;
                String host = this.host;
                int port = this.port;
                AtomicReference failure = this.failure;
                DesktopViewModel listener = this.listener;
                ServerSocket server = (ServerSocket) tx;
                while (true) {
                    Socket local;
                    // Checked before each accept, so once the flag is set the loop ends after the
                    // current accept returns.
                    if (closedFlag.get()) {
                        return;
                    }
                    try {
                        local = server.accept();
                    } catch (Exception e) {
                        // An accept failure after the flag is set counts as shutdown and is
                        // neither logged nor recorded.
                        if (!closedFlag.get()) {
                            failure.set(e);
                            Log.w("DesktopViewModel", "Tunnel accept failed: " + e.getMessage());
                        }
                        return;
                    }
                    // The accepted socket is registered before its relay thread starts.
                    sockets.add(local);
                    TunnelRelay relay = new TunnelRelay(socketFactory, host, port,
                            failure, sockets, local, listener, closedFlag);
                    Thread relayThread = new Thread(relay, "tunnel-relay-tx");
                    // Daemon threads do not keep the process alive.
                    relayThread.setDaemon(true);
                    relayThread.start();
                }
            }
            default -> {
                // Relay for one accepted connection
                Socket rx = (Socket) closeable;
                SocketFactory socketFactory = this.socketFactory;
                String host = this.host;
                int port = this.port;
                AtomicReference failure = this.failure;
                Set sockets = this.sockets;
                DesktopViewModel listener = this.listener;
                AtomicBoolean closedFlag = this.closed;

                Socket dst = null;
                Thread rxThread = null;
                try {
                    dst = socketFactory.createSocket(host, port);
                    // A successful connect clears any failure left by an earlier connection.
                    failure.set(null);
                    sockets.add(dst);

                    // A second daemon thread runs DelegateCompletion on the same pair of sockets
                    // while this thread copies the local socket's input to the remote socket in
                    // 8192-byte chunks.
                    rxThread = new Thread(new DelegateCompletion(dst, rx, listener), "tunnel-relay-rx");
                    rxThread.setDaemon(true);
                    rxThread.start();

                    try {
                        CommonUtils.copyStream(rx.getInputStream(), dst.getOutputStream(), 8192);
                    } catch (Exception e) {
                        // a failed copy only ends this direction of the relay
                    } finally {
                        try {
                            // Half-closing the remote output signals end of data while still
                            // letting data flow back.
                            dst.shutdownOutput();
                        } catch (Throwable e) {
                        }
                    }
                    // Waits at most two seconds for the other thread; after that the finally block
                    // closes both sockets even if it is still running.
                    rxThread.join(2000L);
                } catch (Exception e) {
                    if (!closedFlag.get()) {
                        failure.set(e);
                        Log.w("DesktopViewModel", "Tunnel relay connection failed: " + e.getMessage());
                    }
                } finally {
                    // Cleanup runs whether or not the connect succeeded; dst stays null if
                    // createSocket threw.
                    sockets.remove(rx);
                    if (dst != null) {
                        sockets.remove(dst);
                    }
                    try {
                        rx.close();
                    } catch (Throwable e) {
                    }
                    if (dst != null) {
                        try {
                            dst.close();
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }
    }
}
