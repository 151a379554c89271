/*
 * Serializes an RdpCameraMode as its RdpCameraFormat enum code followed by width, height and fps.
 * Each of the three numbers goes through FfiConverterUInt. The size adds the format's fixed 4
 * bytes to the UInt size of each number. read and write must agree on this field order, because
 * nothing in the buffer labels the values.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpCameraMode implements FfiConverterRustBuffer<RdpCameraMode> {
    public static final FfiConverterTypeRdpCameraMode INSTANCE = new FfiConverterTypeRdpCameraMode();

    private FfiConverterTypeRdpCameraMode() {
    }

    @Override
    public long allocationSize_I7RO_PI(RdpCameraMode value) {
        // The terms run in reverse of write's order, which does not change the sum. The format
        // term is always 4 bytes.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getFps_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHeight_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidth_pVg5ArA()) + FfiConverterTypeRdpCameraFormat.INSTANCE.allocationSize_I7RO_PI(value.getFormat());
    }

    @Override
    public RdpCameraMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RdpCameraMode read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the reads consume format, width,
        // height, fps in write's order. The final null is passed to the constructor without
        // reading anything from the buffer.
        return new RdpCameraMode(FfiConverterTypeRdpCameraFormat.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }

    @Override
    public void write(RdpCameraMode value, ByteBuffer buf) {
        // The format must come first and the three numbers follow in width, height, fps order.
        // Changing this order needs the same change in read.
        FfiConverterTypeRdpCameraFormat.INSTANCE.write(value.getFormat(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidth_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHeight_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getFps_pVg5ArA(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpCameraMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpCameraMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RdpCameraMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
