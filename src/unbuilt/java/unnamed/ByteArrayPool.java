/*
 * Reuses large byte arrays keyed by exact length: recycle pushes a soft reference onto that
 * length's ring, and take pops the most recent one, falling back to a new array.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;

// Pools arrays of at least 32768 bytes; each size has a ring of 512 soft references.
public final class ByteArrayPool extends BufferPool {
    public final BucketMap buckets = new BucketMap();

    public ByteArrayPool() {
        new BucketMap();
    }

    @Override
    public final byte[] take(int i) {
        AbstractMap buckets = this.buckets;
        Object found = null;
        lookup: {
            // Requests below 32768 bytes skip the pool and get a fresh array.
            if (i >= 32768) {
                RingBucket ringBucket;
                synchronized (buckets) {
                    ringBucket = (RingBucket) buckets.get(i);
                }
                if (ringBucket != null) {
                    Object candidate;
                    do {
                        Object top;
                        synchronized (ringBucket) {
                            Object[] entries = ringBucket.entries;
                            int head = ringBucket.head;
                            top = entries[head];
                            entries[head] = null;
                            // The ring is used as a stack: the slot is read and cleared, then head
                            // steps back one, wrapping from 0 to 511 through the 0x1ff mask.
                            ringBucket.head = head - 1 & 0x1ff;
                        }
                        Reference reference = (Reference) top;
                        if (reference == null) {
                            // An empty slot ends the search, and a new array is made.
                            break lookup;
                        }
                        // A reference the collector has already cleared is dropped, and the next
                        // slot is tried.
                        candidate = reference.get();
                    } while (candidate == null);
                    found = candidate;
                }
            }
        }
        byte[] bArr = (byte[]) found;
        return bArr == null ? new byte[i] : bArr;
    }

    @Override
    public final void recycle(byte[] bArr) {
        AbstractMap buckets = this.buckets;
        int length = bArr.length;
        if (length < 32768) {
            return;
        }
        RingBucket ringBucket;
        synchronized (buckets) {
            ringBucket = (RingBucket) buckets.get(length);
            if (ringBucket == null) {
                ringBucket = new RingBucket();
                buckets.put(length, ringBucket);
            }
        }
        SoftReference reference = new SoftReference<>(bArr);
        synchronized (ringBucket) {
            // head steps forward before storing, so more than 512 pushes without a take overwrite
            // earlier entries. Arrays are stored with their contents intact, and take hands them
            // out without clearing them.
            int head = ringBucket.head = ringBucket.head + 1 & 0x1ff;
            ringBucket.entries[head] = reference;
        }
    }
}
