/*
 * In-memory OutputStream that keeps written bytes in a list of byte arrays, so growing it never
 * copies earlier data. count is the total written and blockStart is where currentBlock begins in
 * the stream. When the current block fills, addBlock appends a larger one. writeTo and toString
 * walk the blocks in order and stop once count bytes are read.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ChunkedByteStream extends OutputStream {
  /**
   * Total bytes written; count - blockStart is the next free index in currentBlock.
   */
  public int count;

  public final ArrayList<byte[]> blocks = new ArrayList<byte[]>();

  public byte[] currentBlock;

  /** Offset of [currentBlock] within the whole stream. */
  public int blockStart;

  public int blockIndex;

  public ChunkedByteStream() {
    this.addBlock(1024);
  }

  public final void addBlock(final int minSize) {
    if (this.blockIndex < this.blocks.size() - 1) {
      this.blockStart += this.currentBlock.length;
      this.currentBlock = this.blocks.get(++this.blockIndex);
    } else {
      int newSize = minSize;
      if (this.currentBlock == null) {
        this.blockStart = 0;
      } else {
        // A new block is at least twice the last one. Example: a full 1024-byte first block at
        // blockStart 0 with minSize 1025 gives max(2048, 1025) = 2048.
        newSize = Math.max(this.currentBlock.length << 1, minSize - this.blockStart);
        this.blockStart += this.currentBlock.length;
      }
      ++this.blockIndex;
      this.blocks.add(this.currentBlock = new byte[newSize]);
    }
  }

  @Override
  public final void close() {}

  public final void writeTo(OutputStream out) throws IOException {
    int remaining = this.count;
    for (byte[] block : this.blocks) {
      // Only the first count bytes are valid, so the last block may be copied in part; the break
      // skips blocks past the end.
      final int writeLen = Math.min(block.length, remaining);
      out.write(block, 0, writeLen);
      remaining -= writeLen;
      if (remaining == 0)
        break;
    }
  }

  @Override
  public final String toString() {
    byte[] bytes;
    int offset;
    // An empty stream returns the shared empty array instead of allocating.
    if (this.count != 0) {
      bytes = new byte[this.count];
      offset = 0;
      int remaining = this.count;
      for (byte[] block : this.blocks) {
        final int writeLen = Math.min(block.length, remaining);
        System.arraycopy(block, 0, bytes, offset, writeLen);
        offset += writeLen;
        remaining -= writeLen;
        if (remaining == 0)
          break;
      }
    } else {
      bytes = TextConstants.EMPTY_BYTES;
    }
    // Decodes with the platform default charset, so the text depends on that setting.
    Charset charset = Charset.defaultCharset();
    return new String(bytes, charset);
  }

  @Override
  public final void write(byte[] bytes, final int offset, final int length) {
    // Checks that the range lies within bytes; the (offset + length) >= 0 test catches int
    // overflow, such as offset 1 with length Integer.MAX_VALUE.
    if (offset >= 0 && offset <= bytes.length && length >= 0 && (offset + length) <= bytes.length && (offset + length) >= 0) {
      if (length == 0) {
        return;
      } else {
        int end = this.count + length,
            index = this.count - this.blockStart,
            locLength = length;

        while (locLength > 0) {
          // Copies as much as fits in the rest of the current block; any remainder goes into a
          // fresh block starting at index 0.
          int toWrite = Math.min(locLength, this.currentBlock.length - index);

          // (offset + length) - locLength is the first source byte not yet copied.
          System.arraycopy(bytes, (offset + length) - locLength, currentBlock, index, toWrite);

          locLength -= toWrite;

          if (locLength > 0) {
            // count is still the value from before this write, so count + length is the total the
            // stream must be able to hold.
            this.addBlock(this.count + length);
            index = 0;
          }
        }
        // count is updated only after all bytes are copied, which keeps the index math above based
        // on the start of this write.
        this.count = end;
        return;
      }
    } else throw new IndexOutOfBoundsException(String.format("offset=%,d, length=%,d", offset, length));
  }

  @Override
  public final void write(byte[] buffer) {
    this.write(buffer, 0, buffer.length);
  }

  @Override
  public final void write(int i) {
    int index = this.count - this.blockStart;
    // A full block triggers a new one before the byte is stored; the 1025th single-byte write
    // moves into a 2048-byte block.
    if (index == this.currentBlock.length) {
      this.addBlock(this.count + 1);
      index = 0;
    }
    this.currentBlock[index] = (byte) i;
    ++this.count;
  }
}
