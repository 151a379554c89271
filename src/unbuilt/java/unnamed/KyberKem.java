/*
 * Key exchanger for Kyber (ML-KEM). generateKeyPair makes a key pair for the configured parameter
 * set, using a SecureRandom-backed source. deriveSecret checks the sizes, parses the private key
 * and decapsulates a ciphertext to the shared secret. Any exception on either path is passed to
 * throwIo with a message.
 */
package unnamed;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * [KeyExchanger] implementation for Kyber KEM.
 * [parameters] defines which parameter set is used.
 * [random] supplies the randomness for key generation.
 */
public final class KyberKem implements KeyExchanger {
    public KyberKem(final KyberKeyParams parameters) {
        this.parameters = parameters;
        RandomSource source = new RandomSource();
        source.secureRandom = new SecureRandom();
        this.random = source;
    }

    public final KyberKeyParams parameters;
    public final RandomSource random;

    @Override
    public final byte[] deriveSecret(byte[] privateKey, final byte[] ciphertext) {
        try {
            int privateKeyLength = privateKey.length;
            KyberKeyParams params = this.parameters;
            KyberParameterSet parameterSet = params.parameterSet;
            if (
                privateKeyLength != parameterSet.secretKeyLength ||
                    ciphertext.length != parameterSet.ciphertextLength
            ) {
                throw new IOException("Invalid " + params + " private key or ciphertext length");
            }

            EditorUtil3 parsed = TerminalUtils.parseMlKemPrivateKey(privateKey);
            // Parameters are looked up again from the ciphertext length, which the check above has
            // tied to the configured set.
            KyberParameterSet ciphertextParams = EditorKeyMapper.mlKemParamsForLength(ciphertext.length);
            // length of the first ciphertext part
            int u = ciphertextParams.k * ciphertextParams.du * 32;

            // The ciphertext is split at u = k * du * 32 bytes into its two parts. For example, k
            // = 3 and du = 10 give u = 960, and the remaining bytes form the second part.
            return parsed.decapsulate(new KyberCiphertext(EditorKeyMapper.mlKemParamsForLength(ciphertext.length), ByteArrays.copyOfRange(ciphertext, 0, u), ByteArrays.copyOfRange(ciphertext, u, ciphertext.length)));
        } catch (Exception ex) {
            PrimitiveConfigFactory.throwIo("Kyber decapsulation failed", ex);
            // Reached only if throwIo returns without throwing.
            return null;
        }
    }

    @Override
    public final KemKeyPair generateKeyPair() {
        try {
            final KeyPairResult kyberKeyPair = UiUtils.generateKeyPair(parameters.parameterSet, random);
            final KudSharedContext kyberPublicKey = kyberKeyPair.publicKey;
            final byte[] publicKeyBytes = kyberPublicKey.keyData.bytes();
            final EditorState7 kyberPrivateKey = kyberKeyPair.privateKey;
            // Arrays.copyOf gives the pair its own array of public key bytes; the private key goes
            // in encoded form.
            final KemKeyPair result =
                new KemKeyPair(Arrays.copyOf(publicKeyBytes, publicKeyBytes.length), kyberPrivateKey.encode());

            return result;
        } catch (final Exception e) {
            PrimitiveConfigFactory.throwIo("Failed to generate Kyber key pair", e);
            return null;
        }
    }
}
