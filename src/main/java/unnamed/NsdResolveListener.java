/*
 * Handles NsdManager resolve callbacks for two consumers, picked by kind. Kind 0 turns a resolved
 * service into an Endpoint and completes a FailableDeferred with it. Every other kind appends a
 * DiscoveredHost tagged "mDNS" to a HostDiscovery and tells it to refresh. target must match the
 * kind, since each branch casts it, and resolve failures are only logged, under a tag that depends
 * on kind.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.net.InetAddress;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final Object target;
    public final byte kind;

    public NsdResolveListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final void onResolveFailed(NsdServiceInfo p0, int p1) {
        byte b = this.kind;
        // Throws NullPointerException on a null service before anything is logged.
        p0.getClass();
        switch (b) {
            case 0:
                // p1 is the NsdManager error code, logged as a raw number.
                Log.d("AdbPairingDiscovery", "resolve failed for " + p0.getServiceName() + ": " + p1);

                break;
            default:
                Log.d("NetworkDiscovery", "mDNS resolve failed: " + p0.getServiceName() + " error=" + p1);

                break;
        }
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo p0) {
        switch (this.kind) {
            case 0: {
                p0.getClass();
                InetAddress host = p0.getHost();

                String address;

                // A service with no host leaves address null and falls to the log branch below.
                if (host != null) {
                    address = host.getHostAddress();
                } else {
                    address = null;
                }

                int port = p0.getPort();

                // The deferred is completed only with a usable endpoint: a non-null, non-blank
                // address and a positive port. For example, a host with port 0 is logged instead,
                // and the deferred is left as it was.
                if (address != null
                        && !StringUtils.isBlank(address)
                        && port > 0) {

                    ((FailableDeferred) this.target).complete(new Endpoint(address, port));
                } else {

                    String serviceName =
                            p0.getServiceName();

                    // Only logs the service name; nothing is completed on this path.
                    StringFormatter.log(
                            "resolved ",
                            serviceName,
                            " with no usable address",
                            "AdbPairingDiscovery"
                    );
                }

                break;
            }
            default: {
                HostDiscovery discovery = (HostDiscovery) this.target;

                p0.getClass();
                InetAddress address = p0.getHost();

                // Hosts with no address, or whose address gives no text, are dropped without a log
                // line.
                if (address != null) {

                    String ip = address.getHostAddress();

                    if (ip != null) {
                        String name =
                                p0.getServiceName();

                        int port = p0.getPort();

                        DiscoveredHost p =
                                new DiscoveredHost(ip, port, name, "mDNS");

                        String mdnsName =
                                p0.getServiceName();

                        int mdnsPort = p0.getPort();

                        Log.d(
                                "NetworkDiscovery",
                                Concat.build(
                                                "mDNS resolved: ",
                                                ip,
                                                " (",
                                                mdnsName,
                                                ":")
                                        .append(mdnsPort)
                                        .append(")")
                                        .toString()
                        );

                        // The host is added before notifyChanged, so observers already see it in
                        // the list when notified.
                        discovery.hosts.add(p);
                        discovery.notifyChanged();
                    }
                }
            }
        }
    }
}
