package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalPtySessionTest {

    @Test
    public void echoTypedIntoTheShellRunsThroughThePtyAndItsOutputAndExitComeBack() throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CountDownLatch exited = new CountDownLatch(1);
        AtomicInteger exitCode = new AtomicInteger(Integer.MIN_VALUE);
        ResultCallback3 onOutput = chunk -> {
            synchronized (output) {
                output.write((byte[]) chunk, 0, ((byte[]) chunk).length);
            }
            return Unit.INSTANCE;
        };
        Function1<Object, Object> onExit = code -> {
            exitCode.set((Integer) code);
            exited.countDown();
            return Unit.INSTANCE;
        };
        LocalPtySession session = new LocalPtySession("test", "", "", "/bin/sh",
                new String[0], new String[]{"PATH=/usr/bin:/bin", "TERM=dumb"},
                onExit, onOutput, null, 0);
        try {
            session.start();
            // Typed through the writer thread; the shell, not the terminal's echo, prints 42.
            session.write("echo hello-from-pty-$((6*7)); exit 0\n".getBytes(StandardCharsets.UTF_8));
            assertTrue("the shell did not exit", exited.await(20, TimeUnit.SECONDS));
            assertEquals(0, exitCode.get());
            String text;
            synchronized (output) {
                text = new String(output.toByteArray(), StandardCharsets.UTF_8);
            }
            assertTrue(text, text.contains("hello-from-pty-42"));
        } finally {
            session.close();
        }
    }
}
