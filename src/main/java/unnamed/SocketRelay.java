package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class SocketRelay extends ContinuationImpl3 implements Function2 {

    public Object capturedScope;
    // 0 copies from the connection into the socket, 1 from the socket into the connection
    public final byte direction;
    public final Socket socket;
    public final StreamConnection connection;

    public SocketRelay(StreamConnection connection, Socket socket, Continuation continuation) {
        super(2, continuation);
        this.direction = 0;
        this.connection = connection;
        this.socket = socket;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (direction) {
            case 0:
                {
                    SocketRelay relay = new SocketRelay(connection, socket, continuation);
                    relay.capturedScope = scope;
                    return relay;
                }
            default:
                {
                    SocketRelay relay = new SocketRelay(socket, connection, continuation);
                    relay.capturedScope = scope;
                    return relay;
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte direction = this.direction;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation resumable = (Continuation) continuation;
        switch (direction) {
            case 0:
                {
                    ((SocketRelay) create(coroutineScope, resumable)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SocketRelay) create(coroutineScope, resumable)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte direction = this.direction;
        UnitHolder unit = UnitHolder.INSTANCE;
        Socket socket = this.socket;
        StreamConnection connection = this.connection;
        CoroutineScope scope = (CoroutineScope) this.capturedScope;
        switch (direction) {
            case 0:
                AppUtils2.throwIfError(result);
                // copies until end of stream or cancellation, then closes the target
                try {
                    byte[] byteArray = new byte[16384];
                    InputStream inputStream = connection.getInputStream();
                    OutputStream outputStream = socket.getOutputStream();
                    while (CommonUtils.isJobActive(scope)) {
                        int read = inputStream.read(byteArray);
                        if (read < 0) {
                            break;
                        }
                        if (read > 0) {
                            outputStream.write(byteArray, 0, read);
                            outputStream.flush();
                        }
                    }
                } catch (Throwable e) {}
                try {
                    socket.close();
                } catch (Throwable e) {}
                return unit;
            default:
                AppUtils2.throwIfError(result);
                try {
                    byte[] byteArray = new byte[16384];
                    InputStream inputStream = socket.getInputStream();
                    OutputStream outputStream = connection.getOutputStream();
                    while (CommonUtils.isJobActive(scope)) {
                        int read = inputStream.read(byteArray);
                        if (read < 0) {
                            break;
                        }
                        if (read > 0) {
                            outputStream.write(byteArray, 0, read);
                            outputStream.flush();
                        }
                    }
                } catch (Throwable e) {}
                try {
                    connection.close();
                } catch (Throwable e) {}
                return unit;
        }
    }

    public SocketRelay(Socket socket, StreamConnection connection, Continuation continuation) {
        super(2, continuation);
        this.direction = 1;
        this.socket = socket;
        this.connection = connection;
    }
}
