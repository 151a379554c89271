package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import org.junit.Test;

/** An OpenSSH user certificate (PROTOCOL.certkeys) made by ssh-keygen, read and written back. */
public class OpenSshCertificateTest {
    // ssh-keygen -s ca -I test-id -n alice,bob -V 20200101:20300101 -z 7 -O force-command=/bin/true user.pub
    private static final byte[] CERT = Base64.getDecoder().decode(
            "AAAAIHNzaC1lZDI1NTE5LWNlcnQtdjAxQG9wZW5zc2guY29tAAAAIKzBwlPsXouAQWCWmCrvokI20b4+bQ2Zuc90jG0tKssQ"
            + "AAAAIJV7cQkk5CZXFh44ICiCYtoIE64JkQjWRS134FJkVzSGAAAAAAAAAAcAAAABAAAAB3Rlc3QtaWQAAAAQAAAABWFsaWNl"
            + "AAAAA2JvYgAAAABeC+EAAAAAAHDb2IAAAAAiAAAADWZvcmNlLWNvbW1hbmQAAAANAAAACS9iaW4vdHJ1ZQAAAIIAAAAVcGVy"
            + "bWl0LVgxMS1mb3J3YXJkaW5nAAAAAAAAABdwZXJtaXQtYWdlbnQtZm9yd2FyZGluZwAAAAAAAAAWcGVybWl0LXBvcnQtZm9y"
            + "d2FyZGluZwAAAAAAAAAKcGVybWl0LXB0eQAAAAAAAAAOcGVybWl0LXVzZXItcmMAAAAAAAAAAAAAADMAAAALc3NoLWVkMjU1"
            + "MTkAAAAgdcSW09C7T+uA962MaU8CprbYKF1PZeRXU4HX2EfrDZ4AAABTAAAAC3NzaC1lZDI1NTE5AAAAQKHmYIs2wWjynA5H"
            + "2ccDelAmQ2Q7VPsNtaj1zFVKE8HLkKYqn3sV9J5XO2jDVZGwbKWGNyKU9E4pcmJLKLSdago=");

    @Test
    public void readsFieldsAndSigningKeyFingerprint() throws Exception {
        OpenSshCertificate cert = new OpenSshCertificate(new BinaryBuffer(CERT));
        cert.decode();
        cert.validate();

        assertEquals("ssh-ed25519-cert-v01@openssh.com", cert.header.text);
        assertEquals(7L, cert.serial);
        assertEquals(1L, cert.certType);
        assertEquals("test-id", new String(cert.keyId.payload, StandardCharsets.US_ASCII));
        ArrayList<String> principals = new ArrayList<>();
        for (Object block : cert.validPrincipals.items) {
            principals.add(new String(((SeqBlock) block).payload, StandardCharsets.US_ASCII));
        }
        assertEquals(Arrays.asList("alice", "bob"), principals);
        assertEquals("force-command", ((ActionBarMenuDelegate) cert.criticalOptions.items.get(0)).presenter.text);
        assertEquals(5, cert.extensions.items.size());
        assertEquals(1577836800L, cert.validAfter);
        // The signing key blob hashes to the CA fingerprint ssh-keygen -lf printed.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.signatureKey.payload);
        assertEquals("qOlsB3FLMop1FaMr+DpghrDd0MT17zHyy4OwMCX3AOo",
                Base64.getEncoder().withoutPadding().encodeToString(digest));

        BinaryBuffer out = new BinaryBuffer((long) CERT.length);
        cert.write(out);
        out.detach(null);
        assertArrayEquals(CERT, out.buffer.array());
    }

    @Test
    public void truncatedCertificateIsRefused() {
        OpenSshCertificate cert = new OpenSshCertificate(new BinaryBuffer(Arrays.copyOf(CERT, 60)));
        assertThrows(ValidationException.class, cert::decode);
    }

    /** The CA's key blob and the certificate's signature blob (RFC 8709) verify the signed bytes; a changed byte fails. */
    @Test
    public void caSignatureBlobVerifiesCertificate() throws Exception {
        OpenSshCertificate cert = new OpenSshCertificate(new BinaryBuffer(CERT));
        cert.decode();
        SshPublicKeyField key = new SshPublicKeyField(new BinaryBuffer(cert.signatureKey.payload), (byte) 0);
        key.decode();
        SshPublicKeyField sig = new SshPublicKeyField(new BinaryBuffer(cert.signature.payload), (byte) 1);
        sig.decode();
        assertEquals("ssh-ed25519", key.payload);
        assertEquals("ssh-ed25519", sig.payload);

        byte[] raw = ((Ed25519Key) key.keyData).publicKey.payload;
        byte[] spki = new byte[12 + raw.length];
        System.arraycopy(new byte[] {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00}, 0, spki, 0, 12);
        System.arraycopy(raw, 0, spki, 12, raw.length);
        PublicKey publicKey = KeyFactory.getInstance("Ed25519").generatePublic(new X509EncodedKeySpec(spki));
        byte[] signature = ((Ed25519Signature) sig.keyData).signature.payload;
        // The signature covers every byte before the signature field.
        byte[] signed = Arrays.copyOf(CERT, CERT.length - 4 - cert.signature.payload.length);
        assertTrue(verify(publicKey, signed, signature));
        signed[40] ^= 1;
        assertFalse(verify(publicKey, signed, signature));

        BinaryBuffer out = new BinaryBuffer((long) cert.signature.payload.length);
        sig.write(out);
        assertArrayEquals(cert.signature.payload, out.buffer.array());
    }

    private static boolean verify(PublicKey key, byte[] message, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("Ed25519");
        verifier.initVerify(key);
        verifier.update(message);
        return verifier.verify(signature);
    }
}
