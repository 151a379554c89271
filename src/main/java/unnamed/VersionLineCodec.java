package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class VersionLineCodec extends PacketBase {
   public byte[] marker;
   public String versionString;

   @Override
   public final void finish() {
   }

   @Override
   public final void validate() {
      if (this.marker.length != 4) {
         JsonRpcErrors.fieldMismatch("prefix", 4, this.marker.length);
      } else if (!Arrays.equals(this.marker, new byte[]{})) {
         throw new ValidationException(new byte[]{}, this.marker, null, "/seq/0");
      } else if (BinaryBuffer.indexOf(this.versionString.getBytes(Charset.forName("UTF-8")), (byte)10) == -1) {
         this.dirty = false;
      } else {
         JsonRpcErrors.fieldMismatch("proto_version", -1, BinaryBuffer.indexOf(this.versionString.getBytes(Charset.forName("UTF-8")), (byte)10));
      }
   }

   @Override
   public final void write() {
      this.ensureValid();
      ((BinaryBuffer)this.buffer).writeBytes(this.marker);
      ((BinaryBuffer)this.buffer).writeBytes(this.versionString.getBytes(Charset.forName("UTF-8")));
      ((BinaryBuffer)this.buffer).writeByte(10);
   }

   public VersionLineCodec(BinaryBuffer buffer) {
      super(buffer);
   }

   public final void read() {
      this.marker = ((BinaryBuffer)this.buffer).readBytes(4L);
      if (!Arrays.equals(this.marker, new byte[]{})) {
         throw new ValidationException(new byte[]{}, this.marker, (BinaryBuffer)this.buffer, "/seq/0");
      } else {
         this.versionString = new String(((BinaryBuffer)this.buffer).readUntil((byte)10, true), StandardCharsets.UTF_8);
         this.dirty = false;
      }
   }

   /** Writes through write, this structure's write. */
   @Override
   protected void writeSeq() {
      write();
   }
}
