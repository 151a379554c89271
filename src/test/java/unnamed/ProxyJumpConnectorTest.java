package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.forward.ForwardingFilter;
import org.apache.sshd.server.forward.TcpForwardingFilter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jump channel's timeout (ProxyJumpTask mode 0) against a MINA sshd jump host on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ProxyJumpConnectorTest {
    private SshServer server;
    private Session jump;
    private boolean bouncyCastleWasInstalled;

    @After
    public void stop() throws Exception {
        if (jump != null) {
            jump.disconnect();
        }
        server.stop(true);
        // MINA sshd installs BouncyCastle process-wide; other tests expect the providers as they were.
        if (!bouncyCastleWasInstalled) {
            java.security.Security.removeProvider("BC");
        }
    }

    @Test
    public void unansweredOpenTimesOutAndRefusedOneDoesNot() throws Exception {
        bouncyCastleWasInstalled = java.security.Security.getProvider("BC") != null;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair hostKey = generator.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "secret".equals(password));
        // Port 1 is refused at once; the open of port 2 is held past the client's timeout.
        server.setForwardingFilter(ForwardingFilter.asForwardingFilter(AcceptAllForwardingFilter.INSTANCE,
                AcceptAllForwardingFilter.INSTANCE, new TcpForwardingFilter() {
                    @Override
                    public boolean canListen(SshdSocketAddress address, org.apache.sshd.common.session.Session session) {
                        return false;
                    }

                    @Override
                    public boolean canConnect(Type type, SshdSocketAddress address, org.apache.sshd.common.session.Session session) {
                        if (address.getPort() == 2) {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        return false;
                    }
                }));
        server.start();
        jump = new JSch().getSession("alice", "127.0.0.1", server.getPort());
        jump.setPassword("secret");
        jump.setConfig("StrictHostKeyChecking", "no");
        jump.connect(10_000);

        ProxyJumpConnector refused = new ProxyJumpConnector(jump);
        try {
            refused.connect(null, "127.0.0.1", 1, 5000);
            fail("refused channel opened");
        } catch (JSchException expected) {
        }
        assertFalse(refused.timedOut);

        ProxyJumpConnector unanswered = new ProxyJumpConnector(jump);
        try {
            unanswered.connect(null, "127.0.0.1", 2, 300);
            fail("unanswered channel opened");
        } catch (JSchException expected) {
        }
        assertTrue(unanswered.timedOut);
        assertFalse(unanswered.channel.isConnected());
    }
}
