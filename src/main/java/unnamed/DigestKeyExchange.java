package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

/**
 * diffie-hellman-group-exchange-sha1/sha256 (RFC 4419): the group (prime, generator) comes from the server's
 * SSH_MSG_KEX_DH_GEX_GROUP and is set here before the client's key is made; the exchange itself is
 * {@link ClientKeyExchange}'s on that group.
 */
public final class DigestKeyExchange implements KexAlgorithm {
    private final String hashAlgorithm;
    public BigInteger prime;
    public BigInteger generator;
    /** The smallest group prime this side takes (RFC 8270: 2048 bits); also the minimum of its group request. */
    public int minPrimeBits = 2048;
    private ClientKeyExchange exchange;

    public DigestKeyExchange(String hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    @Override
    public byte[] generateClientKeys2() throws GeneralSecurityException {
        if (prime == null || generator == null) throw new ChannelException2("DH-GEX group not received", null);
        exchange = new ClientKeyExchange(hashAlgorithm, prime, generator);
        return exchange.generatePublicKey();
    }

    /** The client's public value e = g^x mod p on the received group. */
    public byte[] generateClientKey() throws GeneralSecurityException {
        return generateClientKeys2();
    }

    @Override
    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    @Override
    public byte[] deriveSharedSecret(byte[] serverKey) {
        if (exchange == null) throw new ChannelException2("Client keys not generated; call generateClientKeys() first", null);
        return exchange.computeSharedSecret(serverKey);
    }

    @Override
    public void clearSecrets() {
        if (exchange != null) exchange.reset();
        exchange = null;
    }
}
