/*
 * Turns each BLE scan result into an address-to-name entry in the sink. The name comes from the
 * advertised scan record when it has one, then from the device's own name, and last from the
 * hardware address.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

public final class BleScanCallback extends ScanCallback {
    public final MapHolder sink;

    public BleScanCallback(MapHolder sink) {
        this.sink = sink;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        // getClass() is used as a null check, so a null result throws here.
        result.getClass();
        BluetoothDevice device = result.getDevice();
        ScanRecord scanRecord = result.getScanRecord();
        String deviceName;
        if (scanRecord == null || (deviceName = scanRecord.getDeviceName()) == null) {
            Object name;
            // getName may throw. The failure is wrapped and then mapped to null, so the address
            // fallback below applies.
            try {
                name = device.getName();
            } catch (Throwable e) {
                name = new FailureResult(e);
            }
            if (name instanceof FailureResult) {
                name = null;
            }
            deviceName = (String) name;
            if (deviceName == null) {
                deviceName = device.getAddress();
            }
        }
        // The address is the key, so repeated results for one device all land on the same key.
        this.sink.put(device.getAddress(), deviceName);
    }
}
