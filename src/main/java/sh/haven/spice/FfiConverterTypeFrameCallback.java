/*
 * Passes FrameCallback objects across the native boundary as 8-byte handles. lower stores the
 * callback in a static handle map and wraps the long it gets back as a Pointer, and write puts
 * that long into the buffer. lift and read go the other way, but they wrap the incoming pointer in
 * FrameCallbackImpl without looking it up in the map.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFrameCallback implements FfiConverter<FrameCallback, Pointer> {
   public static final FfiConverterTypeFrameCallback INSTANCE;
   private static final UniffiHandleMap<FrameCallback> handleMap;

   private FfiConverterTypeFrameCallback() {
   }

   public final UniffiHandleMap<FrameCallback> getHandleMap$spice_kotlin() {
      return handleMap;
   }

   @Override
   public FrameCallback lift(Pointer value) {
      return new FrameCallbackImpl(value);
   }

   @Override
   public FrameCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public Pointer lower(FrameCallback value) {
      return new Pointer(handleMap.insert(value));
   }

   @Override
   public FrameCallback read(ByteBuffer buf) {
      return this.lift(new Pointer(buf.getLong()));
   }

   @Override
   public void write(FrameCallback value, ByteBuffer buf) {
      // Because write goes through lower, serializing a callback into a buffer also inserts it
      // into handleMap.
      buf.putLong(Pointer.nativeValue(this.lower(value)));
   }

   @Override
   public long allocationSize_I7RO_PI(FrameCallback value) {
      return 8L;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FrameCallback value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   static {
      FfiConverterTypeFrameCallback converter = new FfiConverterTypeFrameCallback();
      INSTANCE = converter;
      // The private constructor never reads handleMap, so assigning INSTANCE first leaves nothing
      // able to see the map unset.
      handleMap = new UniffiHandleMap<>();
   }
}
