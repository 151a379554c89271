/*
 * Moves RdpClient objects across as 64-bit handles. Lowering takes the value from the client's
 * uniffiCloneHandle. Lifting wraps a handle in a new RdpClient. Unlike the callback converter, no
 * handle map is kept. In a buffer the handle is one 8-byte long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpClient implements FfiConverter<RdpClient, Long> {
    public static final FfiConverterTypeRdpClient INSTANCE = new FfiConverterTypeRdpClient();

    private FfiConverterTypeRdpClient() {
    }

    public Long lower(RdpClient value) {
        return Long.valueOf(value.uniffiCloneHandle());
    }

    public RdpClient lift(long value) {
        // Each lift builds a new RdpClient wrapper, so lifting the same handle twice yields two
        // distinct objects.
        return new RdpClient(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public RdpClient lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public RdpClient liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpClient value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpClient read(ByteBuffer buf) {
        // Reads the 8-byte handle and lifts it exactly as a direct handle would be.
        return lift(buf.getLong());
    }

    public void write(RdpClient value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(RdpClient rdpClient) {
        // The encoding is always a single long handle, 8 bytes.
        return 8L;
    }
}
