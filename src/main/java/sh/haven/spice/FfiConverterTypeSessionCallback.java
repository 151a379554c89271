/*
 * Carries SessionCallback objects across the native boundary as 8-byte handles. lower inserts the
 * callback into the static handle map and wraps the long it gets back as a Pointer, which write
 * stores with putLong. lift and read instead wrap an incoming pointer in SessionCallbackImpl and
 * do not look it up in the map.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSessionCallback implements FfiConverter<SessionCallback, Pointer> {
   public static final FfiConverterTypeSessionCallback INSTANCE;
   private static final UniffiHandleMap<SessionCallback> handleMap;

   private FfiConverterTypeSessionCallback() {
   }

   public final UniffiHandleMap<SessionCallback> getHandleMap$spice_kotlin() {
      return handleMap;
   }

   @Override
   public SessionCallback lift(Pointer value) {
      return new SessionCallbackImpl(value);
   }

   @Override
   public SessionCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public Pointer lower(SessionCallback value) {
      return new Pointer(handleMap.insert(value));
   }

   @Override
   public SessionCallback read(ByteBuffer buf) {
      return this.lift(new Pointer(buf.getLong()));
   }

   @Override
   public void write(SessionCallback value, ByteBuffer buf) {
      // Because write goes through lower, serializing a callback into a buffer also inserts it
      // into handleMap.
      buf.putLong(Pointer.nativeValue(this.lower(value)));
   }

   @Override
   public long allocationSize_I7RO_PI(SessionCallback value) {
      // The size is always 8 bytes, the width of the handle's long.
      return 8L;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SessionCallback value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   static {
      FfiConverterTypeSessionCallback converter = new FfiConverterTypeSessionCallback();
      INSTANCE = converter;
      handleMap = new UniffiHandleMap<>();
   }
}
