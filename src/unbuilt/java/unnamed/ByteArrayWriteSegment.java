/*
 * Body built from a fixed byte array and a media type: contentLength reports byteCount, and write
 * copies the bytes into the sink's buffer with byteCount as the length, then emits complete
 * segments.
 */
package unnamed;

public final class ByteArrayWriteSegment extends BaseDecoder {
   public final MediaType contentType;
   public final int byteCount;
   public final byte[] bytes;

   public ByteArrayWriteSegment(MediaType contentType, int byteCount, byte[] bytes) {
      this.contentType = contentType;
      this.byteCount = byteCount;
      this.bytes = bytes;
   }

   @Override
   public final long contentLength() {
      return this.byteCount;
   }

   @Override
   public final MediaType getCategory() {
      return this.contentType;
   }

   @Override
   public final void write(BufferedSinkWrapper sink) {
      // Writing to a closed sink goes to throwIllegalStateMessage with "closed" instead.
      if (!sink.closed) {
         sink.buffer.write(this.bytes, this.byteCount);
         sink.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
      }
   }
}
