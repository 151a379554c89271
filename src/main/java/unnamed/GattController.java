/*
 * Owns a Bluetooth GATT link: it queues outgoing data as chunked characteristic writes, buffers
 * incoming notifications until they can be delivered, and records setup failure for waiting
 * threads. enqueueWrite splits a payload into chunkSize pieces and calls drainWriteQueue, which
 * keeps at most one write in flight through the writing flag. deliverNotification passes data to
 * onNotification only once connected, and otherwise queues it. fail stores an error and opens
 * readyLatch. close is idempotent and detaches gatt before disconnecting.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;

public final class GattController {
   public volatile BluetoothGatt gatt;
   public volatile BluetoothGattCharacteristic notifyCharacteristic;
   public volatile BluetoothGattCharacteristic writeCharacteristic;
   /**
    * Only fail counts this down here; a released waiter then reads error.
    */
   public final CountDownLatch readyLatch = new CountDownLatch(1);
   public volatile IllegalStateException error;
   public volatile boolean connected;
   public volatile boolean closed;
   public final Context context;
   public final GattCallback callback;
   /**
    * Maximum bytes per queued write; enqueueWrite splits payloads by this value.
    */
   public volatile int chunkSize = 20;
   public final ArrayDeque pendingNotifications = new ArrayDeque<>();
   public volatile ResourceCallback onNotification;
   public volatile ResourceCallback onWrite;
   public final ArrayDeque writeQueue = new ArrayDeque<>();
   public boolean writing;
   public volatile String description;

   public GattController(Context context, Config config) {
      this.context = context;
      this.callback = new GattCallback(this);
   }

   public final void close() {
      if(!this.closed) {
         this.closed = true;
         BluetoothGatt gatt = this.gatt;
         // gatt is cleared before disconnect and close, so drainWriteQueue sees null and starts no
         // more writes; errors from either call are swallowed.
         this.gatt = null;
         if(gatt != null) {
            try {
               gatt.disconnect();
            } catch (Throwable e) {
            }
         }

         if(gatt != null) {
            try {
               gatt.close();
            } catch (Throwable e) {
            }
         }

      }
   }

   /** Releases the link when its session ends: the same as close(). */
   public final void release() {
      this.close();
   }

   public final void deliverNotification(byte[] data) {
      synchronized(this.pendingNotifications) {
         ResourceCallback callback = this.onNotification;
         // Data that arrives before the link is connected or before a listener is set is kept in
         // pendingNotifications instead of being dropped.
         if(this.connected && callback != null) {
            callback.invoke(data);
         } else {
            this.pendingNotifications.add(data);
         }
      }
   }

   public final void fail(IllegalStateException error) {
      // error is set before the latch opens, so a thread released from await already sees it.
      this.error = error;
      this.readyLatch.countDown();
   }

   public final void drainWriteQueue(boolean withoutResponse) {
      if(!this.writing) {
         BluetoothGatt gatt = this.gatt;
         if(gatt != null) {
            BluetoothGattCharacteristic characteristic = this.writeCharacteristic;
            if(characteristic != null) {
               // The chunk leaves the queue before its write starts, so a chunk whose write fails
               // to start is dropped, not retried.
               byte[] chunk = (byte[])this.writeQueue.poll();
               if(chunk != null) {
                  this.writing = true;
                  int writeType;
                  if(!withoutResponse) {
                     // 2 and 1 are the BluetoothGattCharacteristic write types WRITE_TYPE_DEFAULT,
                     // which waits for a response, and WRITE_TYPE_NO_RESPONSE.
                     writeType = 2;
                  } else {
                     writeType = 1;
                  }

                  characteristic.setWriteType(writeType);
                  characteristic.setValue(chunk);
                  boolean started;
                  try {
                     started = gatt.writeCharacteristic(characteristic);
                  } catch (Throwable e) {
                     started = false;
                  }

                  // A refused write clears writing and moves on to the next chunk; after a started
                  // write, writing stays set, so further calls return at once.
                  if(!started) {
                     this.writing = false;
                     if(!this.writeQueue.isEmpty()) {
                        this.drainWriteQueue(withoutResponse);
                     }
                  }
               }
            }
         }
      }

   }

   public final void enqueueWrite(byte[] data) {
      if(!this.closed && data.length != 0) {
         BluetoothGattCharacteristic characteristic = this.writeCharacteristic;
         if(characteristic != null) {
            // Property bit 0x4: the characteristic supports writes without response.
            boolean withoutResponse = (characteristic.getProperties() & 4) != 0;

            synchronized(this.writeQueue) {
               int offset = 0;

               while(offset < data.length) {
                  // For 45 bytes and a chunkSize of 20, this queues [0,20), [20,40) and [40,45).
                  int end = Math.min(this.chunkSize + offset, data.length);
                  this.writeQueue.add(ByteArrays.copyOfRange(data, offset, end));
                  offset = end;
               }

               // Chunks are added under the queue lock, so one payload's chunks stay together, and
               // the first write starts under the same lock.
               this.drainWriteQueue(withoutResponse);
            }
         }
      }
   }
}
