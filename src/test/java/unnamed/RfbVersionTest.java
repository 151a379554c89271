package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The RFB version handshake against Debian's Xvnc (tigervnc-standalone-server), started here on
 * 127.0.0.1 with a VNC password file made by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class RfbVersionTest {
    private Process xvnc;
    private int port;

    @Before
    public void startXvnc() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        int display = 40;
        while (new File("/tmp/.X11-unix/X" + display).exists() || new File("/tmp/.X" + display + "-lock").exists()) {
            display++;
        }
        File passwd = File.createTempFile("vncpasswd", "");
        passwd.deleteOnExit();
        Files.write(passwd.toPath(), vncPasswordFile("secret"));
        xvnc = new ProcessBuilder("Xvnc", ":" + display, "-rfbport", String.valueOf(port), "-interface", "127.0.0.1",
                "-nolisten", "tcp", "-SecurityTypes", "VncAuth", "-rfbauth", passwd.getPath(), "-geometry", "320x240",
                "-depth", "24").redirectErrorStream(true).redirectOutput(new File("target/xvnc.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("Xvnc did not listen on " + port);
    }

    @After
    public void stopXvnc() throws Exception {
        xvnc.destroy();
        xvnc.waitFor();
    }

    @Test
    public void serverVersionParsesAndOurVersionGetsTheSecurityTypes() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] greeting = new byte[12];
            in.readFully(greeting);
            Matcher m = RfbVersion.VERSION_PATTERN.nativePattern.matcher(new String(greeting, StandardCharsets.US_ASCII));
            assertTrue(m.lookingAt());
            RfbVersion server = new RfbVersion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            assertTrue(server.toString(), server.isAtLeast(8));

            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            new RfbVersion(3, 8).encode(sent);
            assertEquals("RFB 003.008\n", sent.toString("US-ASCII"));
            new RfbVersion(3, 8).encode(socket.getOutputStream());

            int count = in.readUnsignedByte();
            assertTrue(count > 0);
            boolean vncAuth = false;
            for (int i = 0; i < count; i++) {
                vncAuth |= in.readUnsignedByte() == 2;
            }
            assertTrue("VNC authentication offered", vncAuth);
        }
    }

    private static ModeController client(String password, BlockingQueue<Object> events) {
        Animator2 config = new Animator2((byte) 2);
        config.password = new SecretText(password);
        config.eventHandler = frame -> { events.offer(frame); return null; };
        config.statusHandler = error -> { events.offer(error); return null; };
        return new ModeController(config);
    }

    @Test
    public void clientAuthenticatesGetsTheFramebufferAndSendsInput() throws Exception {
        BlockingQueue<Object> events = new ArrayBlockingQueue<>(16);
        ModeController vnc = client("secret", events);
        vnc.connect(new Socket("127.0.0.1", port), "127.0.0.1");
        Object first = events.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(first), first instanceof Bitmap);
        assertEquals(320, ((Bitmap) first).getWidth());
        assertEquals(240, ((Bitmap) first).getHeight());
        vnc.sendPointerMove(10, 20);
        vnc.sendPointerButton(1, true);
        vnc.sendPointerButton(1, false);
        vnc.sendKey(0x61, true);
        vnc.sendKey(0x61, false);
        Thread.sleep(500);
        assertTrue("the server kept the connection after the input", vnc.running);
        assertFalse(events.stream().anyMatch(e -> e instanceof Exception));
        vnc.shutdown();
    }

    @Test
    public void clientWithTheWrongPasswordIsRefused() throws Exception {
        ModeController vnc = client("wrong", new ArrayBlockingQueue<>(4));
        try {
            vnc.connect(new Socket("127.0.0.1", port), "127.0.0.1");
            throw new AssertionError("connected with a wrong password");
        } catch (java.io.IOException refused) {
            assertNotNull(refused.getMessage());
            assertFalse(vnc.running);
        }
    }

    /** The password file vncpasswd writes: the password, padded to 8 bytes, DES-encrypted with VNC's fixed key. */
    private static byte[] vncPasswordFile(String password) throws Exception {
        byte[] plain = new byte[8];
        byte[] bytes = password.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, plain, 0, Math.min(8, bytes.length));
        byte[] key = {(byte) 0xe8, 0x4a, (byte) 0xd6, 0x60, (byte) 0xc4, 0x72, 0x1a, (byte) 0xe0};
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
        return des.doFinal(plain);
    }
}
