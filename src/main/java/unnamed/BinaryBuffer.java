/*
 * Wraps one ByteBuffer for sequential binary reads and writes, each moving its position. Every
 * 32-bit read or write sets big-endian order first. The buffer comes from a wrapped array, a fresh
 * allocation of at most Integer.MAX_VALUE bytes, or an existing ByteBuffer. Buffers form a tree
 * through children. detach walks that tree depth first, restores each position and calls
 * parentLink's draw on the new parent. After close both references are null, so any later call
 * throws NullPointerException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class BinaryBuffer implements Closeable, ByteWriter {
   public ByteBuffer buffer;
   /** The same ByteBuffer as buffer, under the name some callers use. */
   public ByteBuffer data;
   public final ArrayList children;
   public TimedAction parentLink;

   public BinaryBuffer() {
      super();
      this.children = new ArrayList();
   }

   public BinaryBuffer(byte[] bytes) {
      this();
      this.buffer = ByteBuffer.wrap(bytes);
      this.data = this.buffer;
   }

   /**
    * Sizes above Integer.MAX_VALUE go to Failures.fail because allocate takes an int. A negative
    * size reaches allocate, which throws IllegalArgumentException.
    */
   public BinaryBuffer(long size) {
      this();
      if (size > 2147483647L) {
         Failures.fail("Java ByteBuffer can't be longer than Integer.MAX_VALUE");
         throw null;
      } else {
         ByteBuffer allocate = ByteBuffer.allocate((int) size);
         this.buffer = allocate;
         this.data = allocate;
      }
   }

   public BinaryBuffer(ByteBuffer buffer) {
      this();
      this.buffer = buffer;
      this.data = buffer;
   }

   /**
    * Reports the limit, not the capacity, so a buffer whose limit was lowered reports the smaller
    * number.
    */
   public final long size() {
      return this.buffer.limit();
   }

   public final int readUnsignedByte() {
      return this.buffer.get() & 255;
   }

   public final long readUnsignedInt() {
      // Setting the order on every call makes the result big-endian whatever order the buffer had.
      // The mask turns the sign-extended int into its unsigned value: bytes FF FF FF FF read as -1
      // and return 4294967295.
      this.buffer.order(ByteOrder.BIG_ENDIAN);
      return (long)this.buffer.getInt() & 4294967295L;
   }

   /** An unsigned big-endian uint32, as readUnsignedInt. */
   public final long readInt() {
      return readUnsignedInt();
   }

   public final void writeByte(int b) {
      this.buffer.put((byte) b);
   }

   /** Writes an unsigned byte (0..255) that the caller holds in a short. */
   public final void writeShort(short value) {
      this.buffer.put((byte) value);
   }

   public final void writeBytes(byte[] bytes) {
      this.buffer.put(bytes);
   }

   /**
    * Only the low 32 bits are kept, so 4294967295L casts to -1 and is written as FF FF FF FF.
    */
   public final void writeUnsignedInt(long longValue) {
      this.buffer.order(ByteOrder.BIG_ENDIAN);
      this.buffer.putInt((int) longValue);
   }

   public final boolean isAtEnd() {
      return !this.buffer.hasRemaining();
   }

   /**
    * A position above Integer.MAX_VALUE goes to Failures.fail and leaves the position unchanged.
    * ByteBuffer.position itself throws for a negative value or one past the limit.
    */
   public final void seek(long newPosition) {
      if (newPosition <= 2147483647L) {
         this.buffer.position((int) newPosition);
      } else {
         Failures.fail("Java ByteBuffer can't be seeked past Integer.MAX_VALUE");
      }
   }

   @Override
   public final void close() {
      this.buffer = null;
      this.data = null;
   }

   public final byte[] readRemainingBytes() {
      byte[] bytes = new byte[this.buffer.remaining()];
      this.buffer.get(bytes);
      return bytes;
   }

   /**
    * The terminator is consumed but not returned. For example, 61 62 00 63 with terminator 0
    * returns 61 62 and leaves the position on 63. If the end comes first, the bytes read so far
    * are returned, or Failures.fail is called when errorIfNotFound is set.
    */
   public final byte[] readUntil(byte terminator, boolean errorIfNotFound) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

      while (this.buffer.hasRemaining()) {
         byte readByte = this.buffer.get();
         if (readByte == terminator) {
            return byteArrayOutputStream.toByteArray();
         }

         byteArrayOutputStream.write(readByte);
      }

      if (!errorIfNotFound) {
         return byteArrayOutputStream.toByteArray();
      } else {
         Failures.fail(HashUtils.formatByte("End of stream reached, but no terminator ", terminator, " found"));
         return null;
      }
   }

   /**
    * The size must lie in 0..Integer.MAX_VALUE; otherwise Failures.fail is called and null is
    * returned if it comes back. A size above the remaining bytes makes get throw
    * BufferUnderflowException.
    */
   public final byte[] readBytes(long size) {
      if (size > 2147483647L) {
         Failures.fail(HashUtils.formatLong(size, "Java byte arrays can be indexed only up to 31 bits, but ", " size was requested"));
      } else if (size < 0L) {
         Failures.fail(HashUtils.formatLong(size, "Byte array size can't be negative, but ", " size was requested"));
      } else {
         byte[] readBuffer = new byte[(int) size];
         this.buffer.get(readBuffer);
         return readBuffer;
      }

      return (byte[]) null;
   }

   public final void addChild(BinaryBuffer child) {
      this.children.add(child);
   }

   /**
    * Each child detaches with this buffer as its new parent, and the child's link then seeks and
    * draws into this buffer. That is why the position is saved first and restored afterwards. When
    * newParent is non-null, parentLink must be set, because its kind is the seek target in the new
    * parent.
    */
   public final void detach(BinaryBuffer newParent) {
      long position = this.buffer.position();

      for (BinaryBuffer child : (ArrayList<BinaryBuffer>) this.children) {
         child.detach(this);
      }

      this.children.clear();
      this.seek(position);
      if (newParent != null) {
         TimedAction link = this.parentLink;
         newParent.seek(link.kind);
         link.draw(newParent);
      }
   }

   /** The next size bytes from the position, as a buffer of their own; the position stays. */
   public final ByteBuffer slice(long size) {
      // The slice shares content with this buffer from the current position on, so writes through
      // either show in both. A size beyond the remaining bytes makes limit throw
      // IllegalArgumentException.
      ByteBuffer part = this.buffer.slice();
      part.limit((int) size);
      return part;
   }

   /**
    * Returns every byte from index 0 to the limit, not only those after the position, then seeks
    * back to the saved position.
    */
   public final byte[] peekRemaining() {
      long position = this.buffer.position();
      this.buffer.position(0);
      byte[] bytes = this.readRemainingBytes();
      this.seek(position);
      return bytes;
   }

   public static int indexOf(byte[] bytes, byte value) {
      int length = bytes.length;

      for (int i = 0; i < length; i++) {
         if (bytes[i] == value) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Example: {1, -1} gives "[01 ff]", because %02x prints a negative Byte as its unsigned
    * two-digit value.
    */
   public static String toHexString(byte[] bytes) {
      StringBuilder builder = new StringBuilder("[");

      for (int i = 0; i < bytes.length; i++) {
         if (i > 0) {
            builder.append(' ');
         }

         String format = String.format("%02x", Byte.valueOf(bytes[i]));
         builder.append(format);
      }

      return builder.append(']').toString();
   }
}
