package sh.haven.et.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;

import sh.haven.et.NoOpEtLogger;
import sh.haven.et.stub.EtServerStub;

/** EtTransport against the ET server stand-in on 127.0.0.1. */
public class EtTransportTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    @Test
    public void outputWrittenWhileTheConnectionIsCutArrivesAfterTheReconnect() throws Exception {
        String passkey = "0123456789abcdefghijklmnopqrstuv";
        TerminalEmulator emulator = TerminalEmulatorFactory.create(24, 80, bytes -> Unit.INSTANCE,
                () -> Unit.INSTANCE, dims -> Unit.INSTANCE, true, 100, "xterm-256color");
        boolean[] disconnected = new boolean[1];
        try (EtServerStub server = new EtServerStub("client-7", passkey)) {
            EtTransport transport = new EtTransport("127.0.0.1", server.getPort(), passkey, "client-7",
                    (bytes, offset, length) -> {
                        emulator.writeInput(bytes, offset, length);
                        return Unit.INSTANCE;
                    },
                    clean -> {
                        disconnected[0] = true;
                        return Unit.INSTANCE;
                    },
                    NoOpEtLogger.INSTANCE);
            transport.start(GlobalScope.INSTANCE);
            String screen;
            transport.sendInput("echo et-$((3*4))\r".getBytes(StandardCharsets.UTF_8));
            waitFor(() -> String.join("\n", emulator.getSnapshotLineTexts()).contains("et-12"));

            transport.sendInput("sleep 1; echo after-$((2+3))\r".getBytes(StandardCharsets.UTF_8));
            Thread.sleep(300);
            server.cut(2500);
            waitFor(() -> String.join("\n", emulator.getSnapshotLineTexts()).contains("after-5"));
            screen = String.join("\n", emulator.getSnapshotLineTexts());
            transport.close();

            assertTrue(screen, screen.contains("et-12") && screen.contains("after-5"));
            assertEquals(2, server.connections);
            assertTrue("nothing was written while the connection was down", server.sentWhileDown > 0);
            assertTrue(!disconnected[0]);
        } finally {
            emulator.close();
        }
    }
}
