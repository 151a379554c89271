package unnamed;

/**
 * The kinds of SSH key the app generates, in the order generateKeyPair switches on.
 */
public enum KeyType {
    ED25519,
    RSA_4096,
    ECDSA_384
}
