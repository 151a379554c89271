package sh.haven.rdp;

/** An optional SocksProxyConfig inside a buffer. */
public final class FfiConverterOptionalTypeSocksProxyConfig extends FfiConverterOptionalOf<SocksProxyConfig> {
    public static final FfiConverterOptionalTypeSocksProxyConfig INSTANCE = new FfiConverterOptionalTypeSocksProxyConfig();

    private FfiConverterOptionalTypeSocksProxyConfig() {
        super(FfiConverterTypeSocksProxyConfig.INSTANCE);
    }
}
