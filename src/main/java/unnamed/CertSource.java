package unnamed;

/** Where the MCP server's TLS certificate comes from: the app's local CA, or an imported PKCS#12 bundle. */
public enum CertSource {
    LOCAL_CA,
    CUSTOM_PKCS12
}
