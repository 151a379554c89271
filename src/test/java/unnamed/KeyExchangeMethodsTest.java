package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import org.apache.sshd.common.digest.BuiltinDigests;
import org.apache.sshd.common.kex.AbstractDH;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.kex.DHG;
import org.apache.sshd.common.kex.KeyEncapsulationMethod;
import org.junit.Test;

/** The client's key exchange methods against Apache MINA sshd's server side: both compute the same K. */
public class KeyExchangeMethodsTest {
    private static byte[] mpint(byte[] unsigned) {
        byte[] body = new BigInteger(1, unsigned).toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    private static byte[] string(byte[] value) {
        return ByteBuffer.allocate(4 + value.length).putInt(value.length).put(value).array();
    }

    /** The server's reply to e and its K as the exchange hash takes it (RFC 4253 mpint; the hybrid drafts' string of the hash of both secrets). */
    private static byte[][] serverSide(AbstractDH server, byte[] e, String hash) throws Exception {
        KeyEncapsulationMethod kem = server.getKeyEncapsulation();
        if (kem == null) {
            server.setF(e);
            return new byte[][] {server.getE(), mpint(server.getK())};
        }
        KeyEncapsulationMethod.Server kemServer = kem.getServer();
        server.setF(kemServer.init(e));
        byte[] ciphertext = kemServer.getEncapsulation();
        byte[] classical = server.getE();
        byte[] x25519 = new byte["SHA-384".equals(hash) ? 48 : 32];
        byte[] k = server.getK();
        System.arraycopy(k, 0, x25519, x25519.length - k.length, k.length);
        MessageDigest digest = MessageDigest.getInstance(hash);
        digest.update(kemServer.getSecret());
        byte[] reply = ByteBuffer.allocate(ciphertext.length + classical.length).put(ciphertext).put(classical).array();
        return new byte[][] {reply, string(digest.digest(x25519))};
    }

    @Test
    public void clientAndServerComputeTheSameSecret() throws Exception {
        DigestKeyExchange gex = new DigestKeyExchange("SHA-256");
        gex.prime = ModpGroups.GROUP14_PRIME;
        gex.generator = ModpGroups.GENERATOR;
        Object[][] cases = {
            {"curve25519-sha256", new DhKeyExchange(), BuiltinDHFactories.curve25519, "SHA-256"},
            {"ecdh-sha2-nistp256", new NamedCurveKeyExchange("nistp256"), BuiltinDHFactories.ecdhp256, "SHA-256"},
            {"ecdh-sha2-nistp521", new NamedCurveKeyExchange("nistp521"), BuiltinDHFactories.ecdhp521, "SHA-512"},
            {"diffie-hellman-group14-sha256", new ClientKeyExchange("SHA-256", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR), BuiltinDHFactories.dhg14_256, "SHA-256"},
            {"mlkem768x25519-sha256", new MlKemKeyExchange(), BuiltinDHFactories.mlkem768x25519.create(), "SHA-256"},
            {"mlkem768nistp256-sha256", new MlKemHybridKeyExchange(NistCurve.NISTP256), BuiltinDHFactories.mlkem768nistp256.create(), "SHA-256"},
            {"mlkem1024nistp384-sha384", new MlKemHybridKeyExchange(NistCurve.NISTP384), BuiltinDHFactories.mlkem1024nistp384.create(), "SHA-384"},
            {"diffie-hellman-group-exchange-sha256", gex, new DHG(BuiltinDigests.sha256, gex.prime, gex.generator), "SHA-256"},
            {"sntrup761x25519-sha512", new SntrupHybridKeyExchange(), BuiltinDHFactories.sntrup761x25519.create(), "SHA-512"},
            {"diffie-hellman-group16-sha512", new ClientKeyExchange("SHA-512", ModpGroups.GROUP16_PRIME, ModpGroups.GENERATOR), BuiltinDHFactories.dhg16_512, "SHA-512"},
        };
        for (Object[] c : cases) {
            KexAlgorithm client = (KexAlgorithm) c[1];
            byte[] e = client.generateClientKeys2();
            AbstractDH server = c[2] instanceof AbstractDH ? (AbstractDH) c[2] : ((BuiltinDHFactories) c[2]).create();
            byte[][] reply = serverSide(server, e, (String) c[3]);
            assertArrayEquals((String) c[0], reply[1], client.deriveSharedSecret(reply[0]));
            assertEquals((String) c[0], c[3], client.getHashAlgorithm());
        }
    }

    @Test
    public void curve25519RefusesALowOrderServerKey() throws Exception {
        DhKeyExchange client = new DhKeyExchange();
        client.generateClientKeys2();
        assertThrows(ChannelException2.class, () -> client.deriveSharedSecret(new byte[32]));
    }
}
