/*
 * Serializes an RdpCameraDevice as its id string, then its name string, then its sequence of
 * camera modes. Each part is encoded by its own converter instance. The size is the sum of the
 * three parts. read has to consume the parts in exactly the order write emits them, because the
 * buffer holds only the values and no field tags.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpCameraDevice implements FfiConverterRustBuffer<RdpCameraDevice> {
    public static final FfiConverterTypeRdpCameraDevice INSTANCE = new FfiConverterTypeRdpCameraDevice();

    private FfiConverterTypeRdpCameraDevice() {
    }

    @Override
    public long allocationSize_I7RO_PI(RdpCameraDevice value) {
        // The terms are summed in reverse of write's order, which does not change the total. Each
        // field that write emits has a matching term here.
        return FfiConverterSequenceTypeRdpCameraMode.INSTANCE.allocationSize_I7RO_PI(value.getModes()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
    }

    @Override
    public RdpCameraDevice liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RdpCameraDevice read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the two string reads and the
        // mode-sequence read consume the buffer in the same id, name, modes order that write
        // produces.
        return new RdpCameraDevice(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeRdpCameraMode.INSTANCE.read(buf));
    }

    @Override
    public void write(RdpCameraDevice value, ByteBuffer buf) {
        // These three writes define the byte layout. Reordering or adding one needs the same
        // change in read and in the size sum.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterSequenceTypeRdpCameraMode.INSTANCE.write(value.getModes(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpCameraDevice value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpCameraDevice lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RdpCameraDevice value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
