package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import org.junit.Test;

/** SSH signatures made by ComposeKeys' signers verify against the SSH key blob; a changed message fails. */
public class ComposeKeysSignatureTest {
    private static final byte[] MESSAGE = "session id and userauth request".getBytes(StandardCharsets.UTF_8);

    @Test
    public void signaturesVerifyAndChangedMessageFails() throws Exception {
        KeyPair ed = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        byte[] x509 = ed.getPublic().getEncoded();
        byte[] edBlob = blob("ssh-ed25519".getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(x509, x509.length - 32, x509.length));
        check(ComposeKeys.ed25519Signer, edBlob, ComposeKeys.ed25519Signer.sign(ed.getPrivate(), MESSAGE, "ssh-ed25519"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair ec = generator.generateKeyPair();
        java.security.spec.ECPoint w = ((ECPublicKey) ec.getPublic()).getW();
        byte[] point = new byte[65];
        point[0] = 4;
        System.arraycopy(fixed(w.getAffineX()), 0, point, 1, 32);
        System.arraycopy(fixed(w.getAffineY()), 0, point, 33, 32);
        byte[] ecBlob = blob("ecdsa-sha2-nistp256".getBytes(StandardCharsets.UTF_8), "nistp256".getBytes(StandardCharsets.UTF_8), point);
        check(ComposeKeys.ecdsaSigner, ecBlob, ComposeKeys.ecdsaSigner.sign(ec.getPrivate(), MESSAGE, "ecdsa-sha2-nistp256"));
    }

    private static void check(ComposeKeys signer, byte[] keyBlob, byte[] signatureBlob) {
        assertTrue(signer.verifySignature(field(keyBlob, 0), field(signatureBlob, 1), MESSAGE));
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;
        assertFalse(signer.verifySignature(field(keyBlob, 0), field(signatureBlob, 1), changed));
    }

    private static SshPublicKeyField field(byte[] bytes, int kind) {
        SshPublicKeyField field = new SshPublicKeyField(new BinaryBuffer(bytes), (byte) kind);
        field.decode();
        return field;
    }

    private static byte[] fixed(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, bytes.length);
        System.arraycopy(bytes, bytes.length - n, out, 32 - n, n);
        return out;
    }

    private static byte[] blob(byte[]... strings) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (byte[] s : strings) {
            out.writeInt(s.length);
            out.write(s);
        }
        return bytes.toByteArray();
    }
}
