package sh.haven.rdp;

import java.nio.ByteBuffer;

/** A SocksProxyConfig inside a buffer: host, port, then the optional username. */
public final class FfiConverterTypeSocksProxyConfig implements FfiConverterRustBuffer<SocksProxyConfig> {
    public static final FfiConverterTypeSocksProxyConfig INSTANCE = new FfiConverterTypeSocksProxyConfig();

    private FfiConverterTypeSocksProxyConfig() {
    }

    @Override
    public SocksProxyConfig read(ByteBuffer buf) {
        return new SocksProxyConfig(FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(SocksProxyConfig value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getHost(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getPort_Mh2AYeg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUsername(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(SocksProxyConfig value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHost()) + 2L
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
    }

    @Override
    public SocksProxyConfig lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(SocksProxyConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public SocksProxyConfig liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SocksProxyConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
