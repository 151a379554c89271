package unnamed;

import com.google.crypto.tink.subtle.Hkdf;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ADB pairing's authenticated cipher: an AES-128-GCM key derived by HKDF-SHA256 from the SPAKE2
 * session key, with each direction's nonce a little-endian message counter.
 */
public final class PairingCipher {
    public final SecretKeySpec key;
    public long encryptSequence;
    public long decryptSequence;

    public PairingCipher(byte[] sessionKey) throws GeneralSecurityException {
        byte[] derived = Hkdf.computeHkdf("HMACSHA256", sessionKey, new byte[0],
                "adb pairing_auth aes-128-gcm key".getBytes(Charsets.d), 16);
        this.key = new SecretKeySpec(derived, "AES");
    }

    private static GCMParameterSpec nonce(long sequence) {
        byte[] iv = new byte[12];
        ByteBuffer.wrap(iv).order(ByteOrder.LITTLE_ENDIAN).putLong(sequence);
        return new GCMParameterSpec(128, iv);
    }

    public byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, nonce(encryptSequence++));
        return cipher.doFinal(plaintext);
    }

    public byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, nonce(decryptSequence));
        byte[] plaintext = cipher.doFinal(ciphertext);
        decryptSequence++;
        return plaintext;
    }
}
