/*
 * Two-argument function that forwards a byte array and an Interface to one of two static
 * I2PInterface methods on the stored transport. kind picks the method.
 */
package unnamed;

import network.reticulum.interfaces.Interface;
import network.reticulum.interfaces.i2p.I2PInterface;
import kotlin.jvm.functions.Function2;

public final class I2PInvoker implements Function2 {
    public final byte kind;
    public final I2PInterface transport;

    public I2PInvoker(I2PInterface transport, byte kind) {
        super();
        this.kind = kind;
        this.transport = transport;
    }

    @Override
    public final Object invoke(Object data, Object iface) {
        return switch (this.kind) {
            // Kind 0 calls f and any other kind calls g. Arguments of the wrong type throw
            // ClassCastException.
            case 0 -> I2PInterface.f(transport, (byte[]) data, (Interface) iface);
            default -> I2PInterface.g(transport, (byte[]) data, (Interface) iface);
        };
    }
}
