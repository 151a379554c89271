/*
 * Immutable list backed by one array whose length is the size; each change builds a new instance
 * and never alters an existing array. Growth past 32 elements by append or insert moves the
 * contents into a TrieVector, and appendAll past 32 hands the work to a VectorBuilder. Removals
 * that leave nothing return the shared EMPTY instance, and index checks run before any copying.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Persistent list held in a single array of at most 32 elements; operations
 * that would grow it further move the elements into a {@link TrieVector}.
 */
public final class PersistentVector extends ImmutableListBase {

    /**
     * Shared empty list returned whenever an operation leaves no elements, so empty results do not
     * allocate.
     */
    public static final PersistentVector EMPTY = new PersistentVector(new Object[0]);

    public final Object[] elements;

    public PersistentVector(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Appends [value]; a full array moves to a [TrieVector] with [value]
     * as the first element of its tail.
     */
    @Override
    public final ImmutableListBase append(Object value) {
        Object[] old = this.elements;
        if (old.length < 32) {
            Object[] next = Arrays.copyOf(old, old.length + 1);
            next[old.length] = value;
            return new PersistentVector(next);
        } else {
            Object[] tail = new Object[32];
            tail[0] = value;
            // The full 32-element array becomes the trie body and the size becomes 33: appending
            // to 32 elements yields a body of 32 plus a one-element tail.
            return new TrieVector(old, tail, old.length + 1, 0);
        }
    }

    /**
     * Inserts [value] at `index`, shifting the following elements right.
     *
     * Below 32 elements the array is rebuilt with the new element in place.
     * With a full array the last element spills over into the tail of a
     * [TrieVector].
     */
    @Override
    public final ImmutableListBase insert(int index, Object value) {
        Object[] old = this.elements;
        BodyFactory.checkPositionIndex(index, old.length);
        // Inserting at the end is an append, which also covers the full-array case.
        if (index == old.length) {
            return append(value);
        }
        if (old.length < 32) {
            Object[] next = new Object[old.length + 1];
            // The prefix old[0, index) keeps its positions; the next call shifts old[index, size)
            // to start at index + 1, leaving slot index free. E.g. inserting x at 1 into [a,b,c]
            // gives [a,x,b,c].
            ArrayHelpers.copyIntoWithDefaults(old, next, 0, index, 6);
            ArrayHelpers.copyInto(old, next, index + 1, index, old.length);
            next[index] = value;
            return new PersistentVector(next);
        }
        Object[] nextBody = Arrays.copyOf(old, old.length);
        // The full array keeps length 32: elements index..30 shift right by one, so old[31] is
        // pushed out and becomes the first tail element.
        ArrayHelpers.copyInto(old, nextBody, index + 1, index, old.length - 1);
        nextBody[index] = value;
        Object spillover = old[31];
        Object[] tail = new Object[32];
        tail[0] = spillover;
        return new TrieVector(nextBody, tail, old.length + 1, 0);
    }

    /**
     * Removes the element at `index`, shifting the suffix left by one.
     */
    @Override
    public final ImmutableListBase removeAt(int index) {
        Object[] old = this.elements;
        BodyFactory.checkElementIndex(index, old.length);
        if (old.length == 1) {
            return EMPTY;
        }
        Object[] next = Arrays.copyOf(old, old.length - 1);
        // Copies old[index + 1, size) down to index, overwriting the removed element; the copyOf
        // before it already dropped the last slot.
        ArrayHelpers.copyInto(old, next, index, index + 1, old.length);
        return new PersistentVector(next);
    }

    @Override
    public final Object get(int index) {
        BodyFactory.checkElementIndex(index, getSize());
        return this.elements[index];
    }

    /**
     * Replaces the element at `index`, returning a new vector.
     */
    @Override
    public final ImmutableListBase replaceAt(int index, Object value) {
        Object[] old = this.elements;
        BodyFactory.checkElementIndex(index, old.length);
        Object[] next = Arrays.copyOf(old, old.length);
        next[index] = value;
        return new PersistentVector(next);
    }

    @Override
    public final int indexOf(Object value) {
        return ArrayHelpers.indexOf(this.elements, value);
    }

    @Override
    public final int lastIndexOf(Object value) {
        Object[] array = this.elements;
        // Null is matched by identity so equals is never called on a null value; both loops scan
        // from the end, so the first hit is the last index.
        if (value == null) {
            for (int index = array.length - 1; index >= 0; index--) {
                if (array[index] == null) {
                    return index;
                }
            }
            return -1;
        }
        for (int index = array.length - 1; index >= 0; index--) {
            if (value.equals(array[index])) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final ImmutableListBase appendAll(Collection collection) {
        Object[] old = this.elements;
        // Results of up to 32 elements stay in one array, e.g. 30 + 2 gives 32; 30 + 3 goes
        // through the builder, which is seeded with this vector's array.
        if (old.length + collection.size() <= 32) {
            Object[] next = Arrays.copyOf(old, old.length + collection.size());
            int index = old.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Object value = iterator.next();
                next[index] = value;
                index++;
            }
            return new PersistentVector(next);
        }
        VectorBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final VectorBuilder builder() {
        return new VectorBuilder(this, null, this.elements, 0);
    }

    /**
     * Returns the list without the elements for which [predicate] returns true.
     */
    @Override
    public final ImmutableListBase filter(CollectionPredicate predicate) {
        // Nothing is copied until the first removed element; its position becomes the write index,
        // and each later kept element is written there and advances it. E.g. removing b from
        // [a,b,c]: index becomes 1, c is written to slot 1 and index becomes 2, giving [a,c]. If
        // nothing is removed, index stays at the size and this instance is returned.
        Object[] old = this.elements;
        int index = old.length;
        Object[] next = old;
        boolean copied = false;
        for (int position = 0; position < old.length; position++) {
            Object element = old[position];
            boolean remove = ((Boolean) predicate.invoke(element)).booleanValue();
            if (remove) {
                if (!copied) {
                    next = Arrays.copyOf(old, old.length);
                    copied = true;
                    index = position;
                }
            } else if (copied) {
                next[index] = element;
                index++;
            }
        }
        if (index == old.length) {
            return this;
        }
        if (index == 0) {
            return EMPTY;
        }
        return new PersistentVector(ArrayHelpers.copyOfRange(next, 0, index));
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] array = this.elements;
        // The position check allows index equal to the size, which places the iterator after the
        // last element.
        BodyFactory.checkPositionIndex(index, array.length);
        return new ArrayBackedListIterator(array, index, array.length);
    }
}
