package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import kotlin.Result.Failure;

/**
 * One callback type serving many unrelated roles; kind selects the branch. The kinds whose bodies
 * build are here (2, the Terminal page's swipe direction check, which takes no swipe; 18, whether a network interface is up and not loopback, and 19, an interface's
 * addresses, which the host rediscovery's interface walk, TaggedDispatcher tag 9, runs); the first
 * commit's whole class, with its other kinds, waits in src/unbuilt.
 */
public final class ToolDescriptorBuilder implements ResultCallback3 {
    public final byte kind;

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped.
        try {
            switch (this.kind) {
                case 2:
                    // The Terminal page's swipe direction check: the page takes no swipe, the pager turns.
                    return Boolean.FALSE;
                case 18:
                    NetworkInterface networkInterface = (NetworkInterface) obj;
                    Object isActive;
                    // isUp and isLoopback can throw SocketException; any failure counts as an
                    // inactive interface instead of propagating.
                    try {
                        isActive = Boolean.valueOf(networkInterface.isUp() && !networkInterface.isLoopback());
                    } catch (Throwable th) {
                        isActive = new Failure(th);
                    }
                    Object fallback = Boolean.FALSE;
                    if (isActive instanceof Failure) {
                        isActive = fallback;
                    }
                    return isActive;
                case 19:
                    Enumeration<InetAddress> inetAddresses = ((NetworkInterface) obj).getInetAddresses();
                    return Iterables.toList(new EnumerationAdapter(inetAddresses));
                default:
                    throw new IllegalStateException("ToolDescriptorBuilder kind " + this.kind + " is not in the build");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ToolDescriptorBuilder(byte kind) {
        this.kind = kind;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
