package go;

import java.net.Socket;

/**
 * Stand-in for the gomobile bridges (see StandInTunnel): a connection dialled or accepted through
 * a tunnel. The ocbridge and ovpnbridge Conn are these.
 */
public class StandInConn implements Seq.Proxy {
    private final Socket socket;

    protected StandInConn(Socket socket) {
        this.socket = socket;
    }

    public String remoteAddrHost() {
        return StandInTunnel.remoteHost(socket);
    }

    public byte[] read(long maxSize) {
        return StandInTunnel.read(socket, maxSize);
    }

    public void write(byte[] data) {
        StandInTunnel.write(socket, data);
    }

    public void close() {
        StandInTunnel.close(socket);
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }
}
