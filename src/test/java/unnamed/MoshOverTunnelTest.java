package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;

import sh.haven.mosh.transport.MoshTransport;
import sh.haven.mosh.transport.MoshTransportTest;
import sh.haven.rclone.binding.tsbridge.Tsbridge;

/**
 * A mosh session whose datagrams go through a tunnel's UDP connection (UdpSocketProviderImpl,
 * MoshUdpSocketAdapter, UdpBridgeConn over the Tailscale stand-in), against Debian's mosh-server on
 * 127.0.0.1.
 */
public class MoshOverTunnelTest {
    @Test
    public void echoThroughTheTunnelReachesTheTerminal() throws Exception {
        String[] connect = MoshTransportTest.startServer("61000:61999");
        UdpBridgeConn conn = new UdpBridgeConn(Tsbridge.startTunnel("state", "haven", "key", "").listenUDP(), (byte) 4);
        UdpSocketProviderImpl sockets = new UdpSocketProviderImpl(new ValueProducer() {
            @Override
            public Object produce() {
                return conn;
            }
        });
        TerminalEmulator emulator = TerminalEmulatorFactory.create(24, 80, bytes -> Unit.INSTANCE,
                () -> Unit.INSTANCE, dims -> Unit.INSTANCE, true, 100, "xterm-256color");
        MoshTransport transport = new MoshTransport("127.0.0.1", Integer.parseInt(connect[0]), connect[1],
                (bytes, offset, length) -> {
                    emulator.writeInput(bytes, offset, length);
                    return Unit.INSTANCE;
                },
                clean -> Unit.INSTANCE, () -> Boolean.TRUE, 80, 24, sockets, new MoshTransportTest.Logger());
        try {
            transport.start(GlobalScope.INSTANCE);
            transport.sendInput("echo tunnel-$((6*7))\r".getBytes(StandardCharsets.UTF_8));
            long end = System.currentTimeMillis() + 15000;
            while (!String.join("\n", emulator.getSnapshotLineTexts()).contains("tunnel-42") && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            String screen = String.join("\n", emulator.getSnapshotLineTexts());
            assertTrue(screen, screen.contains("tunnel-42"));
            transport.sendInput("exit\r".getBytes(StandardCharsets.UTF_8));
        } finally {
            transport.close();
            emulator.close();
        }
    }
}
