package unnamed;

import android.hardware.usb.UsbManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An opened USB device as the mass-storage reader holds it: the broker (UsbConnection) that runs
 * its transfers and the device's name there.
 */
public final class UsbHandle {
    public final Object connection;
    public final Object deviceName;

    /**
     * As the sshlib session holds its connection ({@code connection} is the SSH transport): its
     * forwards by key ("D:host:port" for a dynamic one).
     */
    public final Map<String, ManagedResource> forwards = new ConcurrentHashMap<>();

    public UsbHandle(Object connection, Object deviceName) {
        this.connection = connection;
        this.deviceName = deviceName;
    }

    public UsbHandle(SshTransport transport) {
        this(transport, null);
    }

    /**
     * The USB service itself, as the USB serial registry's lazy (DispatchTask4 tag 25) wraps it:
     * {@code connection} is the UsbManager, no device is named.
     */
    public UsbHandle(UsbManager manager) {
        this(manager, null);
    }

    /** A SOCKS5 forward on host:port over the session's connection; null when it cannot listen. */
    public static ManagedResource openDynamic(UsbHandle session, String host, int port) {
        return SshlibForwards.openDynamicBlocking(session, host, port);
    }

    /** A local forward (ssh -L) over the session's connection; null when it cannot listen. */
    public static ManagedResource localForward(UsbHandle session, String bindHost, int bindPort, String targetHost, int targetPort) {
        return SshlibForwards.localForwardBlocking(session, bindHost, bindPort, targetHost, targetPort);
    }

    /** A remote forward (ssh -R) over the session's connection; null when none is set up. */
    public static ManagedResource remoteForward(UsbHandle session, String bindAddress, int bindPort, String targetHost, int targetPort) {
        return SshlibForwards.remoteForward(session, bindAddress, bindPort, targetHost, targetPort);
    }

    /** Stops a forward: it listens no more and its relays end. */
    public static void close(ManagedResource forward) {
        forward.close();
    }
}
