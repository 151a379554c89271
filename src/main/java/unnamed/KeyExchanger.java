/*
 * Creates agreement key pairs and derives secret bytes from a local key and a peer key.
 */
package unnamed;

public interface KeyExchanger {
   AgreementKeyPair generateKeyPair();

   byte[] deriveSecret(byte[] localKey, byte[] peerKey);
}
