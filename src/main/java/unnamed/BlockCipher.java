/*
 * Wraps one javax.crypto Cipher whose algorithm, key and IV are fixed by the constructor. The
 * constructor checks the key and IV lengths for the chosen mode and sets the cipher up for a
 * single direction. Both encrypt and decrypt pass bytes through that same cipher with update, so
 * the direction chosen at construction decides what either call does. Chaining or counter state
 * also carries over from one call to the next. No padding is applied in any mode, so in the CBC
 * modes the output of update covers only whole blocks of getBlockSize bytes.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.Destroyable;

// Mode 1 selects AES/CTR, mode 2 selects 3DES/CBC, any other mode AES/CBC.
public final class BlockCipher implements Destroyable {
    /**
     * This field is public and holds state, so any direct use of it advances the same chaining or
     * counter state that encrypt and decrypt rely on.
     */
    public final Cipher cipher;
    public final byte mode;

    public BlockCipher(byte[] key, byte[] iv, boolean encrypt, byte mode) {
        this.mode = mode;
        try {
            switch (mode) {
                default:
                    this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
                    if (key.length == 16 || key.length == 32) {
                        if (iv.length != 16) {
                            Preconditions.throwIllegalArgumentValue("IV must be 16 bytes, got " + iv.length);
                        }
                        // 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
                        this.cipher.init(encrypt ? 1 : 2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                        return;
                    }
                    Preconditions.throwIllegalArgumentValue("AES key must be 16 or 32 bytes, got " + key.length);
                    return;
                case 1:
                    this.cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    if (key.length == 16 || key.length == 32) {
                        if (iv.length != 16) {
                            Preconditions.throwIllegalArgumentValue("IV must be 16 bytes, got " + iv.length);
                        }
                        this.cipher.init(encrypt ? 1 : 2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                        return;
                    }
                    Preconditions.throwIllegalArgumentValue("AES key must be 16 or 32 bytes, got " + key.length);
                    return;
                case 2:
                    // 3DES in CBC takes a 24-byte key and an 8-byte IV, which is half the AES
                    // block size.
                    this.cipher = Cipher.getInstance("DESede/CBC/NoPadding");
                    if (key.length != 24) {
                        Preconditions.throwIllegalArgumentValue("3DES key must be 24 bytes, got " + key.length);
                    }
                    if (iv.length != 8) {
                        Preconditions.throwIllegalArgumentValue("IV must be 8 bytes, got " + iv.length);
                    }
                    this.cipher.init(encrypt ? 1 : 2, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from getInstance or init, such as an unknown algorithm or a
            // rejected key, leave the constructor unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void destroy() {}

    public final byte[] encrypt(byte[] input) {
        return this.cipher.update(input);
    }

    public final byte[] decrypt(byte[] input) {
        return this.cipher.update(input);
    }

    /**
     * Matches the IV lengths checked in the constructor: 8 bytes for mode 2 and 16 for every AES
     * mode.
     */
    public final int getBlockSize() {
        return this.mode == 2 ? 8 : 16;
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
