/*
 * Gives implementers one shared default config, the NINETEEN crypto kind.
 */
package unnamed;

public interface ConfigHolder {
    public static final CryptoKind DEFAULT_CONFIG = CryptoKind.NINETEEN;
}
