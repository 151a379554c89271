package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Resolver backed by InetAddress.getAllByName.
 */
public final class SystemDns implements Resolver {

    @Override
    public final DnsLookupTask resolve(HostPort hostPort) {
        return new DnsLookupTask(TaskQueueRunner.INSTANCE, LookupOptions.DEFAULT, hostPort);
    }

    @Override
    public final List lookup(String hostname) {
        // A null hostname fails here, outside the try, so it is not rewritten as
        // UnknownHostException.
        hostname.getClass();
        try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            allByName.getClass();
            return ArraysExt.toList(allByName);
        } catch (NullPointerException e) {
            UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHost.initCause(e);
            throw sneakyThrow(unknownHost);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String toString() {
        return "Dns.SYSTEM";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
