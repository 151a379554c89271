/*
 * One class filling several roles, chosen by the constructor through the type stored in delegate:
 * an Applier wrapper that shifts indices, an OffsetMapping wrapper that checks mapped positions, a
 * Tracker that forwards frame queries to a Dispatcher, and a reader of bits from a byte array.
 * offset and count are the shared state, and each role reads them differently. Every method casts
 * delegate to the type it needs, so it may be called only on an instance built with that type;
 * otherwise the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;

public final class OffsetApplier implements Applier, OffsetMapping, Tracker
{
    public final Object delegate;
    /**
     * For the Applier role, the shift added to indices while count is 0; for the bit reader, the
     * index of the current byte.
     */
    public int offset;
    /**
     * For the Applier role, the number of d calls not yet matched by k; for the bit reader, the
     * bits already used in the current byte, from 0 to 7 between reads.
     */
    public int count;
    
    public OffsetApplier(final int offset, final int count, final Prioritized prioritized) {
        this.offset = offset;
        this.count = count;
        this.delegate = new Dispatcher(new DelayedEasingSpec(offset, count, prioritized));
    }
    
    @Override
    public final void b(final int index, final Object o) {
        int shift;
        if (this.count == 0) {
            // The offset applies only while count is 0: for example, offset 3 turns b(2, x) into
            // b(5, x), but after one d the same call passes 2 through unchanged.
            shift = this.offset;
        }
        else {
            shift = 0;
        }
        ((Applier)this.delegate).b(shift + index, o);
    }
    
    @Override
    public final void d(final Object o) {
        ++this.count;
        ((Applier)this.delegate).d(o);
    }
    
    @Override
    public final void e() {
        ((Applier)this.delegate).e();
    }
    
    @Override
    public final void f(final int from, final int to, final int size) {
        int shift;
        if (this.count == 0) {
            shift = this.offset;
        }
        else {
            shift = 0;
        }
        ((Applier)this.delegate).f(from + shift, to + shift, size);
    }
    
    @Override
    public final void g(final Object o, final Function2 desktopToolHandler) {
        ((Applier)this.delegate).g(o, desktopToolHandler);
    }
    
    @Override
    public final void h(final int index, final int size) {
        int shift;
        if (this.count == 0) {
            shift = this.offset;
        }
        else {
            shift = 0;
        }
        ((Applier)this.delegate).h(index + shift, size);
    }
    
    @Override
    public final Frame frameAt(final long time, final Frame frame, final Frame frame2, final Frame frame3) {
        return ((Dispatcher)this.delegate).frameAt(time, frame, frame2, frame3);
    }
    
    @Override
    public final int mapForward(final int position) {
        final int mapped = ((OffsetMapping)this.delegate).mapForward(position);
        // Only positions from 0 to count are checked against offset; positions outside that range
        // pass through unchecked.
        if (position >= 0 && position <= this.count) {
            Checks2.checkForward(mapped, this.offset, position);
        }
        return mapped;
    }
    
    @Override
    public final void k() {
        if (this.count <= 0) {
            // A k with no preceding d is reported as an internal error.
            ComposeInternalsKt.throwInternalError("OffsetApplier up called with no corresponding down");
        }
        --this.count;
        ((Applier)this.delegate).k();
    }
    
    @Override
    public final void l(final int index, final Object o) {
        int shift;
        if (this.count == 0) {
            shift = this.offset;
        }
        else {
            shift = 0;
        }
        ((Applier)this.delegate).l(shift + index, o);
    }
    
    @Override
    public final Object n() {
        return ((Applier)this.delegate).n();
    }
    
    @Override
    public final int getCount() {
        return this.count;
    }
    
    @Override
    public final int getOffset() {
        return this.offset;
    }
    
    @Override
    public final Frame frameDeltaAt(final long time, final Frame frame, final Frame frame2, final Frame frame3) {
        return ((Dispatcher)this.delegate).frameDeltaAt(time, frame, frame2, frame3);
    }
    
    @Override
    public final int mapBackward(final int position) {
        final int mapped = ((OffsetMapping)this.delegate).mapBackward(position);
        // Here the checked range is 0 to offset and the check receives count, mirroring
        // mapForward.
        if (position >= 0 && position <= this.offset) {
            Checks2.checkBackward(mapped, this.count, position);
        }
        return mapped;
    }
    
    public final int totalBits() {
        // Bits still unread: for example, a 4-byte array at offset 1 with count 3 has (4 − 1) × 8
        // − 3 = 21.
        return (((byte[])this.delegate).length - this.offset) * 8 - this.count;
    }
    
    // Reads up to 32 bits, most significant first; offset is the byte index and count the bits already used in it.
    public final int readBits(int bitCount) {
        final byte[] array = (byte[])this.delegate;
        // Requests outside 1 to 32, or beyond the remaining bits, are rejected before any state
        // changes.
        if (bitCount < 1 || bitCount > 32 || bitCount > this.totalBits()) {
            Preconditions.throwIllegalArgumentMessage(String.valueOf(bitCount));
            return 0;
        }
        int result = 0;
        if (this.count > 0) {
            final int bitsLeftInByte = 8 - this.count;
            final int min = Math.min(bitCount, bitsLeftInByte);
            // Takes min bits just below those already used: with count 3 and bitCount 2 the mask
            // is 3 << 3, which selects the fourth and fifth bits from the top, and the result is
            // shifted down by 3. The 255-based mask also discards the byte's sign extension.
            result = (((255 >> 8 - min << bitsLeftInByte - min & array[this.offset]) >> bitsLeftInByte - min) | 0);
            bitCount -= min;
            this.count += min;
            // Finishing a byte moves on to the next one, so if bits remain, the loop below starts
            // on a byte boundary.
            if (this.count == 8) {
                this.count = 0;
                ++this.offset;
            }
        }
        if (bitCount <= 0) {
            return result;
        }
        int value = result;
        int remaining = bitCount;
        // Whole bytes are appended below the bits gathered so far; a 32-bit read can fill the sign
        // bit and return a negative int.
        while (remaining >= 8) {
            final int offset = this.offset;
            final int nextByte = array[offset] & 0xFF;
            ++this.offset;
            value = (nextByte | value << 8);
            remaining -= 8;
        }
        if (remaining > 0) {
            final int shift = 8 - remaining;
            final int position = this.offset;
            final int lastByte = array[position] & 0xFF;
            // The top remaining bits of the next byte are appended; offset stays on that byte and
            // count records how many of its bits are used.
            value = (((lastByte >> shift << shift & 0xFF) >> shift) | value << remaining);
            this.count += remaining;
        }
        return value;
    }
    
    public OffsetApplier(final OffsetMapping anchored, final int offset, final int count) {
        this.delegate = anchored;
        this.offset = offset;
        this.count = count;
    }
    
    public OffsetApplier(final Applier applier, final int offset) {
        this.delegate = applier;
        this.offset = offset;
    }
    
    public OffsetApplier(final int offset, final int count, final ValueProducer valueProducer) {
        this.offset = offset;
        this.count = count;
        this.delegate = valueProducer;
    }
    
    public OffsetApplier() {
        this.delegate = new OffsetApplier[256];
        this.offset = 0;
        this.count = 0;
    }
    
    public OffsetApplier(final int offset, final int bits) {
        this.delegate = null;
        this.offset = offset;
        // Keeps the bit count modulo 8, with an exact multiple of 8 mapped to 8; for example, 13
        // gives 5 and 16 gives 8.
        int bitsInLastByte = bits & 0x7;
        if (bitsInLastByte == 0) {
            bitsInLastByte = 8;
        }
        this.count = bitsInLastByte;
    }
    
    public OffsetApplier(final byte[] delegate) {
        this.delegate = delegate;
    }
}
