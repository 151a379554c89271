package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

/**
 * mlkem768x25519-sha256: C_INIT is the ML-KEM-768 encapsulation key followed by an X25519 public key, S_REPLY the
 * ML-KEM ciphertext followed by the server's X25519 key; K is SHA-256 of both secrets, encoded as a string.
 */
public final class MlKemKeyExchange implements KexAlgorithm {
    private final MLKEMParameters parameters = MLKEMParameters.ml_kem_768;
    private final BouncyMlKem kem = new BouncyMlKem(parameters);
    private final X25519KeyAgreement x25519 = new X25519KeyAgreement();
    private byte[] kemSecret;
    private byte[] x25519Secret;

    @Override
    public byte[] generateClientKeys2() throws GeneralSecurityException {
        clearSecrets();
        AgreementKeyPair pair = kem.generateKeyPair();
        kemSecret = pair.secretKey;
        x25519Secret = x25519.getPublicKey();
        byte[] x25519Public = x25519.derivePublicKey(x25519Secret);
        return ByteBuffer.allocate(pair.publicKey.length + x25519Public.length).put(pair.publicKey).put(x25519Public).array();
    }

    @Override
    public String getHashAlgorithm() {
        return "SHA-256";
    }

    @Override
    public byte[] deriveSharedSecret(byte[] serverReply) {
        if (kemSecret == null) throw new ChannelException2("Client keys not generated; call generateClientKeys() first", null);
        int ciphertextLength = parameters.getEncapsulationLength();
        if (serverReply.length != ciphertextLength + 32) {
            throw new ChannelException2("Invalid S_REPLY length: " + serverReply.length + " (expected " + (ciphertextLength + 32) + ")", null);
        }
        byte[] kemShared = null;
        byte[] x25519Shared = null;
        try {
            kemShared = kem.deriveSecret(kemSecret, Arrays.copyOfRange(serverReply, 0, ciphertextLength));
            x25519Shared = x25519.computeSharedSecret(x25519Secret, Arrays.copyOfRange(serverReply, ciphertextLength, serverReply.length));
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(kemShared);
            byte[] hash = digest.digest(x25519Shared);
            return ByteBuffer.allocate(4 + hash.length).putInt(hash.length).put(hash).array();
        } catch (GeneralSecurityException e) {
            throw new ChannelException2("ML-KEM/X25519 hybrid key exchange failed", e);
        } finally {
            if (kemShared != null) Arrays.fill(kemShared, (byte) 0);
            if (x25519Shared != null) Arrays.fill(x25519Shared, (byte) 0);
        }
    }

    @Override
    public void clearSecrets() {
        if (kemSecret != null) Arrays.fill(kemSecret, (byte) 0);
        if (x25519Secret != null) Arrays.fill(x25519Secret, (byte) 0);
        kemSecret = null;
        x25519Secret = null;
    }
}
