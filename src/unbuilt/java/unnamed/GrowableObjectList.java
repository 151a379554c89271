/*
 * Backs a random-access list with an Object array in which only the first size slots hold
 * elements, so size never exceeds the array length. Every mutating method first calls
 * ensureIsMutable, and every successful mutation increments modCount. Growth goes through
 * HashCombiner.growCapacity, except that ensureCapacity starts an empty array at no fewer than 10
 * slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends MutableListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared instance over the zero-length array, built with false where mutableCopyWithCapacity
     * passes true.
     */
    public static final GrowableObjectList EMPTY = new GrowableObjectList(EMPTY_ARRAY, 0, false);

    public Object[] array;
    public int size;

    public GrowableObjectList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // Valid insertion points run from 0 to size inclusive, so index size appends. Example:
        // size 3 in a full array of length 3, add(1, x) allocates a larger array, copies slot 0,
        // copies slots 1 and 2 into 2 and 3, leaving slot 1 for x, and size becomes 4.
        if (i >= 0 && i <= this.size) {
            Object[] objArr = this.array;
            if (this.size < objArr.length) {
                // With room left, the tail shifts right by one in place.
                System.arraycopy(objArr, i, objArr, i + 1, this.size - i);
            } else {
                Object[] objArr2 = new Object[HashCombiner.growCapacity(objArr.length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, objArr2, 0, i);
                System.arraycopy(this.array, i, objArr2, i + 1, this.size - i);
                this.array = objArr2;
            }
            this.array[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        // Any other index is reported with the index and the current size.
        StringBuilder builder = Strings.startBuilder(i, "Index:", ", Size:");
        Preconditions.throwIndexOutOfBounds(this.size, builder);
    }

    @Override
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.array;
        // Only a full array is replaced before the append.
        if (i == objArr.length) {
            int length = objArr.length;
            Object[] objArr2 = Arrays.copyOf(this.array, HashCombiner.growCapacity(length, 3, 2, 1, 10));
            this.array = objArr2;
            objArr = objArr2;
        }
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = obj;
        this.modCount++;
        return true;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.array;
        if (i <= objArr.length) {
            return;
        }
        // A zero-length array jumps straight to max(i, 10): a request for 4 gets 10 slots, one for
        // 25 gets 25.
        if (objArr.length == 0) {
            this.array = new Object[Math.max(i, 10)];
            return;
        }
        int length = this.array.length;
        // Otherwise the length grows stepwise until it reaches i, and the contents are copied once
        // at the end.
        while (length < i) {
            length = HashCombiner.growCapacity(length, 3, 2, 1, 10);
        }
        this.array = Arrays.copyOf(this.array, length);
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder builder = Strings.startBuilder(i, "Index:", ", Size:");
        Preconditions.throwIndexOutOfBounds(this.size, builder);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // The capacity must be at least size, otherwise
        // SignatureKeyDispatcher.throwIllegalArgument is called. Capacity 0, possible only when
        // size is 0, reuses EMPTY_ARRAY; any other capacity gets a copy whose slots past size are
        // null-padded by Arrays.copyOf.
        if (i >= this.size) {
            Object[] copyOf;
            if (i == 0) {
                copyOf = EMPTY_ARRAY;
            } else {
                copyOf = Arrays.copyOf(this.array, i);
            }
            return new GrowableObjectList(copyOf, this.size, true);
        }
        SignatureKeyDispatcher.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; any other removal moves the tail left by one.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
