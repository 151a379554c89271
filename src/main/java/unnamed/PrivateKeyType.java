/*
 * Private key formats, including a PKCS#8 form that is encrypted.
 */
package unnamed;

public enum PrivateKeyType {
   RSA,
   EC,
   PKCS8,
   ENCRYPTED_PKCS8;
}
