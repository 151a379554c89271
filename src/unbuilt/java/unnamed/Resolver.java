/*
 * Host-name lookup interface: implementors supply lookup, and resolve wraps this resolver and a
 * HostPort in a DnsLookupTask on TaskRunner.INSTANCE.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.List;

public interface Resolver {

    SystemDns DEFAULT_RESOLVER = new SystemDns();

    default DnsLookupTask resolve(HostPort hostPort) {
        return new DnsLookupTask(TaskRunner.INSTANCE, this, hostPort);
    }

    List lookup(String hostname) throws UnknownHostException;

}
