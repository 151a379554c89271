package sh.haven.rdp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.jna.NativeLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An RDP session through the sh.haven.rdp bindings, against the rdp_transport stand-in
 * (stubs/native/rdp_transport.c, built here with gcc).
 */
public class RdpClientTest {
    private static String library;

    @BeforeClass
    public static void buildStandIn() throws Exception {
        File out = new File("target/native/librdp_transport.so").getAbsoluteFile();
        out.getParentFile().mkdirs();
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O1", "-o", out.getPath(), "stubs/native/rdp_transport.c")
                .inheritIO().start();
        assertEquals("gcc", 0, gcc.waitFor());
        library = out.getPath();
        System.setProperty("uniffi.component.rdp_transport.libraryOverride", library);
        // Binds the library and checks its contract version and API checksums.
        Rdp_transportKt.uniffiEnsureInitialized();
        // The stand-in is loaded once in the test JVM and calls back through the tables last registered, but each
        // Robolectric sandbox registers its own bindings' tables only once, as it loads them: without this, a
        // session opened here after another sandbox loaded the bindings calls back into that sandbox, and its
        // frames and connect never reach this one.
        UniffiLib lib = UniffiLib.INSTANCE;
        uniffiCallbackInterfaceAudioCallback.INSTANCE.register$rdp_kotlin(lib);
        uniffiCallbackInterfaceClipboardCallback.INSTANCE.register$rdp_kotlin(lib);
        uniffiCallbackInterfaceFrameCallback.INSTANCE.register$rdp_kotlin(lib);
        uniffiCallbackInterfaceSessionCallback.INSTANCE.register$rdp_kotlin(lib);
    }

    private static RdpClient newClient() {
        return new RdpClient(new RdpConfig("user", "secret", "", (short) 1024, (short) 768, (byte) 32, true, null,
                false, false, 0x409, true, RdpAudioMode.DISABLED, null, false, false, false, null));
    }

    @Test
    public void sessionConnectsHandsFramebufferOfTheAskedSizeAndTakesInput() {
        List<int[]> events = new ArrayList<>();
        RdpClient client = newClient();
        client.setSessionCallback(new SessionCallback() {
            @Override
            public void onConnected_HQPci0I(short width, short height) {
                events.add(new int[]{0, width & 0xffff, height & 0xffff});
            }

            @Override
            public void onError(String message) {
                fail(message);
            }

            @Override
            public void onDisconnected() {
                events.add(new int[]{9});
            }

            @Override
            public void onServerCert(String fingerprintHex) {
            }
        });
        client.setFrameCallback(new FrameCallback() {
            @Override
            public void onFrameUpdate_bG7qQr4(short x, short y, short width, short height) {
                events.add(new int[]{2, x, y, width & 0xffff, height & 0xffff});
            }

            @Override
            public void onResize_HQPci0I(short width, short height) {
                events.add(new int[]{1, width & 0xffff, height & 0xffff});
            }
        });

        client.connect_qEOnv9Y("127.0.0.1", (short) 3389, null);

        assertTrue(client.isConnected());
        assertEquals(3, events.size());
        assertArrayEquals(new int[]{0, 1024, 768}, events.get(0));
        assertArrayEquals(new int[]{1, 1024, 768}, events.get(1));
        assertArrayEquals(new int[]{2, 0, 0, 1024, 768}, events.get(2));
        FrameData frame = client.getFramebuffer();
        assertEquals(1024, frame.getWidth_Mh2AYeg() & 0xffff);
        assertEquals(768, frame.getHeight_Mh2AYeg() & 0xffff);
        assertEquals(1024 * 768 * 4, frame.getPixels().length);

        long before = inputCount();
        client.sendKey_vckuEUM((short) 0x1e, true);
        client.sendMouseMove_HQPci0I((short) 10, (short) 20);
        client.sendMouseButton(MouseButton.LEFT, true);
        assertEquals(before + 3, inputCount());

        client.disconnect();
        assertFalse(client.isConnected());
        assertArrayEquals(new int[]{9}, events.get(3));
        client.destroy();
    }

    @Test
    public void refusedConnectionIsThrownAsItsRdpError() {
        RdpClient client = newClient();
        try {
            client.connect_qEOnv9Y("", (short) 3389, null);
            fail("connect to an empty host returned");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof RdpException.ConnectionFailed);
        }
        assertFalse(client.isConnected());
        client.destroy();
    }

    private static long inputCount() {
        return NativeLibrary.getInstance(library).getFunction("rdp_stub_input_count").invokeLong(new Object[0]);
    }
}
