package unnamed;

import java.net.Inet4Address;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The host rediscovery's steps over this device's IPv4 addresses (its interface walk,
 * TaggedDispatcher tag 9): kind 0 keeps an address that is not a loopback one, kind 1 gives the
 * "a.b.c" prefix of its /24 network, the part before its last dot.
 */
public final class HostFilter implements Function1 {
    public final HostRediscoverer owner;
    public final byte kind;

    public HostFilter(HostRediscoverer owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        Inet4Address address = (Inet4Address) obj;
        if (this.kind == 0) {
            return Boolean.valueOf(!address.isLoopbackAddress());
        }
        String hostAddress = address.getHostAddress();
        return StringsKt.substringBeforeLast(hostAddress, '.', hostAddress);
    }
}
