/*
 * Enumerates three key exchange types: DH, ECDH and DH_GEX.
 */
package unnamed;

public enum KeyExchangeType {
    DH,
    ECDH,
    DH_GEX;

    KeyExchangeType() {
    }
}
