package unnamed;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * ADB's TLS identity store. The peer's certificate is not checked by TLS: ADB pairs keys through
 * SPAKE2 and the device authorizes the paired key, so the trust managers accept any chain.
 * The key is the app's own RSA-2048 ADB key, kept as PKCS#8 in {@code dir/adbkey}.
 */
public final class AdbKeyStore {
    public static final AdbCertificateFactory certificateFactory = new AdbCertificateFactory();
    public static final TrustManager[] trustManagers = {RootTrust.manager};
    public final Object lock = new Object();
    public volatile X509Certificate certificate;
    public final File dir;
    private KeyPair keyPair;

    public AdbKeyStore(File dir) {
        this.dir = dir;
    }

    /** The stored key, made and saved on first use. */
    public KeyPair getKeyPair() throws GeneralSecurityException, IOException {
        synchronized (lock) {
            if (keyPair == null) {
                File file = new File(dir, "adbkey");
                KeyFactory rsa = KeyFactory.getInstance("RSA");
                if (file.exists()) {
                    RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(file.toPath())));
                    keyPair = new KeyPair(rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key);
                } else {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(2048, new SecureRandom());
                    KeyPair made = generator.generateKeyPair();
                    dir.mkdirs();
                    Files.write(file.toPath(), made.getPrivate().getEncoded());
                    keyPair = made;
                }
            }
            return keyPair;
        }
    }

    /**
     * The public key as an adbkey.pub line: base64 of ADB's RSA key block (word count, n0inv,
     * modulus, R^2 mod n, all little-endian, then the exponent), a space and the name.
     */
    public String publicKeyLine(String name) throws GeneralSecurityException, IOException {
        RSAPublicKey key = (RSAPublicKey) getKeyPair().getPublic();
        BigInteger n = key.getModulus();
        BigInteger word = BigInteger.ONE.shiftLeft(32);
        ByteBuffer block = ByteBuffer.allocate(524).order(ByteOrder.LITTLE_ENDIAN);
        block.putInt(64);
        block.putInt(n.mod(word).modInverse(word).negate().mod(word).intValue());
        block.put(littleEndian(n));
        block.put(littleEndian(BigInteger.ONE.shiftLeft(4096).mod(n)));
        block.putInt(key.getPublicExponent().intValue());
        return Base64.getEncoder().encodeToString(block.array()) + " " + name;
    }

    private static byte[] littleEndian(BigInteger value) {
        byte[] big = value.toByteArray();
        byte[] out = new byte[256];
        for (int i = 0; i < 256 && i < big.length; i++) {
            out[i] = big[big.length - 1 - i];
        }
        return out;
    }

    /**
     * A TLS 1.3 client context presenting this key under a self-signed certificate made once and
     * then reused (TaggedDispatcher tag 1).
     */
    public SSLContext sslContext() throws GeneralSecurityException, IOException {
        return (SSLContext) new TaggedDispatcher(0, this, AdbKeyStore.class, "sslContext",
                "sslContext()Ljavax/net/ssl/SSLContext;", 0, (byte) 1).produce();
    }
}
