package unnamed;

/** WidgetWorker under the name UsbRedirServer builds its accept loop with (kind 3). */
public final class ServerTask extends WidgetWorker {
    public ServerTask(Object host, int port, Object deviceId, Object serverSocket, Object server, byte kind) {
        super(host, port, deviceId, serverSocket, server, kind);
    }
}
