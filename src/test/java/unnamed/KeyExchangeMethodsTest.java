package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import org.apache.sshd.common.kex.AbstractDH;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.junit.Test;

/** The client's key exchange methods against Apache MINA sshd's server side: both compute the same K. */
public class KeyExchangeMethodsTest {
    private static byte[] mpint(byte[] unsigned) {
        byte[] body = new BigInteger(1, unsigned).toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    @Test
    public void clientAndServerComputeTheSameSecret() throws Exception {
        Object[][] cases = {
            {"curve25519-sha256", new DhKeyExchange(), BuiltinDHFactories.curve25519, "SHA-256"},
            {"ecdh-sha2-nistp256", new NamedCurveKeyExchange("nistp256"), BuiltinDHFactories.ecdhp256, "SHA-256"},
            {"ecdh-sha2-nistp521", new NamedCurveKeyExchange("nistp521"), BuiltinDHFactories.ecdhp521, "SHA-512"},
            {"diffie-hellman-group14-sha256", new ClientKeyExchange("SHA-256", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR), BuiltinDHFactories.dhg14_256, "SHA-256"},
            {"diffie-hellman-group16-sha512", new ClientKeyExchange("SHA-512", ModpGroups.GROUP16_PRIME, ModpGroups.GENERATOR), BuiltinDHFactories.dhg16_512, "SHA-512"},
        };
        for (Object[] c : cases) {
            KexAlgorithm client = (KexAlgorithm) c[1];
            byte[] e = client.generateClientKeys2();
            AbstractDH server = ((BuiltinDHFactories) c[2]).create();
            server.setF(e);
            byte[] f = server.getE();
            byte[] k = client.deriveSharedSecret(f);
            assertArrayEquals((String) c[0], mpint(server.getK()), k);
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
