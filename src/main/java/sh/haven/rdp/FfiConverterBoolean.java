/*
 * Converts Java booleans to and from the one-byte form used across the native boundary. lower
 * gives 1 or 0, lift treats any nonzero byte as true, and read and write move that single byte
 * through a ByteBuffer. The Object overloads cast and delegate to the typed ones, and the
 * RustBuffer methods use FfiConverter's default implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    /**
     * Any nonzero byte lifts to true, so both 2 and -1 become true; lift(lower(x)) returns x.
     */
    public Boolean lift(byte value) {
        return Boolean.valueOf(value != 0);
    }

    @Override // sh.haven.rdp.FfiConverter
    public Object lift(Object obj) {
        // byteValue keeps only the low 8 bits, so an Integer 256 lifts to false.
        return lift(((Number) obj).byteValue());
    }

    @Override // sh.haven.rdp.FfiConverter
    public Boolean liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Boolean) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    public Byte lower(boolean value) {
        return Byte.valueOf(value ? (byte) 1 : (byte) 0);
    }

    @Override // sh.haven.rdp.FfiConverter
    public Object lower(Object obj) {
        return lower(((Boolean) obj).booleanValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, Boolean.valueOf(value));
    }

    @Override // sh.haven.rdp.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer(((Boolean) obj).booleanValue());
    }

    @Override // sh.haven.rdp.FfiConverter
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    /**
     * Always one byte, whatever the value.
     */
    public long allocationSize(boolean value) {
        return 1L;
    }

    @Override // sh.haven.rdp.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize(((Boolean) obj).booleanValue());
    }

    public void write(boolean value, ByteBuffer buf) {
        buf.put(lower(value).byteValue());
    }

    @Override // sh.haven.rdp.FfiConverter
    public void write(Object obj, ByteBuffer byteBuffer) {
        write(((Boolean) obj).booleanValue(), byteBuffer);
    }
}
