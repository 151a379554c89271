/*
 * Converts SpiceClient objects to and from native pointers. lower passes on the pointer from
 * value.uniffiClonePointer rather than a handle-map entry, and lift wraps an incoming pointer in a
 * new SpiceClient. In a buffer the pointer travels as its raw 8-byte long.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpiceClient implements FfiConverter<SpiceClient, Pointer> {
   public static final FfiConverterTypeSpiceClient INSTANCE = new FfiConverterTypeSpiceClient();

   private FfiConverterTypeSpiceClient() {
   }

   @Override
   public SpiceClient lift(Pointer value) {
      return new SpiceClient(value);
   }

   @Override
   public SpiceClient liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public Pointer lower(SpiceClient value) {
      return value.uniffiClonePointer();
   }

   @Override
   public SpiceClient read(ByteBuffer buf) {
      // Each read builds a new SpiceClient, even for a pointer it has seen before.
      return this.lift(new Pointer(buf.getLong()));
   }

   @Override
   public void write(SpiceClient value, ByteBuffer buf) {
      buf.putLong(Pointer.nativeValue(this.lower(value)));
   }

   @Override
   public long allocationSize_I7RO_PI(SpiceClient value) {
      return 8L;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SpiceClient value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
   }
}
