package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * usbredir listener. Holds one TCP port open and serves the
 * currently exported USB device.
 */
public final class UsbRedirServer {
    private static final String TAG = "UsbRedirServer";

    public final UsbConnection broker;
    public final Object                                lock           = new Object();
    public       ServerSocket                           serverSocket;
    public volatile String                             exportedDeviceId;
    /** exportedDeviceId under the name the MCP USB tools read it by; the two are set together. */
    public volatile String                             deviceName;
    public volatile int                                exportedPort;
    /** exportedPort under the name the USB status report reads it by; the two are set together. */
    public volatile int                                boundPort;
    public volatile String                             boundAddress;
    public       WorkerThread                           acceptThread;
    public final AtomicInteger                         connectionCount = new AtomicInteger(0);
    /** connectionCount under the name the USB status report reads it by. */
    public final AtomicInteger                         clientCount = connectionCount;

    // Live client connections, closed when the server stops.
    public final ConcurrentHashMap.KeySetView<Socket, Boolean> connections = ConcurrentHashMap.newKeySet();

    public UsbRedirServer(UsbConnection broker) {
        this.broker = broker;
    }

    public final boolean isRunning() {
        boolean running;
        synchronized (lock) {
            running = serverSocket != null && exportedDeviceId != null;
        }
        return running;
    }

    /**
     * Starts listening, or retargets an already running compatible server to
     * deviceId. Returns the actually-bound port (may differ from
     * requestedPort if requestedPort was 0).
     */
    public final int export(int requestedPort, String deviceId, String bindAddress) throws IOException {
        int port;
        synchronized (lock) {
            if (!broker.openDevices.containsKey(deviceId)) {
                String message = "USB device '" + deviceId + "' must be opened via UsbBroker.openDevice before exporting";
                throw new IllegalArgumentException(message.toString());
            }
            String targetHost;
            if (bindAddress == null) {
                targetHost = "0.0.0.0";
            } else {
                targetHost = bindAddress;
            }
            ServerSocket current = this.serverSocket;
            // Rebind when there is no usable socket, the address differs, or a specific port was
            // asked for that differs. A requestedPort of 0 keeps whatever port is already bound.
            if (current == null || current.isClosed() || !Objects2.areEqual(boundAddress, targetHost)
                    || requestedPort != 0 && requestedPort != this.exportedPort) {
                // Clears the old export and closes its clients before the new socket takes over.
                stop();
                ServerSocket newSocket = new ServerSocket();
                // SO_REUSEADDR must be set before bind to take effect. The bind uses a backlog of
                // 4 pending connections.
                try {
                    newSocket.setReuseAddress(true);
                    newSocket.bind(bindAddress != null
                            ? new InetSocketAddress(InetAddress.getByName(bindAddress), requestedPort)
                            : new InetSocketAddress(requestedPort), 4);
                } catch (IOException | RuntimeException e) {
                    try {
                        newSocket.close();
                    } catch (IOException ignored) {}
                    throw e;
                }
                // With requestedPort 0 the system picks the port, so the real one is read back
                // here.
                int actualPort = newSocket.getLocalPort();
                this.serverSocket = newSocket;
                this.exportedDeviceId = deviceId;
                this.deviceName = deviceId;
                this.exportedPort = actualPort;
                this.boundPort = actualPort;
                boundAddress = targetHost;
                acceptThread = Updater.newWorkerThread("usbredir-accept-" + actualPort,
                        new ServerTask(bindAddress, actualPort, deviceId, newSocket, this, (byte) 3), 21);
                return actualPort;
            }
            // Server is already up with a compatible socket; just retarget the served device.
            this.exportedDeviceId = deviceId;
            this.deviceName = deviceId;
            Log.i(TAG, "usbredir server updated exported device -> " + deviceId + " on " + targetHost + ":" + this.exportedPort);
            port = this.exportedPort;
        }
        return port;
    }

    /** Stops accepting clients and closes every live connection. */
    public final void stop() {
        this.exportedDeviceId = null;
        this.deviceName = null;
        exportedPort = 0;
        boundPort = 0;
        boundAddress = null;
        try {
            ServerSocket socket = this.serverSocket;
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable ignored) {}
        this.serverSocket = null;
        // Takes a snapshot and clears the set before closing. Each close is attempted even if an
        // earlier one fails.
        Iterable drained = CollectionUtils.toList(connections);
        connections.clear();
        for (Socket socket : (Iterable<Socket>) drained) {
            try {
                socket.close();
            } catch (Throwable ignored) {}
        }
        Thread thread = this.acceptThread;
        if (thread != null) {
            // Interrupting, together with the earlier socket close, lets the accept loop leave a
            // blocked accept.
            thread.interrupt();
        }
        this.acceptThread = null;
    }
}
