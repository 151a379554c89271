/*
 * Trie node keyed by code point, with children held in a SparseArray. insert walks one code point
 * per level from offset to targetOffset, creating missing children, and stores the SpanState on
 * the node for the last code point.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode {
    public final SparseArray children;
    public SpanState value;

    public SparseTrieNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(SpanState spanState, int offset, int targetOffset) {
        int key = spanState.codepointAt(offset);
        SparseTrieNode child = (SparseTrieNode) this.children.get(key);
        if (child == null) {
            // New children start with SparseArray capacity 1.
            child = new SparseTrieNode(1);
            this.children.put(spanState.codepointAt(offset), child);
        }
        // Example: offset 0 and targetOffset 2 create or reuse nodes for the code points at 0, 1
        // and 2, then set value on the third node. Inserting again over the same path overwrites
        // that value.
        if (targetOffset > offset) {
            child.insert(spanState, offset + 1, targetOffset);
        } else {
            child.value = spanState;
        }
    }
}
