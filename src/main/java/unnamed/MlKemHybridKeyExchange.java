/*
 * Runs a hybrid key exchange that pairs a post-quantum KEM with elliptic-curve Diffie-Hellman on
 * the curve described by NistCurve. generateClientKeys must come first: it keeps the KEM secret
 * key and the ECDH state, and returns the encoded client public keys. computeSharedSecret then
 * splits the server reply into a KEM ciphertext and an ECDH public key, derives both secrets and
 * hashes them together with the configured digest. wipe clears the client state between runs.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class MlKemHybridKeyExchange implements KexAlgorithm {
    public final String digestAlgorithm;
    public final NistCurve params;
    public byte[] clientSecretKey;
    public final KeyExchanger kemEngine;
    /**
     * One byte plus two keySize-byte values, so a keySize of 32 gives 65. Both the outgoing and
     * the incoming ECDH public keys must match this length exactly.
     */
    public final int ecdhPublicKeyLength;
    public final EcdhAgreement ecdhAgreement;

    public MlKemHybridKeyExchange(NistCurve nistCurve) {
        KeyExchanger createKex = KeyExchangeFactory.create(nistCurve.kemAlgorithm);
        this.params = nistCurve;
        this.kemEngine = createKex;
        this.digestAlgorithm = nistCurve.hashAlgorithm;
        this.ecdhAgreement = new EcdhAgreement(nistCurve.curveName);
        this.ecdhPublicKeyLength = (nistCurve.keySize * 2) + 1;
    }

    @Override
    public final void wipe() {
        byte[] bArr = this.clientSecretKey;
        if (bArr != null) {
            Arrays.fill(bArr, (byte) 0);
        }
        this.clientSecretKey = null;
        this.ecdhAgreement.reset();
    }

    @Override
    public final byte[] generateClientKeys() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, ChannelException2 {
        KemAlgorithm kemAlgorithm = this.params.kemAlgorithm;
        // Clears any earlier key material, so a second call never leaves an older secret behind.
        wipe();
        try {
            AgreementKeyPair generateKeyPair = this.kemEngine.generateKeyPair();
            byte[] bArr = generateKeyPair.publicKey;
            byte[] bArr2 = generateKeyPair.secretKey;
            // Stored before the length checks, so the wipe in the catch block zeroes it when a
            // check fails.
            this.clientSecretKey = bArr2;
            if (bArr.length != kemAlgorithm.parameters.mPublicKeyLength) {
                throw new ChannelException2("Unexpected " + kemAlgorithm + " public key length: " + bArr.length, null);
            }
            byte[] bArrGenerateEcdhPublicKey = this.ecdhAgreement.generatePublicKey();
            if (bArrGenerateEcdhPublicKey.length != this.ecdhPublicKeyLength) {
                throw new ChannelException2("Invalid ECDH public key length", null);
            }
            HybridKeyPayload hybridKeyPayload = new HybridKeyPayload(kemAlgorithm.parameters.mPublicKeyLength, this.ecdhPublicKeyLength);
            hybridKeyPayload.pqData = bArr;
            hybridKeyPayload.validated = true;
            hybridKeyPayload.classicalData = bArrGenerateEcdhPublicKey;
            return PacketEncoder.encode(hybridKeyPayload, 16384L);
        } catch (Exception e) {
            wipe();
            if (e instanceof ChannelException2) {
                throw e;
            }
            HavenLog.error("ML-KEM/NIST hybrid key generation failed", e);
            return null;
        }
    }

    @Override
    public final String getName() {
        return this.digestAlgorithm;
    }

    /**
     * Requires a 32-byte KEM secret and a keySize-byte ECDH secret that is not all zeros, and
     * otherwise logs and returns null. The OR loop leaves i at zero only when every byte is zero:
     * {0,0,0} gives 0, while {0,1,0} gives 1. The digest input is the KEM secret followed by the
     * ECDH secret, and swapping the two would change the result.
     */
    public final byte[] deriveFinalSecret(byte[] bArr, byte[] bArr2) throws NoSuchAlgorithmException {
        int i = 0;
        for (byte b : bArr2) {
            i |= b;
        }
        if (bArr.length != 32 || bArr2.length != this.params.keySize || i == 0) {
            HavenLog.error("Invalid ML-KEM/NIST shared secret length or all-zero ECDH secret", null);
            return null;
        }
        byte[] bArrConcat = ByteArrays.concat(bArr, bArr2);
        try {
            byte[] bArrDigest = MessageDigest.getInstance(this.digestAlgorithm).digest(bArrConcat);
            return TerminalUtils2.toSshString(bArrDigest);
        } finally {
            // Runs even when getInstance throws for an unknown digest name, so the concatenated
            // copy is zeroed on every exit path.
            Arrays.fill(bArrConcat, 0, bArrConcat.length, (byte) 0);
        }
    }

    @Override
    public final byte[] computeSharedSecret(byte[] sReply) {
        try {
            byte[] bArr = this.clientSecretKey;
            if (bArr == null) {
                HavenLog.error("Client keys not generated; call generateClientKeys() first", null);
                return null;
            }
            NistCurve nistCurve = this.params;
            KemAlgorithm kemAlgorithm = nistCurve.kemAlgorithm;
            // For example, a ciphertext length of 100 plus an ECDH key length of 65 requires
            // exactly 165 reply bytes.
            int i = kemAlgorithm.parameters.mCipherTextLength + this.ecdhPublicKeyLength;
            if (sReply.length != i) {
                // Thrown outside the inner try, so it passes through the outer handlers unchanged
                // while both derived secrets are still null.
                throw new ChannelException2("Invalid S_REPLY length: " + sReply.length + " (expected " + i + ")", null);
            }
            byte[] bArrDeriveSecret = null;
            byte[] bArrDeriveEcdhSecret = null;
            try {
                try {
                    BinaryBuffer binaryBuffer = new BinaryBuffer(sReply);
                    // The reply is read in a fixed order, ciphertext first and ECDH public key
                    // second. The length check above guarantees that both reads fit.
                    byte[] byteArray = binaryBuffer.readBytes(kemAlgorithm.parameters.mCipherTextLength);
                    byte[] bArrCopyOf = binaryBuffer.readBytes(this.ecdhPublicKeyLength);
                    bArrDeriveEcdhSecret = this.ecdhAgreement.deriveEcdhSecret(bArrCopyOf);
                    bArrDeriveSecret = this.kemEngine.deriveSecret(bArr, byteArray);
                    // A null from deriveFinalSecret is returned as it is, after the two
                    // intermediate secrets have been zeroed.
                    byte[] bArrDeriveFinalSecret = deriveFinalSecret(bArrDeriveSecret, bArrDeriveEcdhSecret);
                    Arrays.fill(bArrDeriveSecret, 0, bArrDeriveSecret.length, (byte) 0);
                    Arrays.fill(bArrDeriveEcdhSecret, 0, bArrDeriveEcdhSecret.length, (byte) 0);
                    return bArrDeriveFinalSecret;
                } catch (Exception e) {
                    if (e instanceof ChannelException2) {
                        throw e;
                    }
                    throw new ChannelException2("ML-KEM/NIST hybrid key exchange failed", e);
                }
            } catch (Throwable th) {
                if (bArrDeriveSecret != null) {
                    Arrays.fill(bArrDeriveSecret, 0, bArrDeriveSecret.length, (byte) 0);
                }
                if (bArrDeriveEcdhSecret != null) {
                    Arrays.fill(bArrDeriveEcdhSecret, 0, bArrDeriveEcdhSecret.length, (byte) 0);
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets a caller write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
