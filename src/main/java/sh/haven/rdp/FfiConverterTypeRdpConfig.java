/*
 * Serializes RdpConfig field by field into a buffer. It writes three strings (username, password,
 * domain), then width and height as unsigned shorts and the colour depth as an unsigned byte. A
 * mix of booleans, two optional strings, an unsigned-int keyboard layout and the audio mode enum
 * follows. The size is the sum of each field's converter size. read must consume the fields in
 * exactly the order write emits them, because the bytes carry no field names.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpConfig implements FfiConverterRustBuffer<RdpConfig> {
    public static final FfiConverterTypeRdpConfig INSTANCE = new FfiConverterTypeRdpConfig();

    private FfiConverterTypeRdpConfig() {
    }

    @Override
    public long allocationSize_I7RO_PI(RdpConfig value) {
        // The terms appear in reverse of write's order, which does not change the total. Each
        // field that write emits has one matching term here, and adding a field requires a new
        // term.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnableMicrophone()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnableCamera()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnableLocation()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSharedFolderName()) + FfiConverterTypeRdpAudioMode.INSTANCE.allocationSize_I7RO_PI(value.getAudioMode()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnableClipboard()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getKeyboardLayout_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAvcEnabled()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getProgressiveUpgrade()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPinnedCertSha256()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnableCredssp()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getColorDepth_w2LRezQ()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDomain()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
    }

    @Override
    public RdpConfig liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RdpConfig read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the seventeen reads follow write's
        // order: username, password, domain, width, height, colour depth, CredSSP flag, pinned
        // certificate, progressive upgrade, AVC, keyboard layout, clipboard, audio mode, shared
        // folder, location, camera, microphone. Boolean results are unboxed with booleanValue. The
        // trailing null is passed to the constructor and is not read from the buffer.
        return new RdpConfig(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterTypeRdpAudioMode.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), null);
    }

    @Override
    public void write(RdpConfig value, ByteBuffer buf) {
        // The sequence of writes below is the wire layout. Moving, adding or removing one needs
        // the same change in read and in the size sum.
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
        FfiConverterString.INSTANCE.write(value.getDomain(), buf);
        // Width and height go through FfiConverterUShort and colour depth through
        // FfiConverterUByte, so each uses a narrower unsigned encoding than the keyboard layout's
        // UInt.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getColorDepth_w2LRezQ(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnableCredssp(), buf);
        // The pinned certificate and the shared folder name use FfiConverterOptionalString, unlike
        // the three plain strings at the start.
        FfiConverterOptionalString.INSTANCE.write(value.getPinnedCertSha256(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getProgressiveUpgrade(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAvcEnabled(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getKeyboardLayout_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnableClipboard(), buf);
        // The audio mode is written as its one-based 4-byte code by FfiConverterTypeRdpAudioMode.
        FfiConverterTypeRdpAudioMode.INSTANCE.write(value.getAudioMode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSharedFolderName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnableLocation(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnableCamera(), buf);
        // The microphone flag is the last field written and the last one read.
        FfiConverterBoolean.INSTANCE.write(value.getEnableMicrophone(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpConfig lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RdpConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
