package unnamed;

import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Probes one host, subnetPrefix + "." + hostOctet, with a timeout argument of 400. Kind 0 checks
 * port 22 (SSH) and any other kind checks port 445 (SMB). An open port records the host in the
 * scanner.
 */
public final class SubnetScanJob extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final int hostOctet;
    public final NetworkScanner scanner;
    public final String subnetPrefix;

    public SubnetScanJob(String str, int i, NetworkScanner networkScanner, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.subnetPrefix = str;
        this.hostOctet = i;
        this.scanner = networkScanner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                NetworkScanner networkScanner = this.scanner;
                return new SubnetScanJob(this.subnetPrefix, this.hostOctet, networkScanner, continuation, (byte) 0);
            default:
                NetworkScanner networkScanner2 = this.scanner;
                return new SubnetScanJob(this.subnetPrefix, this.hostOctet, networkScanner2, continuation, (byte) 1);
        }
    }

    /**
     * The body never suspends, so invoke returns Unit only after the probe has finished.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((SubnetScanJob) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((SubnetScanJob) create(coroutineScope2, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        byte b = this.kind;
        String str2 = null;
        switch (b) {
            case 0:
                // A failure delivered on resume is rethrown before any probe.
                AppUtils2.throwIfError(obj);
                String str3 = this.subnetPrefix;
                int i = this.hostOctet;
                String str4 = str3 + "." + i;
                if (NetworkScanner.isPortOpen(this.scanner, str4, 22, 400)) {
                    this.scanner.getClass();
                    try {
                        // Reverse lookup is best effort. A name equal to the address itself, or
                        // any lookup exception, leaves the host name null.
                        String canonicalHostName = InetAddress.getByName(str4).getCanonicalHostName();
                        if (!Objects2.areEqual(canonicalHostName, str4)) {
                            str2 = canonicalHostName;
                        }
                    } catch (Exception unused) {
                    }
                    DiscoveredHost discoveredHost = new DiscoveredHost(str4, 22, str2, "scan");
                    NetworkScanner networkScanner = this.scanner;
                    // Parallel scan jobs share sshHosts, so each add holds that list's lock.
                    synchronized (networkScanner.sshHosts) {
                        networkScanner.sshHosts.add(discoveredHost);
                    }
                    this.scanner.notifySshHostsChanged();
                    // Addresses and names are logged only as short hashes.
                    Log.d("NetworkDiscovery", Strings.concat5("SSH found: ", HashUtil.shortHash(str4), " (", HashUtil.shortHash(str2), ")"));
                }
                return UnitHolder.INSTANCE;
            default:
                AppUtils2.throwIfError(obj);
                String str5 = this.subnetPrefix;
                int i2 = this.hostOctet;
                String str6 = str5 + "." + i2;
                if (NetworkScanner.isPortOpen(this.scanner, str6, 445, 400)) {
                    this.scanner.getClass();
                    try {
                        // Same best-effort lookup as the SSH branch: a name equal to the address,
                        // or a failure, gives null.
                        String canonicalHostName2 = InetAddress.getByName(str6).getCanonicalHostName();
                        if (Objects2.areEqual(canonicalHostName2, str6)) {
                            canonicalHostName2 = null;
                        }
                        str = canonicalHostName2;
                    } catch (Exception unused2) {
                        str = null;
                    }
                    DiscoveredHost discoveredHost2 = new DiscoveredHost(str6, 445, str, "scan");
                    NetworkScanner networkScanner3 = this.scanner;
                    synchronized (networkScanner3.smbHosts) {
                        networkScanner3.smbHosts.add(discoveredHost2);
                    }
                    NetworkScanner networkScanner4 = this.scanner;
                    Iterable iterable;
                    synchronized (networkScanner4.smbHosts) {
                        iterable = CollectionUtils.toList(networkScanner4.smbHosts);
                    }
                    // keep the first host seen for each address, then publish the sorted list
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : iterable) {
                        // HashSet.add returns false for an address already seen, so later entries
                        // for that address are dropped.
                        if (hashSet.add(((DiscoveredHost) obj3).address)) {
                            arrayList.add(obj3);
                        }
                    }
                    // The state receives a sorted, duplicate-free list. The raw smbHosts list can
                    // still hold repeats of one address.
                    networkScanner4.smbHostsState.update(null, CollectionUtils.sortedWith(arrayList, Alignment.combine(new HostOrdering((byte) 5), new HostOrdering((byte) 6))));
                    Log.d("NetworkDiscovery", Strings.concat5("SMB found: ", HashUtil.shortHash(str6), " (", HashUtil.shortHash(str), ")"));
                }
                return UnitHolder.INSTANCE;
        }
    }
}
