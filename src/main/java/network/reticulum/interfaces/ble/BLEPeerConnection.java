/*
 * Models one connected BLE peer: fragments arrive through the receivedFragments flow and leave
 * through sendFragment, while identity bytes and remote RSSI are read or written as suspending
 * calls taking a Continuation.
 */
package network.reticulum.interfaces.ble;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import unnamed.Marker;

public interface BLEPeerConnection {

    String getAddress();

    Flow<byte[]> getReceivedFragments();

    Object sendFragment(byte[] data, Continuation continuation);

    int getMtu();

    void close();

    Object readIdentity(Continuation<? super byte[]> continuation);

    Object writeIdentity(byte[] identity, Continuation continuation);

    Object readRemoteRssi(Continuation continuation);

    byte[] getIdentity();
}
