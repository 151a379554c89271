/*
 * Byte-level helpers for a buffer held as a ring of segments: lookup tables for hex digits and
 * decimal digit counts, a byte-range comparison that crosses segment boundaries, a line reader
 * that drops LF or CR LF, and select, which matches the buffer's leading bytes against an options
 * trie without consuming them.
 */
package unnamed;

public abstract class ByteStrings {
    /**
     * Index 11 gives the ASCII byte for b; each index 0 to 15 maps to its lowercase digit.
     */
    public static final byte[] HEX_DIGITS;
    /**
     * Entry n is the largest n-digit decimal, 10^n - 1, for n from 1 to 18; entry 19 is
     * Long.MAX_VALUE because 10^19 - 1 overflows a long, and entry 0 is -1.
     */
    public static final long[] DECIMAL_LIMITS;

    static {
        String string = "0123456789abcdef";
        byte[] bytes = string.getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGITS = bytes;
        DECIMAL_LIMITS = new long[]{
            -1, 9, 99, 999, 9999, 99999, 999999, 9999999,
            99999999, 999999999, 9999999999L, 99999999999L, 999999999999L, 9999999999999L,
            99999999999999L, 999999999999999L, 9999999999999999L, 99999999999999999L,
            999999999999999999L, Long.MAX_VALUE
        };
    }

    /**
     * Compares bytes[bytesOffset, bytesLimit) with the chain from segmentPos onward and returns
     * true for an empty range; the chain must hold enough bytes, since a null next segment fails
     * the getClass null check.
     */
    public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
        int segmentLimit = segment.limit;
        byte[] data = segment.data;

        Segment current = segment;
        while (bytesOffset < bytesLimit) {
            if (segmentPos == segmentLimit) {
                current = current.next;
                current.getClass();
                data = current.data;
                segmentPos = current.pos;
                segmentLimit = current.limit;
            }
            if (data[segmentPos] != bytes[bytesOffset]) {
                return false;
            }
            segmentPos++;
            bytesOffset++;
        }
        return true;
    }

    /**
     * newline is the index of the LF byte: for ab CR LF, newline 3 sees byte 13 at index 2, reads
     * ab and skips two bytes; for ab LF it reads ab and skips one; newline 0 yields an empty line.
     */
    public static final String readLine(Buffer3 buffer, long newline) {
        if (newline > 0) {
            long beforeNewline = newline - 1;
            // drop a '\r' that precedes the newline
            if (buffer.getByte(beforeNewline) == 13) {
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    /**
     * Returns the option index reached, otherwise the last prefix index seen or -1; with
     * selectTruncated set it returns -2 instead when the buffer is empty or runs out before an
     * index is reached.
     */
    public static final int select(Buffer3 buffer, SelectOptions options, boolean selectTruncated) {
        Segment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] trie = options.trie;
            Segment segment = head;
            int prefixIndex = -1;
            int triePos = 0;
            navigate:
            while (true) {
                int prefixPos = triePos + 1;
                // Each node starts with its kind and then its prefix index; the prefix index is
                // taken before the segment check, so an option that ends exactly at the buffer's
                // end is still reported.
                int scanOrSelect = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[prefixPos];
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // scan: every byte of the run has to match
                    int scanEnd = scanOrSelect * -1 + triePos;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (value != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == scanEnd;
                        if (nextPos == limit) {
                            segment.getClass();
                            segment = segment.next;
                            segment.getClass();
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            // Coming back to head means the buffer is used up: an unfinished scan
                            // counts as truncated, while a finished one sets segment to null so
                            // the next node's prefix index is still read.
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // select: pick the branch whose byte matches
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    // A select node of n lists n candidate bytes followed by their n next steps,
                    // so a match at trie[p] continues via trie[p + n].
                    int selectEnd = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectEnd) {
                            return prefixIndex;
                        }
                        if (value == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                segment.getClass();
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is an option index; a step of -k resumes at trie position k,
                // e.g. -40 continues at node 40.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
