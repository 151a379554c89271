/*
 * Declares the BLE radio operations as suspending calls. Each takes a Continuation and returns an
 * Object, and together they cover advertising, scanning, and connecting to or disconnecting from a
 * peer by address. Getters expose the incoming, discovered and lost peer streams, alongside a
 * running flag and shutdown.
 */
package network.reticulum.interfaces.ble;

import kotlin.coroutines.Continuation;
import unnamed.Marker;
import unnamed.UnitHolder;

public interface BLEDriver {

    String getLocalAddress();

    Object startAdvertising(Continuation continuation);

    Object stopAdvertising(Continuation continuation);

    Object startScanning(Continuation continuation);

    Object stopScanning(Continuation continuation);

    // Default implementation does nothing.
    static Object setScanLowPower$suspendImpl(BLEDriver driver, boolean lowPower, Continuation continuation) {
        return UnitHolder.INSTANCE;
    }

    default Object setScanLowPower(boolean lowPower, Continuation continuation) {
        return setScanLowPower$suspendImpl(this, lowPower, continuation);
    }

    Object connect(String peerAddress, Continuation continuation);

    Object disconnect(String peerAddress, Continuation continuation);

    Marker getIncomingConnections();

    Marker getDiscoveredPeers();

    Marker getConnectionLost();

    boolean isRunning();

    void shutdown();

    final class DefaultImpls {}
}
