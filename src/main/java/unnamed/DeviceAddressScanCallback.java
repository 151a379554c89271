/*
 * Hands a scanned Bluetooth device to a waiting thread through a shared AtomicReference and
 * CountDownLatch, both supplied by the creator.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/*
 * Stores the scanned device whose address matches the target address and releases the latch.
 */
public final class DeviceAddressScanCallback extends ScanCallback {
  public final String targetAddress;
  public final AtomicReference foundDevice;
  public final CountDownLatch latch;

  public DeviceAddressScanCallback(String targetAddress, AtomicReference foundDevice, CountDownLatch latch) {
    super();
    this.targetAddress = targetAddress;
    this.foundDevice = foundDevice;
    this.latch = latch;
  }

  @Override
  public final void onScanResult(int callbackType, ScanResult result) {
    if (HexParser.matches(result.getDevice().getAddress(), targetAddress)) {
      // Setting the reference before countDown means the device is stored by the time the latch
      // can open; later matches overwrite it.
      foundDevice.set(result.getDevice());
      this.latch.countDown();
    }
  }
}
