/*
 * Single-argument callback bound to a TCP client interface. Kind 0 passes a throwable to the
 * client's static f helper, and any other kind passes a byte array to i. Either way it returns
 * what that helper returns.
 */
package unnamed;

import network.reticulum.interfaces.tcp.TCPClientInterface;

public final class TcpClientCallback implements ResultCallback3 {
    public final byte kind;
    public final TCPClientInterface client;

    public TcpClientCallback(TCPClientInterface client, byte kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TCPClientInterface.f(this.client, (Throwable) obj);
            default:
                return TCPClientInterface.i(this.client, (byte[]) obj);
        }
    }
}
