package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The DNS request's host and port rules, and ML-KEM's sizes from its parameter sets. */
public class HostPortTest {
    @Test
    public void normalizesHostAndDefaultsPort() {
        HostPort hostPort = new HostPort("Example.COM", -1);
        assertEquals("example.com", hostPort.host);
        assertEquals(443, hostPort.port);
        assertEquals("example.com", hostPort.toString());
        assertEquals(hostPort, new HostPort("example.com", 443));
        assertEquals("example.com:8443", new HostPort("example.com", 8443).toString());
    }

    @Test
    public void refusesBadPortAndHost() {
        IllegalArgumentException port = assertThrows(IllegalArgumentException.class, () -> new HostPort("example.com", 70000));
        assertEquals("unexpected port: 70000", port.getMessage());
        IllegalArgumentException host = assertThrows(IllegalArgumentException.class, () -> new HostPort("exa mple", 22));
        assertEquals("unexpected hostname: exa mple", host.getMessage());
    }

    @Test
    public void mlKemSizes() {
        assertEquals(768, MlKemParameterSet.ML_KEM_512.ciphertextLength);
        assertEquals(1088, MlKemParameterSet.ML_KEM_768.ciphertextLength);
        assertEquals(1184, MlKemParameterSet.ML_KEM_768.publicKeyLength);
        assertEquals(2400, MlKemParameterSet.ML_KEM_768.secretKeyLength);
        assertEquals(1568, MlKemParameterSet.ML_KEM_1024.ciphertextLength);
    }
}
