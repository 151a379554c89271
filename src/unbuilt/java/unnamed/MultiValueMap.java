/*
 * Lets one CacheMap key hold several values: a slot holds either a single object or a
 * ComposeViewList of them. put turns a single value into a two-element list on the second insert
 * for a key. removeLast and removeIf shrink lists, write a lone survivor back as a plain value and
 * remove the key once nothing is left. copy flattens every slot into one list. The static methods
 * work on any CacheMap passed in; an instance only wraps one map for equality, hashing and
 * printing.
 */
package unnamed;

public final class MultiValueMap {
    public final CacheMap map;

    public MultiValueMap(CacheMap cacheMap) {
        this.map = cacheMap;
    }

    public static final void put(CacheMap cacheMap, Object obj, Object obj2) {
        // A negative index means the key is absent and encodes the insertion slot as its bitwise
        // complement.
        int indexOf = cacheMap.indexOf(obj);
        Object obj3;
        Object obj4 = obj2;
        boolean z = false;
        if (indexOf < 0) {
            z = true;
            obj3 = null;
        } else {
            obj3 = cacheMap.values[indexOf];
        }
        boolean z2 = z;
        if (obj3 != null) {
            // An existing list is appended to in place. A single value becomes a new list holding
            // the old value and then the new one, which keeps insertion order.
            if (obj3 instanceof ComposeViewList) {
                ComposeViewList composeViewList = (ComposeViewList) obj3;
                composeViewList.add(obj2);
                obj4 = composeViewList;
            } else {
                Object[] emptyArray = IndexRangeChecks.EMPTY_ARRAY;
                ComposeViewList composeViewList2 = new ComposeViewList(2);
                composeViewList2.add(obj3);
                composeViewList2.add(obj2);
                obj4 = composeViewList2;
            }
        }
        if (z2) {
            // Example: indexOf returning -6 gives slot ~(-6) = 5 for the new key and value.
            int i = ~indexOf;
            cacheMap.keys[i] = obj;
            cacheMap.values[i] = obj4;
            return;
        }
        cacheMap.values[indexOf] = obj4;
    }

    public static final Object removeLast(CacheMap cacheMap, ResultHolder resultHolder) {
        Object obj = cacheMap.get(resultHolder);
        if (obj == null) {
            return null;
        }
        // A single value is the key's last value, so the key is removed along with it.
        if (!(obj instanceof ComposeViewList)) {
            cacheMap.remove(resultHolder);
            return obj;
        }
        ComposeViewList composeViewList = (ComposeViewList) obj;
        // An empty list under a key is logged and yields null, and the entry is left as it is.
        if (composeViewList.isEmpty()) {
            ErrorLog.log("List is empty.");
            return null;
        }
        int last = composeViewList.size - 1;
        Object obj2 = composeViewList.get(last);
        composeViewList.removeAt(last);
        obj2.getClass();
        if (composeViewList.isEmpty()) {
            cacheMap.remove(resultHolder);
        }
        // A one-element list is collapsed to its element, so a key holds a list only while it has
        // two or more values.
        if (composeViewList.size == 1) {
            cacheMap.set(resultHolder, composeViewList.single());
        }
        return obj2;
    }

    public static final void removeIf(CacheMap cacheMap, ResultHolder resultHolder, EmitContinuation44 emitContinuation44) {
        Object obj = cacheMap.get(resultHolder);
        if (obj == null) {
            return;
        }
        if (!(obj instanceof ComposeViewList)) {
            if (((Boolean) emitContinuation44.invoke(obj)).booleanValue()) {
                cacheMap.remove(resultHolder);
                return;
            }
            return;
        }
        ComposeViewList composeViewList = (ComposeViewList) obj;
        int i = composeViewList.size;
        Object[] objArr = composeViewList.elements;
        int i2 = 0;
        // Compacts the list in place. Each element is first copied left over the slots freed so
        // far, then tested; a match widens the gap, so the next kept element overwrites it.
        // Example: for [a, b, c] with b dropped, a stays at 0 and c moves to 1, and the tail slot
        // is nulled below.
        IndexSpan span = MathUtils.range(0, i);
        int i3 = span.first;
        int end = span.last;
        if (i3 <= end) {
            while (true) {
                objArr[i3 - i2] = objArr[i3];
                if (((Boolean) emitContinuation44.invoke(objArr[i3])).booleanValue()) {
                    i2++;
                }
                if (i3 == end) {
                    break;
                }
                i3++;
            }
        }
        // Nulls the vacated tail slots so removed elements are no longer referenced, then shrinks
        // size by the number removed.
        ByteArrays.fill(objArr, i - i2, i, (Object) null);
        composeViewList.size -= i2;
        if (composeViewList.isEmpty()) {
            cacheMap.remove(resultHolder);
        }
        if (composeViewList.size == 1) {
            cacheMap.set(resultHolder, composeViewList.single());
        }
    }

    public static final ComposeViewList copy(CacheMap cacheMap) {
        // An empty map returns the shared empty list rather than a new one, so the result is not
        // always a fresh list.
        if (cacheMap.isEmpty()) {
            return IndexRangeChecks.EMPTY_LIST;
        }
        ComposeViewList composeViewList = new ComposeViewList();
        Object[] objArr = cacheMap.values;
        long[] jArr = cacheMap.metadata;
        int length = jArr.length - 2;
        // walk the metadata words; a byte below 0x80 marks an occupied slot
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Visits 8 bytes per word, but only 7 on the last word: when i equals length,
                    // ~(i - length) is -1 and the shift gives 1. Example: with 3 metadata words,
                    // length is 1, so word 0 visits 8 bytes and word 1 visits 7, and then the loop
                    // breaks.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            // Each metadata byte maps to a slot at the word index times 8 plus the
                            // byte position.
                            int i4 = (i << 3) + i3;
                            Object obj = objArr[i4];
                            // List values are spread into the result; single values are added as
                            // they are.
                            if (obj instanceof ComposeViewList) {
                                composeViewList.addAll((ComposeViewList) obj);
                            } else {
                                obj.getClass();
                                composeViewList.add(obj);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return composeViewList;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MultiValueMap) {
            if (this.map.equals(((MultiValueMap) obj).map)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
