package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;
import org.junit.Test;

/** UiUtils's key jobs: the security-key blob SshKeyRepository2 reads, and ML-KEM key generation. */
public class UiUtilsTest {
    @Test
    public void securityKeyBlobDecodesToWhatWasEncoded() {
        byte[] publicKey = new byte[32];
        new Random(1).nextBytes(publicKey);
        byte[] handle = new byte[64];
        new Random(2).nextBytes(handle);
        ConnectResult2 key = new ConnectResult2("sk-ssh-ed25519@openssh.com", publicKey, "me@host", handle, (byte) 0x05);

        byte[] blob = UiUtils.encodeKeyBlob(key);
        ConnectResult2 back = UiUtils.decodeKeyBlob(blob);

        assertArrayEquals(ConnectResult2.MAGIC, Arrays.copyOf(blob, ConnectResult2.MAGIC.length));
        assertEquals("sk-ssh-ed25519@openssh.com", back.getKeyType());
        assertArrayEquals(publicKey, back.publicKey);
        assertEquals("me@host", back.comment);
        assertArrayEquals(handle, back.privateKey);
        assertEquals(0x05, back.flags);
    }

    @Test
    public void anOrdinaryKeyIsNoSecurityKeyBlob() {
        byte[] pem = "-----BEGIN OPENSSH PRIVATE KEY-----\n".getBytes();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> UiUtils.decodeKeyBlob(pem));
        assertEquals("Not an SK key blob", e.getMessage());
    }

    @Test
    public void mlKem768KeysAreTheStandardOnes() throws Exception {
        byte[] d = new byte[32];
        byte[] z = new byte[32];
        new Random(7).nextBytes(d);
        new Random(9).nextBytes(z);

        // UiUtils draws z, then d.
        KemKeyPair mine = UiUtils.generateKeyPair(KemParameters.ML_KEM_768, new KemRandom(seeds(z, d)));
        MLKEMKeyPairGenerator generator = new MLKEMKeyPairGenerator();
        generator.init(new MLKEMKeyGenerationParameters(seeds(d, z), MLKEMParameters.ml_kem_768));
        AsymmetricCipherKeyPair reference = generator.generateKeyPair();

        assertArrayEquals(((MLKEMPublicKeyParameters) reference.getPublic()).getEncoded(), mine.publicKey.encoded());
        assertArrayEquals(((MLKEMPrivateKeyParameters) reference.getPrivate()).getEncoded(), mine.privateKey.encode());
    }

    private static SecureRandom seeds(byte[] first, byte[] second) {
        return new SecureRandom() {
            private int calls;

            @Override
            public void nextBytes(byte[] out) {
                System.arraycopy(calls++ == 0 ? first : second, 0, out, 0, out.length);
            }
        };
    }
}
