/*
 * Set adapter over one OpenAddressingSet; both fields refer to the same instance, so reads and
 * writes use one table. Most calls delegate directly. addAll and removeAll instead compare
 * elementCount before and after to report a change. removeAll also probes the table's metadata
 * inline instead of calling remove for each element.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ObjectSetView implements MutableMapView, Set, EntryMarker {

  public final OpenAddressingSet set;
  public final OpenAddressingSet mutableSet;

  public ObjectSetView(OpenAddressingSet set) {
    this.set = set;
    this.mutableSet = set;
  }

  @Override
  public final boolean add(Object element) {
    return mutableSet.add(element);
  }

  /**
   * Inserts each element and returns true only if the count changed, so adding only elements
   * already present returns false.
   */
  @Override
  public final boolean addAll(Collection elements) {
    Iterable iterable = (Iterable) elements;
    OpenAddressingSet target = this.mutableSet;
    int previousCount = target.elementCount;
    for (Object element : iterable) {
      target.insert(element);
    }
    return previousCount != target.elementCount;
  }

  @Override
  public final void clear() {
    mutableSet.clear();
  }

  @Override
  public final boolean contains(Object element) {
    return set.contains(element);
  }

  @Override
  public final boolean containsAll(Collection elements) {
    Iterator iterator = elements.iterator();
    while (iterator.hasNext()) {
      if (!set.contains(iterator.next())) {
        return false;
      }
    }

    return true;
  }

  /**
   * Equal only to another ObjectSetView with equal backing sets, not to other Set types.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class otherClass = other.getClass();
      if (ObjectSetView.class == otherClass) {
        ObjectSetView view = (ObjectSetView) other;
        return set.equals(view.set);
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return set.hashCode();
  }

  @Override
  public final boolean isEmpty() {
    return set.elementCount == 0;
  }

  @Override
  public final Iterator iterator() {
    return new ObjectSetIterator(this);
  }

  @Override
  public final boolean remove(Object element) {
    return mutableSet.remove(element);
  }

  @Override
  public final boolean removeAll(Collection elements) {
    Iterable iterable = (Iterable) elements;
    OpenAddressingSet target = this.mutableSet;
    int previousCount = target.elementCount;
    Iterator iterator = iterable.iterator();
    // Probes the open-addressing table group by group for each element and removes a match.
    outer: while (true) {
      boolean hasNext = iterator.hasNext();
      int probeOffset = 0;
      if (!hasNext) {
        break;
      }
      Object element = iterator.next();
      // Scrambles the hash with a constant multiply and XORs in its left-shifted copy. The low 7
      // bits become the tag kept in metadata, and the bits above them pick the first slot to
      // probe.
      int hash = (element != null ? element.hashCode() : 0) * -862048943;
      int spread = hash ^ hash << 16;
      int lowBits = spread & 0x7f;
      // capacity serves as the index mask, so probe indexes wrap within the table.
      int mask = target.capacity;
      int probeIndex = spread >>> 7 & mask;
      while (true) {
        long[] metadata = target.metadata;
        int word = probeIndex >> 3;
        int shift = (probeIndex & 7) << 3;
        long low = metadata[word] >>> shift;
        // Reads the 8 metadata bytes that start at probeIndex, which may span two longs. When
        // shift is 0 the mask term is 0, so the second word is dropped; a 64-bit shift in Java
        // would leave it unchanged.
        long group = metadata[word + 1] << 64 - shift & -(long) shift >> 63 | low;
        // XOR with the tag repeated in every byte zeroes each matching byte. The next line flags
        // each zero byte by its high bit. Example: tag 0x05 against a metadata byte 0x05 gives
        // 0x00, which becomes a candidate.
        long matches = lowBits * 72340172838076673L ^ group;
        long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
        while (true) {
          int index;
          if (candidates != 0L) {
            // The lowest flagged byte gives the slot offset within the group. If the element there
            // is not equal, that flag is cleared and the next candidate is tried.
            index = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & mask;
            if (!Objects2.areEqual(target.elements[index], element)) {
              candidates &= candidates - 1L;
              continue;
            }
          } else {
            // With no candidates left, a byte with its high bit set and bit 1 clear means the
            // search can end with no match. Otherwise the probe moves on by strides that grow by
            // 8: 8, 16, 24 and so on.
            if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
              probeOffset += 8;
              probeIndex = probeIndex + probeOffset & mask;
              break;
            }
            index = -1;
          }
          // index -1 means the element is absent. Otherwise removeElementAt drops the found slot,
          // and the outer loop takes the next element.
          if (index >= 0) {
            target.removeElementAt(index);
          }
          continue outer;
        }
      }
    }
    // True only if at least one element was removed.
    return previousCount != target.elementCount;
  }

  @Override
  public final boolean retainAll(Collection elements) {
    return mutableSet.retainAll(elements);
  }

  @Override
  public final int size() {
    return set.elementCount;
  }

  @Override
  public final Object[] toArray() {
    return ArrayUtils.toArrayOf(this);
  }

  @Override
  public final Object[] toArray(Object[] array) {
    return ArrayUtils.toArrayInto(this, array);
  }

  @Override
  public final String toString() {
    return this.set.toString();
  }
}
