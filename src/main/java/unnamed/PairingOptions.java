package unnamed;

/**
 * Options of an AdbPairingClient; its TLS is the shared PairingTls.
 */
public final class PairingOptions {
    public static final PairingTls pairingTls = new PairingTls();
}
