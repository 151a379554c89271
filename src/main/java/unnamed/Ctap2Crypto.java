/*
 * Implements the version-2 PinProtocol operations, with DEFAULT as a shared instance. deriveKeys
 * runs HMAC-SHA256 over the shared secret, then makes two ColorFactory.deriveKey calls with
 * distinct labels and passes both results to xu.n0. authenticate uses key range 0–32 for
 * HMAC-SHA256. encrypt and decrypt use range 32–64 for AES-CBC without padding. encrypt sends a
 * random IV and the ciphertext to xu.n0, and decrypt reads the IV from offsets 0–16.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

public final class Ctap2Crypto extends PinProtocol {
  public static final Ctap2Crypto DEFAULT = new Ctap2Crypto(2);

  /**
   * One generator shared by all instances, used only for encrypt's IVs.
   */
  public static final SecureRandom random = new SecureRandom();

  public Ctap2Crypto(int version) {
    super(version);
  }

  @Override
  public final byte[] authenticate(byte[] key, byte[] message) {
    // Any Throwable, including checked ones from Mac, goes unchanged through rethrow, because this
    // override declares no exceptions.
    try {
      var hmacKey = xu.X(key, 0, 32);

      var mac = Mac.getInstance("HmacSHA256");
      mac.init(new javax.crypto.spec.SecretKeySpec(hmacKey, "HmacSHA256"));
      var result = mac.doFinal(message);

      return result;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final byte[] decrypt(byte[] key, byte[] cipherText)
      throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, javax.crypto.BadPaddingException,
          javax.crypto.IllegalBlockSizeException,
          javax.crypto.NoSuchPaddingException {
    // With NoPadding, the bytes after the 16-byte prefix must be a multiple of 16, or doFinal
    // throws IllegalBlockSizeException; a 48-byte input leaves 32 bytes to decrypt.
    if (cipherText.length >= 16) {
      var aesKey = xu.X(key, 32, 64);
      var iv = xu.X(cipherText, 0, 16);
      var actualCipherText = xu.X(cipherText, 16, cipherText.length);
      var cipher = Cipher.getInstance("AES/CBC/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
          new IvParameterSpec(iv));
      var result = cipher.doFinal(actualCipherText);

      return result;
    }

    // Inputs shorter than 16 bytes end here, with their length in the message.
    Preconditions.throwIllegalArgumentValue(
        Strings.concat("v2 ciphertext too short for IV: ", cipherText.length));
    return null;
  }

  @Override
  public final byte[] deriveKeys(byte[] sharedSecret)
      throws InvalidKeyException, java.security.NoSuchAlgorithmException {
    // A new 32-byte array serves as the HMAC salt, so preKey depends only on sharedSecret and is
    // 32 bytes long.
    var salt = new byte[32];
    var mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(salt, "HmacSHA256"));
    var preKey = mac.doFinal(sharedSecret);

    var charset = Charsets.UTF_8;
    var bytes = "CTAP2 HMAC key".getBytes(charset);
    // The order hmacKey then aesKey given to xu.n0 must stay in step with the 0–32 and 32–64
    // ranges read by the other methods.
    var hmacKey = ColorFactory.deriveKey(preKey, bytes);
    var charset2 = Charsets.UTF_8;
    var bytes2 = "CTAP2 AES key".getBytes(charset2);
    var aesKey = ColorFactory.deriveKey(preKey, bytes2);

    return xu.n0(hmacKey, aesKey);
  }

  @Override
  public final byte[] encrypt(byte[] key, byte[] plainText)
      throws InvalidAlgorithmParameterException, InvalidKeyException,
          NoSuchAlgorithmException, javax.crypto.BadPaddingException,
          javax.crypto.IllegalBlockSizeException,
          javax.crypto.NoSuchPaddingException {
    var aesKey = xu.X(key, 32, 64);
    // A fresh IV for each call means equal plaintexts give different ciphertexts; plainText must
    // be a multiple of 16 bytes.
    var iv = new byte[16];
    random.nextBytes(iv);
    var cipher = Cipher.getInstance("AES/CBC/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
        new IvParameterSpec(iv));
    var cipherText = cipher.doFinal(plainText);

    // The IV goes first, matching decrypt's read of offsets 0–16.
    var result = xu.n0(iv, cipherText);
    return result;
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
