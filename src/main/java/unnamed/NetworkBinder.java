/*
 * Finds the network handle that a tunnel's underlay should bind to. getBoundNetworkHandle takes a
 * snapshot from snapshotNetworks: the active network's handle plus one NetworkInfo per usable
 * network. It hands that snapshot and the requested NetworkType to ActionRunner2.boundHandleFor. A
 * zero result is reported through Unreachable.report before 0 is returned. The Context given at
 * construction is the only state, and it is used only to reach the connectivity service.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.EmptyList;

public final class NetworkBinder {
    public final Context context;

    public NetworkBinder(Context context) {
        // getClass() acts as a null check: a null context throws NullPointerException here, so no
        // instance is built without one.
        context.getClass();
        this.context = context;
    }

    // Returns 0 when the tunnel may use the default network or the requested one is not connected.
    public final long getBoundNetworkHandle(NetworkType networkType, String tunnelName) {
        tunnelName.getClass();
        // DEFAULT returns before the connectivity service is queried at all.
        if (networkType == NetworkType.DEFAULT) {
            return 0L;
        }
        Pair2 snapshot = snapshotNetworks();
        long activeHandle = ((Number) snapshot.first).longValue();
        List networks = (List) snapshot.second;
        // A non-zero handle from boundHandleFor is used as is; zero means no match and leads to
        // the report below.
        long boundHandle = ActionRunner2.boundHandleFor(networkType, activeHandle, networks);
        if (boundHandle != 0) {
            return boundHandle;
        }
        // A blank name is dropped, so the message has an empty name part; a name such as wg0 gets
        // its part from " '", "wg0" and "'".
        boolean blank = StringUtils.isBlank(tunnelName);
        String quotedName = null;
        if (blank) {
            tunnelName = null;
        }
        if (tunnelName != null) {
            quotedName = StringFormat.concat(" '", tunnelName, "'");
        }
        String namePart = quotedName == null ? "" : quotedName;
        String label = networkType.label;
        Unreachable.report(MessageEnd.build(MessageParts.start("Tunnel", namePart, " is set to bind its underlay to ", label, ", but "), label, " is not connected"));
        return 0L;
    }

    public final Pair2 snapshotNetworks() {
        Object outcome;
        // The fallback snapshot is handle 0 with an empty list, returned when there is no
        // ConnectivityManager or when anything in the try block throws.
        EmptyList emptyList = EmptyList.INSTANCE;
        Long noHandle = 0L;
        Pair2 emptySnapshot = new Pair2(noHandle, emptyList);
        try {
            Context context = this.context;
            Object systemService = context != null ? context.getSystemService("connectivity") : null;
            // Any service object that is not a ConnectivityManager becomes null and so yields the
            // empty snapshot.
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            if (connectivityManager == null) {
                return emptySnapshot;
            }
            Network activeNetwork = connectivityManager.getActiveNetwork();
            Long activeHandle = 0L;
            if (activeNetwork != null) {
                activeHandle = Long.valueOf(activeNetwork.getNetworkHandle());
            }
            Network[] allNetworks = connectivityManager.getAllNetworks();
            allNetworks.getClass();
            ArrayList arrayList = new ArrayList();
            for (Network network : allNetworks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                NetworkInfo networkInfo = null;
                if (networkCapabilities != null) {
                    long networkHandle = network.getNetworkHandle();
                    // Networks without capabilities, or with handle 0, are skipped, so 0 keeps
                    // meaning "no network" for callers of the snapshot.
                    if (networkHandle != 0) {
                        // Each record keeps the handle followed by three hasCapability results and
                        // three hasTransport results, in this fixed order.
                        networkInfo = new NetworkInfo(networkHandle, networkCapabilities.hasCapability(15), networkCapabilities.hasCapability(16), networkCapabilities.hasCapability(12), networkCapabilities.hasTransport(1), networkCapabilities.hasTransport(0), networkCapabilities.hasTransport(3));
                    }
                }
                if (networkInfo != null) {
                    arrayList.add(networkInfo);
                }
            }
            outcome = new Pair2(activeHandle, arrayList);
        } catch (Throwable error) {
            // Any Throwable, including the NullPointerException from a null network array, is
            // wrapped as a failure, and that failure turns into the empty snapshot below.
            outcome = ResultKt.createFailure(error);
        }
        return (Pair2) (FailureCheck.exceptionOf(outcome) != null ? emptySnapshot : outcome);
    }
}
