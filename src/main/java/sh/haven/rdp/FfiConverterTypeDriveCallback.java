/*
 * Converts DriveCallback objects to and from the long handles that Rust holds. Objects backed by
 * Rust (DriveCallbackImpl) are lowered by cloning their handle. Other implementations are kept in
 * the shared static handleMap until an odd handle lifts them back out. read and write store the
 * handle as one eight-byte long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDriveCallback implements FfiConverter<DriveCallback, Long> {
  public static final FfiConverterTypeDriveCallback INSTANCE = new FfiConverterTypeDriveCallback();

  private FfiConverterTypeDriveCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<DriveCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<DriveCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public DriveCallback lift(long value) {
    // For example, 8 wraps a Rust object in a new DriveCallbackImpl, while 9 is resolved through
    // handleMap.remove.
    if (value % 2 == 0) {
      return new DriveCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public DriveCallback lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public DriveCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(DriveCallback value) {
    if (value instanceof DriveCallbackImpl) {
      // uniffiCloneHandle is called on every lowering, not just once per wrapper.
      return ((DriveCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(DriveCallback value) {
    // Eight bytes fits exactly one long, the only value that write puts into the buffer.
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(DriveCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public DriveCallback read(ByteBuffer buf) {
    // Reading uses the same parity rule as lift, because it simply calls lift on the decoded long.
    return lift(buf.getLong());
  }

  @Override
  public void write(DriveCallback value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}
