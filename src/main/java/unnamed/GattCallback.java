package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;

/**
 * The GATT events of one GattController: once connected it discovers the services and takes the
 * first characteristic that notifies (or indicates) and the first that takes writes, subscribes to
 * the first and opens the controller's ready latch. Notifications go to the controller, each write
 * completion sends the next queued chunk, and a lost link fails the setup or, once up, the session.
 */
public final class GattCallback extends BluetoothGattCallback {
    /** The Client Characteristic Configuration descriptor that turns notifications on. */
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final GattController controller;

    public GattCallback(GattController controller) {
        this.controller = controller;
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            if (!gatt.discoverServices()) controller.fail(new IllegalStateException("GATT service discovery did not start"));
            return;
        }
        if (newState != BluetoothProfile.STATE_DISCONNECTED) return;
        IllegalStateException lost = new IllegalStateException("GATT link lost (status " + status + ")");
        if (controller.readyLatch.getCount() > 0) {
            controller.fail(lost);
        } else {
            ResourceCallback onError = controller.onWrite;
            if (onError != null) onError.invoke(lost);
        }
    }

    @Override
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattCharacteristic notify = null;
        BluetoothGattCharacteristic write = null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                if (notify == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) notify = characteristic;
                if (write == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) write = characteristic;
            }
        }
        if (status != BluetoothGatt.GATT_SUCCESS || notify == null || write == null) {
            controller.fail(new IllegalStateException("No serial characteristics on the device (status " + status + ")"));
            return;
        }
        controller.notifyCharacteristic = notify;
        controller.writeCharacteristic = write;
        gatt.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
        if (config != null) {
            config.setValue((notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            gatt.writeDescriptor(config);
        }
        controller.readyLatch.countDown();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        controller.deliverNotification(value);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        controller.deliverNotification(characteristic.getValue());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        synchronized (controller.writeQueue) {
            controller.writing = false;
            controller.drainWriteQueue((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0);
        }
    }
}
