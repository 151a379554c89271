package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.junit.Test;

/**
 * SharedHelpers2.generateKeyPair: each kind's public line is an OpenSSH line another SSH stack reads,
 * with the comment and fingerprint it states, and it belongs to the private key handed back.
 */
public class SshKeyGenerationTest {
    private static final byte[] DATA = "userauth request".getBytes(StandardCharsets.UTF_8);

    @Test
    public void generatedKeysMatchTheirPublicLines() throws Exception {
        for (KeyType type : KeyType.values()) {
            GeneratedKey key = SharedHelpers2.generateKeyPair(type, "me@host");
            assertEquals(type, key.type);
            PublicKeyEntry entry = PublicKeyEntry.parsePublicKeyEntry(key.publicKeyOpenSsh);
            assertTrue(key.publicKeyOpenSsh, key.publicKeyOpenSsh.endsWith(" me@host"));
            PublicKey parsed = entry.resolvePublicKey(null, Collections.emptyMap(), PublicKeyEntryResolver.FAILING);
            assertEquals(KeyUtils.getFingerPrint(parsed), key.fingerprintSha256);

            if (type == KeyType.ED25519) {
                // The private part is the raw seed; its public key is the blob's last 32 bytes.
                byte[] blob = Base64.getDecoder().decode(key.publicKeyOpenSsh.split(" ")[1]);
                byte[] derived = new Ed25519PrivateKeyParameters(key.privateKeyBytes, 0).generatePublicKey().getEncoded();
                assertTrue(Arrays.equals(derived, Arrays.copyOfRange(blob, blob.length - 32, blob.length)));
                continue;
            }
            String algorithm = type == KeyType.RSA_4096 ? "RSA" : "EC";
            PrivateKey privateKey = KeyFactory.getInstance(algorithm).generatePrivate(new PKCS8EncodedKeySpec(key.privateKeyBytes));
            String scheme = type == KeyType.RSA_4096 ? "SHA256withRSA" : "SHA384withECDSA";
            Signature signer = Signature.getInstance(scheme);
            signer.initSign(privateKey);
            signer.update(DATA);
            Signature verifier = Signature.getInstance(scheme);
            verifier.initVerify(parsed);
            verifier.update(DATA);
            assertTrue(type + " public line belongs to its private key", verifier.verify(signer.sign()));
        }
    }
}
