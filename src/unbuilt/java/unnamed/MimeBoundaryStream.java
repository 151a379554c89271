/*
 * Presents one part of a MIME multipart body as an InputStream over a shared ScanBuffer, ending
 * where the next boundary line starts. findBoundary refills the buffer when nothing is readable
 * and sets matchPos, the exclusive end of readable data: the start of a found boundary, the limit
 * at end of input, or a point held back so a boundary split across fills is not served as data.
 * The read methods and readFrame serve bytes below matchPos, and ensureData hands over to
 * consumeTrailer once the part is exhausted.
 */
package unnamed;

import java.io.IOException;

public final class MimeBoundaryStream extends FrameInputStream {
    public final ScanBuffer buffer;
    public final byte[] boundary;
    public boolean closed;
    public int dataEnd;
    public boolean eof;
    public boolean finalBoundary;
    public int firstMatch;
    public boolean found;
    public int matchPos;

    @Override
    public final boolean markSupported() {
        return false;
    }

    public MimeBoundaryStream(ScanBuffer scanBuffer, String boundary2) throws IOException {
        super(scanBuffer);
        // Capacity is at least twice the boundary length and at least 4096 bytes; a 3000-character
        // boundary asks for 6000.
        int initialSize = boundary2.length() * 2;
        if (initialSize < 4096) {
            initialSize = 4096;
        }
        if (initialSize > scanBuffer.data.length) {
            byte[] larger = new byte[initialSize];
            int available = scanBuffer.available();
            if (available > 0) {
                // Unread bytes are copied to the same indexes, so the buffer's pos and limit stay
                // valid in the new array.
                System.arraycopy(scanBuffer.data, scanBuffer.pos, larger, scanBuffer.pos, available);
            }
            scanBuffer.data = larger;
        }
        this.buffer = scanBuffer;
        this.eof = false;
        this.matchPos = -1;
        this.found = false;
        this.dataEnd = 0;
        this.finalBoundary = false;
        this.firstMatch = -1;
        this.closed = false;
        // The pattern is two '-' bytes (45) followed by the boundary, each char narrowed to its
        // low eight bits; boundary "ab" becomes "--ab".
        this.boundary = new byte[(boundary2.length() + 2)];
        this.boundary[0] = 45;
        this.boundary[1] = 45;
        for (int i = 0; i < boundary2.length(); i++) {
            this.boundary[i + 2] = (byte) boundary2.charAt(i);
        }
        findBoundary();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MimeBoundaryInputStream, boundary ");
        for (byte b : this.boundary) {
            sb.append((char) b);
        }
        return sb.toString();
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        while (true) {
            if (!ensureData()) {
                return -1;
            }
            if (hasBuffered()) {
                // Never reads past matchPos: with pos 100, matchPos 150 and len 80, at most 50
                // bytes come back.
                return this.buffer.read(b, off, Math.min(len, this.matchPos - this.buffer.pos));
            }
            findBoundary();
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            if (!ensureData()) {
                return -1;
            }
            if (hasBuffered()) {
                return this.buffer.read();
            }
            findBoundary();
        }
    }

    /**
     * Does nothing: the shared ScanBuffer stays open, and closed is set only by consumeTrailer.
     */
    @Override
    public final void close() {
    }

    @Override
    public final int readFrame(GrowableByteBuffer buffer2) throws IOException {
        // Holds findBoundary's return value, or -1 after the part has ended; only the -1 affects
        // the result.
        int matchOffset = 0;
        if (!ensureData()) {
            return -1;
        }
        int total = 0;
        boolean limitFound = false;
        // Copies readable bytes into buffer2 across refills until buffer.indexOf reports a
        // position below matchPos or the part ends; the byte at that position is included, so pos
        // 10 and index 14 copy 5 bytes.
        while (!limitFound) {
            if (!hasBuffered()) {
                matchOffset = findBoundary();
                if ((this.eof || this.found) && !hasBuffered()) {
                    consumeTrailer();
                    matchOffset = -1;
                    break;
                }
            }
            int limit = this.matchPos - this.buffer.pos;
            int idx = this.buffer.indexOf(this.buffer.pos, limit);
            if (idx != -1) {
                limitFound = true;
                limit = (idx + 1) - this.buffer.pos;
            }
            if (limit > 0) {
                buffer2.appendRange(this.buffer.pos, limit, this.buffer.data);
                this.buffer.skip(limit);
                total += limit;
            }
        }
        // Returns -1 only when the part ended with nothing copied; a last frame without the
        // terminating byte is still returned with its length.
        if (total == 0 && matchOffset == -1) {
            return -1;
        }
        return total;
    }

    public final int findBoundary() throws IOException {
        int added = 0;
        // Returns -1 once input has ended, otherwise the count from fill, or 0 when no fill was
        // needed; a fill that reaches end of input also yields -1.
        if (this.eof) {
            return -1;
        }
        if (!hasBuffered()) {
            int fill = this.buffer.fill();
            added = fill;
            if (fill == -1) {
                this.eof = true;
            }
        }
        int offset = this.buffer.pos;
        while (true) {
            int matchOffset = -1;
            if (this.boundary != null) {
                int areaSize = this.buffer.limit - offset;
                if (offset < this.buffer.pos || areaSize < 0 || offset + areaSize > this.buffer.limit) {
                    StringBuilder sb = new StringBuilder("looking for ");
                    Preconditions.throwIndexOutOfBounds(this.buffer.limit, sb.append(offset).append("(").append(areaSize).append(") in ").append(this.buffer.pos).append("/"));
                    return 0;
                } else {
                    if (areaSize >= this.boundary.length) {
                        // Horspool-style skip table, rebuilt only when the pattern changes
                        if (this.boundary != this.buffer.lastPattern) {
                            // A byte's skip is its distance from the pattern's end, counted from
                            // its last occurrence, and pattern length + 1 for bytes absent from
                            // it; for "--ab", '-' gets 3, 'a' 2, 'b' 1 and every other byte 5.
                            for (int i = 0; i < this.buffer.skipTable.length; i++) {
                                this.buffer.skipTable[i] = this.boundary.length + 1;
                            }
                            int i2 = 0;
                            while (i2 < this.boundary.length) {
                                this.buffer.skipTable[this.boundary[i2] & 255] = this.boundary.length - i2;
                                i2++;
                            }
                            this.buffer.lastPattern = this.boundary;
                        }
                        int i3 = 0;
                        search:
                        while (i3 <= areaSize - this.boundary.length) {
                            int candidate = offset + i3;
                            int j = 0;
                            while (true) {
                                if (j >= this.boundary.length) {
                                    matchOffset = candidate;
                                    break search;
                                }
                                if (this.buffer.data[candidate + j] != this.boundary[j]) {
                                    int nextByte = candidate + this.boundary.length;
                                    // After a mismatch the window moves by the skip of the byte
                                    // just past it; when that byte lies outside the array, the
                                    // search ends with no match.
                                    if (nextByte >= this.buffer.data.length) {
                                        break search;
                                    }
                                    i3 += this.buffer.skipTable[this.buffer.data[nextByte] & 255];
                                    break;
                                }
                                j++;
                            }
                        }
                    }
                    if (matchOffset != -1) {
                        // A boundary counts only at the start of the readable area or right after
                        // a line feed (10); elsewhere the search resumes past it.
                        if (matchOffset != this.buffer.pos && this.buffer.byteAt(matchOffset - 1) != 10) {
                            offset = matchOffset + this.boundary.length;
                            continue;
                        }
                        int remaining = this.buffer.limit - (this.boundary.length + matchOffset);
                        // When bytes follow the pattern, the next must be linear whitespace or
                        // "--", so "--ab" is not taken inside "--abc"; with nothing following yet
                        // the match is accepted, while a lone '-' at the limit is rejected.
                        if (remaining > 0) {
                            char nc1 = (char) this.buffer.byteAt(matchOffset + this.boundary.length);
                            if (!Boxing.isLinearWhitespace(nc1)) {
                                if (nc1 != '-' || remaining <= 1) {
                                    offset = matchOffset + this.boundary.length;
                                    continue;
                                } else if ((char) this.buffer.byteAt((matchOffset + 1) + this.boundary.length) != '-') {
                                    offset = matchOffset + this.boundary.length;
                                    continue;
                                }
                            }
                        }
                    }
                    if (matchOffset != -1) {
                        this.matchPos = matchOffset;
                        this.found = true;
                        // dataEnd counts the bytes consumeTrailer skips: the pattern plus a
                        // preceding line feed and carriage return, which are dropped from the
                        // data; for "xy\r\n--ab" matchPos moves from the first '-' back to the
                        // '\r' and dataEnd grows from 4 to 6.
                        this.dataEnd = this.boundary.length;
                        int relEnd = matchOffset - this.buffer.pos;
                        if (relEnd >= 0 && this.firstMatch == -1) {
                            this.firstMatch = relEnd;
                        }
                        if (relEnd > 0 && this.buffer.byteAt(matchOffset - 1) == 10) {
                            this.dataEnd++;
                            this.matchPos--;
                        }
                        if (relEnd > 1 && this.buffer.byteAt(this.matchPos - 1) == 13) {
                            this.dataEnd++;
                            this.matchPos--;
                        }
                    } else if (this.eof) {
                        // At end of input with no boundary, everything up to limit is data.
                        this.matchPos = this.buffer.limit;
                    } else {
                        // Without a match, the last pattern length + 2 bytes, or + 3 when the byte
                        // just before them is a carriage return, are held back in case a boundary
                        // starts there; with limit 5000 and a 20-byte pattern matchPos becomes
                        // 4978, or 4977 if byte 4977 is '\r'.
                        int back = this.buffer.limit - (this.boundary.length + 3);
                        if (back < 0 || ((char) this.buffer.byteAt(back)) != 13) {
                            this.matchPos = this.buffer.limit - (this.boundary.length + 2);
                        } else {
                            this.matchPos = this.buffer.limit - (this.boundary.length + 3);
                        }
                    }
                    return added;
                }
            } else {
                Preconditions.throwIllegalArgumentMessage("Pattern may not be null");
                return 0;
            }
        }
    }

    public final boolean hasBuffered() {
        // True when some byte lies between pos and matchPos and matchPos has not passed limit.
        return this.matchPos > this.buffer.pos && this.matchPos <= this.buffer.limit;
    }

    public final boolean ensureData() throws IOException {
        if (this.closed) {
            return false;
        }
        // Data remains while the part is open, meaning no boundary found and input not ended, or
        // while bytes are still buffered; otherwise the trailer is consumed and false is returned
        // from then on.
        if ((!this.eof && !this.found) || hasBuffered()) {
            return true;
        }
        consumeTrailer();
        return false;
    }

    public final void consumeTrailer() throws IOException {
        if (!this.closed) {
            this.closed = true;
            this.buffer.skip(this.dataEnd);
            boolean first = true;
            while (true) {
                if (this.buffer.available() > 1) {
                    int c1 = this.buffer.byteAt(this.buffer.pos);
                    int c2 = this.buffer.byteAt(this.buffer.pos + 1);
                    // "--" directly after the pattern marks the final boundary; then bytes are
                    // skipped up to and including the first CRLF or bare LF, so "--ab--\r\n" sets
                    // finalBoundary and consumes all of it.
                    if (!first || c1 != 45 || c2 != 45) {
                        if (c1 == 13 && c2 == 10) {
                            this.buffer.skip(2);
                            return;
                        } else if (c1 == 10) {
                            this.buffer.skip(1);
                            return;
                        } else {
                            this.buffer.skip(1);
                        }
                    } else {
                        this.finalBoundary = true;
                        this.buffer.skip(2);
                        first = false;
                    }
                } else if (!this.eof) {
                    findBoundary();
                } else {
                    return;
                }
            }
        }
    }
}
