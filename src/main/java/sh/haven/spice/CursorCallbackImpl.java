/*
 * Wraps a native cursor-callback object held by pointer and forwards onCursor calls to it through
 * the native library. A call counter that starts at 1 guards the pointer. Each call raises it
 * before using the pointer and lowers it afterwards, and destroy removes the initial 1 exactly
 * once. The cleanable therefore runs the free action only when the counter reaches zero, after
 * destroy and every in-flight call have finished. The free action is registered with the library's
 * cleaner in both constructors.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.ResultCallback3;

public class CursorCallbackImpl implements Disposable, AutoCloseable, CursorCallback {
  /**
   * Makes destroy give up the creation-time count at most once, however many times it or close is
   * called.
   */
  private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

  /**
   * Starts at 1 while the object is live, and each call in progress adds 1 more. Reaching 0 means
   * the native object has been freed, and no new call may start.
   */
  private final AtomicLong callCounter = new AtomicLong(1L);

  private final Pointer pointer;

  private final UniffiCleaner.Cleanable cleanable;

  /**
   * Creates an instance that holds no native pointer.
   */
  public CursorCallbackImpl(NoPointer noPointer) {
    this.pointer = null;
    // The action holds a null pointer, so cleaning this instance frees nothing.
    this.cleanable = UniffiLib.Companion.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(this.pointer));
  }

  public CursorCallbackImpl(Pointer pointer) {
    this.pointer = pointer;
    this.cleanable = UniffiLib.Companion.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(pointer));
  }

  /**
   * Reserves the pointer by raising the counter, runs the block on a cloned pointer, then releases
   * the reservation. The loop retries when another thread changes the counter between the read and
   * the compare-and-set. It refuses to start at 0 (already freed) and at Long.MAX_VALUE (the
   * increment would overflow).
   */
  public final <R> R callWithPointer$spice_kotlin(ResultCallback3 block) {
    long c;
    do {
      c = this.callCounter.get();
      if (c == 0L) {
        Preconditions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
        return null;
      }
      if (c == Long.MAX_VALUE) {
        Preconditions.fail(this.getClass().getSimpleName() + " call counter would overflow");
        return null;
      }
    } while (!this.callCounter.compareAndSet(c, c + 1L));
    try {
      return (R) block.invoke(uniffiClonePointer());
    } finally {
      // If destroy ran during the block, this release is the last one and frees the object. For
      // example, counter 2 becomes 1 after destroy, and then 0 here, which triggers clean.
      if (this.callCounter.decrementAndGet() == 0L) {
        this.cleanable.clean();
      }
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {}
  }

  public static final Companion Companion = new Companion(null);

  @Override
  public synchronized void close() {
    this.destroy();
  }

  @Override
  public void destroy() {
    // Only allow a single call to this method.
    if (this.wasDestroyed.compareAndSet(false, true)) {
      // This decrement always matches the initial count of 1 given at creation time.
      if (this.callCounter.decrementAndGet() == 0L) {
        this.cleanable.clean();
      }
    }
  }

  public final UniffiCleaner.Cleanable getCleanable() {
    return cleanable;
  }

  public final Pointer getPointer() {
    return pointer;
  }

  /**
   * Follows the same reserve-and-release protocol as callWithPointer, but calls the native
   * on_cursor function directly.
   */
  @Override
  public void onCursor(CursorData cursor) {
      long c;
      do {
          c = this.callCounter.get();
          if (c == 0L) {
              Preconditions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
              return;
          }
          if (c == Long.MAX_VALUE) {
              Preconditions.fail(this.getClass().getSimpleName() + " call counter would overflow");
              return;
          }
      } while (!this.callCounter.compareAndSet(c, c + 1L));
      try {
          UniffiRustCallStatus status = new UniffiRustCallStatus();
          // The cursor is lowered into a RustBuffer by its converter, and the native side receives
          // its own cloned pointer. The call status is checked only after the call returns.
          UniffiLib.Companion.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_method_cursorcallback_on_cursor(this.uniffiClonePointer(), ((FfiConverterRustBuffer<CursorData>) FfiConverterTypeCursorData.INSTANCE).lower(cursor), status);
          Spice_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
      } finally {
          if (this.callCounter.decrementAndGet() == 0L) {
              this.cleanable.clean();
          }
      }
  }

  /**
   * Holds only the pointer and not the wrapper, and frees the native object through the library
   * when run. A null pointer is skipped.
   */
  public static final class UniffiCleanAction implements Runnable {
      private final Pointer pointer;

      public UniffiCleanAction(Pointer pointer) {
          this.pointer = pointer;
      }

      @Override
      public void run() {
          Pointer ptr = this.pointer;
          if (ptr != null) {
              UniffiRustCallStatus status = new UniffiRustCallStatus();
              UniffiLib.Companion.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_free_cursorcallback(ptr, status);
              Spice_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
          }
      }
  }

  /**
   * Asks the native side for a clone of the pointer, which each call passes on. On an instance
   * created without a pointer, requireNonNull throws NullPointerException before any native call.
   */
  public final Pointer uniffiClonePointer() {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      UniffiLib lib = UniffiLib.Companion.getINSTANCE$spice_kotlin();
      Pointer cloned = lib.uniffi_spice_transport_fn_clone_cursorcallback(Objects.requireNonNull(this.pointer), status);
      Spice_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
      return cloned;
  }
}
