/*
 * Cursor for walking a SparseTrieNode trie from a fixed root, tracking the current node, a state
 * byte, flags and the last code point seen. isEmojiPresentation reads a metadata flag of the
 * current node and falls back to the last code point.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCursor {
    public final SparseTrieNode root;
    public SparseTrieNode current;
    public byte state = 1;
    public SparseTrieNode pending;
    public int lastCodePoint;
    public int flags;

    public EmojiCursor(SparseTrieNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Returns to the root with state 1 and clears flags; pending and lastCodePoint keep their
     * values.
     */
    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.flags = 0;
    }

    public final boolean isEmojiPresentation() {
        MetadataItem metadata = this.current.data.getMetadataItem();
        int offset = metadata.lookupOffset(6);
        // An offset of 0 skips the buffer read, so the answer then depends only on the last code
        // point.
        if (offset != 0 && ((ByteBuffer) metadata.buffer).get(offset + metadata.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039;
    }
}
