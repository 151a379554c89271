package unnamed;

import static org.junit.Assert.assertTrue;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import java.security.KeyPairGenerator;
import java.util.Collections;
import org.apache.sshd.server.SshServer;
import org.junit.Test;

/**
 * An SSH session routed over a tunnel: JSch reaches an Apache MINA sshd on 127.0.0.1 through
 * TunnelProxy over a Yggdrasil tunnel (the bridge's stand-in dials through to loopback).
 */
public class TunnelProxyTest {
    @Test
    public void sshSessionSignsInThroughTheTunnel() throws Exception {
        boolean bouncyCastleWasInstalled = java.security.Security.getProvider("BC") != null;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        java.security.KeyPair hostKey = generator.generateKeyPair();
        server.setKeyPairProvider(context -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.start();
        YggdrasilTunnel tunnel = new YggdrasilTunnel("{\"Peers\":[]}");
        try {
            Session session = new JSch().getSession("alice", "127.0.0.1", server.getPort());
            session.setPassword("secret");
            session.setConfig("StrictHostKeyChecking", "no");
            session.setProxy(new TunnelProxy(tunnel));
            session.connect(10_000);
            assertTrue(session.isConnected());
            session.disconnect();
        } finally {
            tunnel.close();
            server.stop(true);
            if (!bouncyCastleWasInstalled) {
                java.security.Security.removeProvider("BC");
            }
        }
    }
}
