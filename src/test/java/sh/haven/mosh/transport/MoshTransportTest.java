package sh.haven.mosh.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Test;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;

import sh.haven.mosh.MoshLogger;
import sh.haven.mosh.network.UdpReceivedPacket;
import sh.haven.mosh.network.UdpSocketAdapter;
import unnamed.DefaultNetworkProvider;

/** Runs Debian's mosh-server on 127.0.0.1 and talks to it through MoshTransport. */
public class MoshTransportTest {
    private final TerminalEmulator emulator = TerminalEmulatorFactory.create(24, 80, bytes -> Unit.INSTANCE,
            () -> Unit.INSTANCE, dims -> Unit.INSTANCE, true, 100, "xterm-256color");
    private MoshTransport transport;
    private volatile boolean cleanExit;

    /** The app's default UDP socket; with lossy set, of every three datagrams one is dropped and two swapped. */
    private static final class TestSocket implements UdpSocketAdapter {
        final UdpSocketAdapter socket = new DefaultNetworkProvider((byte) 1).create();
        final boolean lossy;
        byte[] held;
        byte[] late;
        int received;
        int dropped;
        int reordered;

        TestSocket(boolean lossy) {
            this.lossy = lossy;
        }

        @Override
        public void send(byte[] payload, String dstHost, int dstPort) {
            socket.send(payload, dstHost, dstPort);
        }

        private static UdpReceivedPacket deliver(byte[] datagram, byte[] sink) {
            System.arraycopy(datagram, 0, sink, 0, datagram.length);
            return new UdpReceivedPacket(datagram.length, "127.0.0.1", 0);
        }

        @Override
        public UdpReceivedPacket receive(byte[] sink, int timeoutMs) {
            if (late != null) {
                byte[] datagram = late;
                late = null;
                return deliver(datagram, sink);
            }
            while (true) {
                UdpReceivedPacket packet = socket.receive(sink, timeoutMs);
                if (packet == null) {
                    return null;
                }
                int n = ++received;
                if (!lossy || n < 3) {
                    return packet;
                }
                if (n % 3 == 0) {
                    dropped++;
                } else if (n % 3 == 1) {
                    held = Arrays.copyOf(sink, packet.getLength());
                } else {
                    late = held;
                    reordered++;
                    return packet;
                }
            }
        }

        @Override
        public void close() {
            socket.close();
        }
    }

    public static final class Logger implements MoshLogger {
        @Override
        public void d(String tag, String message) {
        }

        @Override
        public void e(String tag, String message, Throwable throwable) {
            System.err.println(tag + ": " + message);
        }
    }

    /** Starts mosh-server on 127.0.0.1 with a port from the range; gives its MOSH CONNECT port and key. */
    public static String[] startServer(String ports) throws Exception {
        ProcessBuilder builder = new ProcessBuilder("mosh-server", "new", "-i", "127.0.0.1", "-p", ports,
                "--", "/bin/sh");
        builder.environment().put("LC_ALL", "C.UTF-8");
        builder.redirectErrorStream(true);
        Process process = builder.start();
        String[] connect = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher m = Pattern.compile("MOSH CONNECT (\\d+) (\\S+)").matcher(line);
                if (m.find()) {
                    connect = new String[] {m.group(1), m.group(2)};
                }
            }
        }
        process.waitFor();
        assertTrue("mosh-server printed no MOSH CONNECT line", connect != null);
        return connect;
    }

    private TestSocket connect(boolean lossy) throws Exception {
        String[] connect = startServer("60100:60999");
        TestSocket socket = new TestSocket(lossy);
        transport = new MoshTransport("127.0.0.1", Integer.parseInt(connect[0]), connect[1],
                (bytes, offset, length) -> {
                    emulator.writeInput(bytes, offset, length);
                    return Unit.INSTANCE;
                },
                clean -> {
                    cleanExit = clean;
                    return Unit.INSTANCE;
                },
                () -> Boolean.TRUE, 80, 24, () -> socket, new Logger());
        transport.start(GlobalScope.INSTANCE);
        return socket;
    }

    private void type(String text) {
        transport.sendInput(text.getBytes(StandardCharsets.UTF_8));
    }

    private String screen() {
        return String.join("\n", emulator.getSnapshotLineTexts());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() {
        if (transport != null) {
            transport.close();
        }
        emulator.close();
    }

    @Test
    public void echoOutputReachesTheTerminalAndExitIsClean() throws Exception {
        connect(false);
        type("echo mosh-$((6*7))\r");
        waitFor(() -> screen().contains("mosh-42"));
        assertTrue(screen(), screen().contains("mosh-42"));

        type("exit\r");
        waitFor(() -> cleanExit);
        assertTrue("server shutdown not reported as clean", cleanExit);
    }

    @Test
    public void droppedAndReorderedDatagramsLeaveTheScreenRight() throws Exception {
        TestSocket socket = connect(true);
        type("clear; for i in 1 2 3 4 5 6 7 8; do echo row$i; sleep 0.1; done; echo done-$((1+1))\r");
        waitFor(() -> screen().contains("done-2"));

        List<String> rows = new ArrayList<>();
        for (String line : emulator.getSnapshotLineTexts()) {
            if (line.startsWith("row")) {
                rows.add(line);
            }
        }
        assertEquals(screen(), List.of("row1", "row2", "row3", "row4", "row5", "row6", "row7", "row8"), rows);
        assertTrue("no datagram was dropped", socket.dropped > 0);
        assertTrue("no datagram came out of order", socket.reordered > 0);
    }
}
