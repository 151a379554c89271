/*
 * Wraps a native client handle so Java callers can connect, disconnect, query connection state,
 * send key and mouse input, and register cursor, frame and session callbacks. Every native method
 * call follows one pattern. It reserves a slot in callCounter, clones the native pointer, and
 * lowers each argument through an FfiConverter. It then calls the native function with a fresh
 * UniffiRustCallStatus, checks that status and releases the slot. callCounter starts at 1 for the
 * object's own reference, and destroy or close drops that reference. Whichever release brings the
 * count to zero runs the cleanable, which frees the native handle, and later calls are rejected
 * through Preconditions before any native call.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HashUtils;
import unnamed.Preconditions;
import unnamed.ResultCallback3;

/**
 * Implementing AutoCloseable lets try-with-resources end the object's life through close, which
 * delegates to destroy.
 */
public class SpiceClient implements Disposable, AutoCloseable, SpiceClientInterface {

   public static final Companion Companion = new Companion(null);
   /**
    * Guards the owner's reference so it is dropped at most once: at count 1, a first destroy
    * lowers the count to 0 and cleans, and a second destroy fails this flag's compareAndSet and
    * does nothing.
    */
   private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
   /**
    * Holds 1 for the owner plus one per call in flight; 0 means the native handle has been or is
    * being freed and no new call may start.
    */
   private final AtomicLong callCounter = new AtomicLong(1L);
   /**
    * The raw handle owned by this object; method calls never pass it directly, only clones made
    * from it, and it is null when built from NoPointer.
    */
   private final Pointer pointer;
   /**
    * Runs UniffiCleanAction at most once through the count-reaching-zero paths below.
    */
   private final UniffiCleaner.Cleanable cleanable;

   /**
    * Stores a null pointer, so the cleanup action skips freeing; any method that reaches
    * uniffiClonePointer fails in requireNonNull, and its finally block still releases the slot it
    * reserved.
    */
   public SpiceClient(NoPointer noPointer) {
      this.pointer = null;
      this.cleanable = UniffiLib.Companion.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(this.pointer));
   }

   /**
    * Takes ownership of the given handle: the cleanup action registered here frees it, so the
    * caller must not free it separately.
    */
   public SpiceClient(Pointer pointer) {
      this.pointer = pointer;
      this.cleanable = UniffiLib.Companion.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(this.pointer));
   }

   /**
    * Runs block with a cloned pointer while a call slot is held and returns the block's result
    * cast to R; if block throws, the finally block still releases the slot.
    */
   public final <R> R callWithPointer$spice_kotlin(
           ResultCallback3 block
   ) {
      // Retries only when another thread changed the counter between get and compareAndSet; every
      // other path returns or leaves the loop by rejection.
      while (true) {
         long counterValue = this.callCounter.get();
         // Zero means the last reference is gone, so cloning the pointer now could use a freed
         // handle.
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return null;
         }
         // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE and later decrements could
         // never reach the zero that triggers cleanup.
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return null;
         }
         // The counter keeps the native object alive until the call has finished.
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               return (R) block.invoke(this.uniffiClonePointer());
            } finally {
               // The release that reaches zero frees the handle: count 1, this call raises it to
               // 2, destroy on another thread lowers it to 1, and this decrement to 0 cleans here
               // instead of in destroy.
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
         }
      }
   }

   /**
    * Synchronized on the instance, but destroy's own compareAndSet already makes repeated calls
    * harmless.
    */
   @Override
   public synchronized void close() {
      this.destroy();
   }

   /**
    * The only method here that checks its status with SpiceException.ErrorHandler, so a native
    * error buffer from connecting is lifted into a SpiceException subclass.
    */
   @Override
   public void connect_qEOnv9Y(
           String host,
           short port,
           String password
   ) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer clonedPointer = this.uniffiClonePointer();
               // Selected instead of the null handler used elsewhere because connecting is the
               // call whose failures map to SpiceError values.
               SpiceException.ErrorHandler errorHandler = SpiceException.ErrorHandler;
               Pointer pointer = clonedPointer;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The port is lowered with the unsigned 16-bit converter, so ports above 32767
               // travel as negative Java shorts: 60000 is held as -5536. The password goes through
               // the optional-string converter.
               UniffiLib.Companion.getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_connect(
                               pointer,
                               FfiConverterString.INSTANCE.lower(host),
                               FfiConverterUShort.INSTANCE.lower_xj2QHRw(port),
                               FfiConverterOptionalString.INSTANCE.lower(password),
                               status
                       );
               // Checked only after the native call has written into status; checking before would
               // see the untouched fresh status.
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }

            // Reached only after a successful compareAndSet, so the native call runs exactly once
            // per invocation.
            return;
         }
      }
   }

   /**
    * Drops the owner's reference instead of freeing outright: with no call in flight the count
    * goes 1 to 0 and cleans here; with a call in flight cleanup waits for that call's finally.
    */
   @Override
   public void destroy() {
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         this.cleanable.clean();
      }
   }

   /**
    * Uses UniffiNullRustCallStatusErrorHandler, so no SpiceError is lifted from this call's
    * status.
    */
   @Override
   public void disconnect() {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_disconnect(pointer, status);
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }

            return;
         }
      }
   }

   /**
    * Exposes the same cleanable that the count-reaching-zero paths invoke.
    */
   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * Returns the stored raw handle, not a clone, and reserves no slot, so the returned pointer is
    * not kept alive by the counter.
    */
   public final Pointer getPointer() {
      return this.pointer;
   }

   /**
    * The boolean converter is fetched once before the loop and reused for the single lift.
    */
   @Override
   public boolean isConnected() {
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;

      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return false;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return false;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               // The native side returns the answer as a byte, which stays unconverted until the
               // status check passes.
               byte result = UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_is_connected(pointer, status);
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
               // Returning inside try still runs the finally block, so the slot is released before
               // the caller sees the result.
               return converter.lift(result);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
         }
      }
   }

   /**
    * scancode is lowered with the unsigned 32-bit converter, and pressed separates a key press
    * from a release.
    */
   @Override
   public void sendKey_qim9Vi0(
           int scancode,
           boolean pressed
   ) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_send_key(
                               pointer,
                               FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(scancode),
                               FfiConverterBoolean.INSTANCE.lower(pressed),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * The button enum is lowered through its own type converter and pressed through the boolean
    * converter.
    */
   @Override
   public void sendMouseButton(
           MouseButton mouseButton,
           boolean pressed
   ) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_send_mouse_button(
                               pointer,
                               FfiConverterTypeMouseButton.INSTANCE.lower(mouseButton),
                               FfiConverterBoolean.INSTANCE.lower(pressed),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * Both coordinates are lowered as signed 32-bit ints, so negative values pass through
    * unchanged.
    */
   @Override
   public void sendMouseMove(
           int x,
           int y
   ) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_send_mouse_move(
                               pointer,
                               FfiConverterInt.INSTANCE.lower(x),
                               FfiConverterInt.INSTANCE.lower(y),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * delta is lowered as a signed 32-bit int, so both wheel directions fit in one parameter.
    */
   @Override
   public void sendMouseWheel(int delta) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_send_mouse_wheel(
                               pointer,
                               FfiConverterInt.INSTANCE.lower(delta),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * The callback is lowered through FfiConverterTypeCursorCallback into a form the native call
    * accepts.
    */
   @Override
   public void setCursorCallback(CursorCallback callback) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_set_cursor_callback(
                               pointer,
                               FfiConverterTypeCursorCallback.INSTANCE.lower(callback),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * Same pattern as setCursorCallback, with the frame callback lowered through
    * FfiConverterTypeFrameCallback.
    */
   @Override
   public void setFrameCallback(FrameCallback callback) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_set_frame_callback(
                               pointer,
                               FfiConverterTypeFrameCallback.INSTANCE.lower(callback),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * Same pattern again, with the session callback lowered through
    * FfiConverterTypeSessionCallback.
    */
   @Override
   public void setSessionCallback(SessionCallback callback) {
      while (true) {
         long counterValue = this.callCounter.get();
         if (counterValue == 0L) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " object has already been destroyed"));
            return;
         }
         if (counterValue == Long.MAX_VALUE) {
            Preconditions.throwIllegalStateMessage(
                    HashUtils.describe(this, " call counter would overflow"));
            return;
         }
         if (this.callCounter.compareAndSet(counterValue, 1L + counterValue)) {
            try {
               Pointer pointer = this.uniffiClonePointer();
               UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatus status = new UniffiRustCallStatus();
               UniffiLib.Companion
                       .getINSTANCE$spice_kotlin()
                       .uniffi_spice_transport_fn_method_spiceclient_set_session_callback(
                               pointer,
                               FfiConverterTypeSessionCallback.INSTANCE.lower(callback),
                               status
                       );
               Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  this.cleanable.clean();
               }
            }
            return;
         }
      }
   }

   /**
    * Asks native code for a new handle to the same object. The methods above call this only while
    * holding a slot, so the original cannot be freed between the clone and the native call that
    * uses it.
    */
   public final Pointer uniffiClonePointer() {
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      Pointer pointer = UniffiLib.Companion
              .getINSTANCE$spice_kotlin()
              .uniffi_spice_transport_fn_clone_spiceclient(Objects.requireNonNull(this.pointer), status);
      Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
      return pointer;
   }

   /**
    * Builds the native object first, then delegates to the pointer constructor, which registers
    * the cleanup for it.
    */
   public SpiceClient(SpiceConfig config) {
      this(createPointer(config));
   }

   /**
    * Static because it must run before this(...), so the pointer exists before any field is
    * assigned.
    */
   private static Pointer createPointer(SpiceConfig config) {
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      Pointer pointer = UniffiLib.Companion
              .getINSTANCE$spice_kotlin()
              .uniffi_spice_transport_fn_constructor_spiceclient_new(
                      FfiConverterTypeSpiceConfig.INSTANCE.lower(config),
                      status
              );
      // The status is checked before the pointer is returned to the constructor.
      Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
      return pointer;
   }

   /**
    * Holds no members; the marker constructor only forwards to the private one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }

   /**
    * Captures only the pointer, not the client, so the action registered with the cleaner does not
    * refer back to the object it cleans.
    */
   public static final class UniffiCleanAction implements Runnable {
      private final Pointer pointer;

      public UniffiCleanAction(Pointer pointer) {
         this.pointer = pointer;
      }

      /**
       * Skips the free for a null pointer, which is the NoPointer case, and otherwise passes the
       * stored handle to the native free function.
       */
      @Override
      public void run() {
         Pointer pointer = this.pointer;
         if (pointer != null) {
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion
                    .getINSTANCE$spice_kotlin()
                    .uniffi_spice_transport_fn_free_spiceclient(pointer, status);
            Spice_transportKt.uniffiCheckCallStatus(errorHandler, status);
         }
      }
   }
}
