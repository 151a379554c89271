/*
 * Map from long keys to values, held as parallel arrays in ascending key order, with size counting
 * the slots in use. indexOfKey binary-searches the keys and relies on that order. put keeps the
 * order and returns a new map with the pair inserted and any null-valued slots dropped. It never
 * writes to the arrays of the map it is called on.
 */
package unnamed;

public final class LongSparseMap {
    public final int size;
    public final Object[] values;
    public final long[] keys;

    public LongSparseMap(int i, long[] jArr, Object[] objArr) {
        this.size = i;
        this.keys = jArr;
        this.values = objArr;
    }

    /**
     * Returns the matching index, or a negative value when the key is absent. With two or more
     * keys, a miss gives -(insertion point + 1). For example, with keys 10, 20, 30 and j = 25, the
     * search narrows to low 2 and high 1 and returns -3.
     */
    public final int indexOfKey(long j) {
        int i;
        int i2 = this.size - 1;
        if (i2 == -1) {
            return -1;
        }
        long[] jArr = this.keys;
        if (i2 != 0) {
            int i3 = 0;
            while (true) {
                if (i3 > i2) {
                    i = i3 + 1;
                    break;
                }
                i = (i3 + i2) >>> 1;
                long j2 = jArr[i] - j;
                if (j2 >= 0) {
                    if (j2 <= 0) {
                        return i;
                    }
                    i2 = i - 1;
                } else {
                    i3 = i + 1;
                }
            }
            return -i;
        }
        long j3 = jArr[0];
        if (j3 == j) {
            return 0;
        }
        return j3 > j ? -2 : -1;
    }

    /**
     * Sizes the new arrays for the live values plus one. It copies live pairs until it meets the
     * first larger key, places the new pair there, and then copies the rest. For example, keys 10
     * and 30 holding a and b, after put(x, 20), become 10, 20, 30. With no live values, the result
     * holds only the new pair.
     */
    public final LongSparseMap put(Object obj, long j) {
        Object[] objArr = this.values;
        int i = 0;
        for (Object obj2 : objArr) {
            if (obj2 != null) {
                i++;
            }
        }
        int i2 = i + 1;
        long[] jArr = new long[i2];
        Object[] objArr2 = new Object[i2];
        if (i2 <= 1) {
            jArr[0] = j;
            objArr2[0] = obj;
        } else {
            int i3 = 0;
            int i4 = 0;
            while (i4 < i2 && i3 < this.size) {
                long j2 = this.keys[i3];
                Object obj3 = objArr[i3];
                if (j2 > j) {
                    jArr[i4] = j;
                    objArr2[i4] = obj;
                    i4++;
                    break;
                }
                if (obj3 != null) {
                    jArr[i4] = j2;
                    objArr2[i4] = obj3;
                    i4++;
                }
                i3++;
            }
            // Reaching the end means no key was larger, so the new pair goes last, at index i, the
            // count of live values.
            if (i3 == this.size) {
                jArr[i] = j;
                objArr2[i] = obj;
            } else {
                while (i4 < i2) {
                    long j3 = this.keys[i3];
                    Object obj4 = objArr[i3];
                    if (obj4 != null) {
                        jArr[i4] = j3;
                        objArr2[i4] = obj4;
                        i4++;
                    }
                    i3++;
                }
            }
        }
        return new LongSparseMap(i2, jArr, objArr2);
    }
}
