/*
 * Builds the standard Base64 alphabet, A to Z, a to z, 0 to 9, '+' and '/', once when the class
 * loads and keeps it as the byte array ALPHABET.
 */
package unnamed;

public abstract class Base64Codec {
   public static final byte[] ALPHABET;

   static {
      ByteSequenceCompanion companion = ByteSequenceCompanion.INSTANCE;
      ALPHABET = ByteSequence.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
      ByteSequence.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
