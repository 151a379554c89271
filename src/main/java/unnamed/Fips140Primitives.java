package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1VerifyConscrypt;
import com.google.crypto.tink.signature.internal.RsaSsaPssSignConscrypt;
import com.google.crypto.tink.signature.internal.RsaSsaPssVerifyConscrypt;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.security.GeneralSecurityException;

/** The RSA primitives of Tink's FIPS 140-2 configuration: 2048- or 3072-bit moduli only. */
public final class Fips140Primitives {
    private Fips140Primitives() {
    }

    private static void requireFipsModulus(int bits, String what) throws GeneralSecurityException {
        if (bits != 2048 && bits != 3072) {
            throw new GeneralSecurityException("Cannot create FIPS-compliant " + what + " key modulus size");
        }
    }

    public static PublicKeySign create(RsaSsaPkcs1PrivateKey key) throws GeneralSecurityException {
        requireFipsModulus(key.getParameters().getModulusSizeBits(), "PublicKeySign: wrong RsaSsaPkcs1");
        return RsaSsaPkcs1SignJce.create(key);
    }

    public static PublicKeyVerify create(RsaSsaPkcs1PublicKey key) throws GeneralSecurityException {
        requireFipsModulus(key.getParameters().getModulusSizeBits(), "PublicKeyVerify: wrong RsaSsaPkcs1");
        return RsaSsaPkcs1VerifyConscrypt.create(key);
    }

    public static PublicKeySign create(RsaSsaPssPrivateKey key) throws GeneralSecurityException {
        requireFipsModulus(key.getParameters().getModulusSizeBits(), "PublicKeySign: wrong RsaSsaPss");
        return RsaSsaPssSignConscrypt.create(key);
    }

    public static PublicKeyVerify create(RsaSsaPssPublicKey key) throws GeneralSecurityException {
        requireFipsModulus(key.getParameters().getModulusSizeBits(), "PublicKeyVerify: wrong RsaSsaPss");
        return RsaSsaPssVerifyConscrypt.create(key);
    }
}
