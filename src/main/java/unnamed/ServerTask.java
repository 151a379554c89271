package unnamed;

/** WidgetWorker under the name UsbRedirServer builds its accept loop with (the usbredir kind). */
public final class ServerTask implements ValueProducer {
    private final WidgetWorker worker;

    public ServerTask(Object host, int port, Object deviceId, Object serverSocket, Object server, byte kind) {
        this.worker = new WidgetWorker(host, port, deviceId, serverSocket, server, kind);
    }

    @Override
    public Object produce() {
        return worker.produce();
    }
}
