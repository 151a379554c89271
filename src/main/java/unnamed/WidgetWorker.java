package unnamed;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * The kinds of the merged worker that the usbredir server uses (the first commit's full class, with
 * its widget kinds, waits in src/unbuilt): kind 3 is the accept loop, context the bound host,
 * appWidgetId the port, selection the device id, valueState the server socket, loggingState the
 * UsbRedirServer.
 */
public class WidgetWorker implements ValueProducer {
    public final byte kind;
    public final Object context;
    public final int appWidgetId;
    public final Object selection;
    public final Object valueState;
    public final Object loggingState;

    public WidgetWorker(Object context, int appWidgetId, Object selection, Object valueState, Object loggingState, byte kind) {
        this.kind = kind;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.selection = selection;
        this.valueState = valueState;
        this.loggingState = loggingState;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 3: {
                ServerSocket serverSocket = (ServerSocket) this.valueState;
                UsbRedirServer server = (UsbRedirServer) this.loggingState;
                Log.i("UsbRedirServer", CodeHelpers.buildFiveParts(this.appWidgetId, "usbredir server listening on ", (String) this.context, ":", " for ").append((String) this.selection).toString());
                // A blocked accept ends through SocketException when stop() closes the socket.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket client;
                    try {
                        client = serverSocket.accept();
                    } catch (SocketException closed) {
                        break;
                    } catch (Exception ex) {
                        Log.w("UsbRedirServer", "accept failed: " + ex.getMessage());
                        break;
                    }
                    ComposeSetter.newWorkerThread(StringFormat.concat("usbredir-client-", client.getInetAddress().getHostAddress()), new TaskDispatch(server, client, (byte) 12), 21);
                }
                Log.i("UsbRedirServer", "usbredir accept loop exited");
                return UnitHolder.INSTANCE;
            }
            default:
                throw new IllegalStateException("WidgetWorker kind " + this.kind);
        }
    }
}
