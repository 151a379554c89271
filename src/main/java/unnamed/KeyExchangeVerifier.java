package unnamed;

/**
 * Checks an SSH signature blob against a public key blob over the signed data.
 */
public interface KeyExchangeVerifier {
    boolean verifySignature(SshPublicKeyField publicKey, SshPublicKeyField signature, byte[] data);
}
