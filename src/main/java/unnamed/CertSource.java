package unnamed;

/** Where the MCP server's TLS certificate comes from: the local CA's leaf or an imported PKCS#12 bundle. */
public enum CertSource {
    LOCAL_CA,
    CUSTOM_PKCS12
}
