/*
 * Stores a list of ints as a singly linked chain of leaves, each tracking its own count and
 * maximum. seek turns a list index into a leaf and an offset by walking the chain from the nearest
 * cached position before that index. It leaves the answer in currentLeaf and offsetInLeaf, which
 * insert, get and set then read. insert shifts values within one leaf and splits the leaf once it
 * passes BLOCK_SIZE. set keeps the leaf maximum current. insert and set increase modCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

public final class IntRope {
   public int offsetInLeaf;
   public IntLeaf currentLeaf;
   public int lastIndex;
   public int lastValue;
   public final ReentrantLock lock = new ReentrantLock();
   public final ArrayList leafPool = new ArrayList();
   /**
    * A leaf holding more than 1000 values after an insert is split.
    */
   public final short BLOCK_SIZE;
   public int size;
   public int modCount;
   public IntLeaf rootLeaf;
   /**
    * Each ConnectionSlot entry pairs the list index of a leaf's first value (attempts) with that
    * leaf (connection). seek keeps at most 8 entries.
    */
   public final RangeRemovableList cache;

   public IntRope() {
      this.BLOCK_SIZE = 1000;
      this.size = 0;
      this.modCount = 0;
      this.rootLeaf = new IntLeaf(this);
      this.cache = new RangeRemovableList(10);
   }

   public void insert(int index, int value) {
      if (index < 0 || index > this.size) {
         throw new ArrayIndexOutOfBoundsException("index = " + index + ", length = " + this.size);
      }

      this.seek(index);

      // cached positions at or after the insertion point are now stale
      for(int i = 0; i < this.cache.size(); ++i) {
         if (((ConnectionSlot)this.cache.get(i)).attempts >= index) {
            this.cache.remove(i);
            --i;
         }
      }

      IntLeaf leaf = this.currentLeaf;
      int offset = this.offsetInLeaf;

      // An offset equal to used is kept, so an insert at a leaf's end appends to that leaf rather
      // than to the next one.
      while(offset > leaf.used && leaf.next != null) {
         offset -= leaf.used;
         leaf = leaf.next;
      }

      int[] values = leaf.values;
      // Shifts the values from offset up one place. The leaf array needs room for BLOCK_SIZE + 1
      // values, because the split happens only after this insert.
      System.arraycopy(values, offset, values, offset + 1, leaf.used - offset);
      values[offset] = value;
      int used = ++leaf.used;
      if (value > leaf.max) {
         leaf.max = value;
      }

      ++this.size;
      if (used > this.BLOCK_SIZE) {
         // split the overfull leaf, moving its last quarter into a new leaf
         IntLeaf next = leaf.next;
         IntRope rope = leaf.owner;
         ArrayList pool = rope.leafPool;
         IntLeaf split;
         if (pool.isEmpty()) {
            split = new IntLeaf(rope);
         } else {
            split = (IntLeaf)pool.remove(pool.size() - 1);
         }

         // Example: with BLOCK_SIZE 1000 and 1001 values, keep is 750, so 251 values move to the
         // new leaf. That leaf is taken from leafPool when the pool has one.
         int keep = rope.BLOCK_SIZE * 3 / 4;
         System.arraycopy(values, keep, split.values, 0, leaf.used - keep);
         split.used = leaf.used - keep;
         leaf.used = keep;
         leaf.next = split;
         split.next = next;
         // Both maxima are rescanned, because the moved values may include the old maximum.
         leaf.max = 0;

         for(int i = 0; i < leaf.used; ++i) {
            leaf.max = Math.max(leaf.max, values[i]);
         }

         split.max = 0;

         for(int i = 0; i < split.used; ++i) {
            split.max = Math.max(split.max, split.values[i]);
         }
      }

      ++this.modCount;
   }

   public void seek(int index) {
      IntLeaf node = this.rootLeaf;
      int off = index;
      int level = 0;
      int nearestIdx = -1;

      int i;
      for(i = 0; i < this.cache.size(); ++i) {
         ConnectionSlot cached = (ConnectionSlot)this.cache.get(i);
         // Only entries that start strictly before the index can be used. The nearest one wins and
         // is swapped to the front, so the trim of the last entry below does not drop it.
         if (cached.attempts < index) {
            int delta = index - cached.attempts;
            if (delta < off) {
               off = delta;
               node = cached.connection;
               nearestIdx = i;
            }
         }
      }

      if (nearestIdx != -1) {
         Collections.swap(this.cache, 0, nearestIdx);
      }

      while(off >= node.used && node.next != null) {
         off -= node.used;
         node = node.next;
         ++level;
      }

      // Only positions reached after walking 30 or more leaves are cached, so short walks add no
      // entries.
      if (level >= 30) {
         ConnectionSlot cached = new ConnectionSlot();
         cached.attempts = index - off;
         cached.connection = node;
         this.cache.add(cached);
      }

      // A call adds at most one entry, so removing one entry keeps the cache at 8 or fewer.
      if (this.cache.size() > 8) {
         this.cache.remove(this.cache.size() - 1);
      }

      this.offsetInLeaf = off;
      this.currentLeaf = node;
   }

   public int get(int index) {
      if (index < 0 || index >= this.size) {
         throw new ArrayIndexOutOfBoundsException("index = " + index + ", length = " + this.size);
      } else {
         this.seek(index);
         IntLeaf leaf = this.currentLeaf;
         int offset = this.offsetInLeaf;
         return leaf.values[offset];
      }
   }

   public void set(int index, int value) {
      if (index >= 0 && index < this.size) {
         this.seek(index);
         IntLeaf node = this.currentLeaf;
         int offset = this.offsetInLeaf;
         int previous = node.values[offset];
         node.values[offset] = value;
         // If the overwritten value was the maximum and the new one is smaller, the whole leaf is
         // rescanned. Otherwise the maximum is only raised when needed. Example: max 9 replaced by
         // 4 triggers a rescan, while 3 replaced by 12 sets max to 12 directly.
         if (previous == node.max) {
            if (value >= previous) {
               node.max = value;
            } else {
               node.max = 0;

               for(int i = 0; i < node.used; ++i) {
                  node.max = Math.max(node.max, node.values[i]);
               }
            }
         } else if (value > node.max) {
            node.max = value;
         }

         ++this.modCount;
      } else {
         throw new ArrayIndexOutOfBoundsException("index = " + index + ", length = " + this.size);
      }
   }
}
