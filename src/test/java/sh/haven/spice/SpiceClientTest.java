package sh.haven.spice;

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
 * A SPICE session through the sh.haven.spice bindings, against the spice_transport stand-in
 * (stubs/native/spice_transport.c, built here with gcc).
 */
public class SpiceClientTest {
    private static String library;

    @BeforeClass
    public static void buildStandIn() throws Exception {
        File out = new File("target/native/libspice_transport.so").getAbsoluteFile();
        out.getParentFile().mkdirs();
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O1", "-o", out.getPath(), "stubs/native/spice_transport.c")
                .inheritIO().start();
        assertEquals("gcc", 0, gcc.waitFor());
        library = out.getPath();
        System.setProperty("uniffi.component.spice_transport.libraryOverride", library);
        // The stand-in keeps the callback tables last registered in the test JVM; this sandbox's go back in (as the
        // RDP stand-in's do, RdpClientTest.buildStandIn).
        UniffiLib lib = UniffiLib.Companion.getINSTANCE$spice_kotlin();
        uniffiCallbackInterfaceCursorCallback.INSTANCE.register$spice_kotlin(lib);
        uniffiCallbackInterfaceFrameCallback.INSTANCE.register$spice_kotlin(lib);
        uniffiCallbackInterfaceSessionCallback.INSTANCE.register$spice_kotlin(lib);
    }

    @Test
    public void sessionConnectsHandsAFrameOfTheAskedSizeAndTakesInput() {
        List<int[]> connected = new ArrayList<>();
        List<FrameData> frames = new ArrayList<>();
        SpiceClient client = new SpiceClient(new SpiceConfig((short) 640, (short) 480, null));
        client.setSessionCallback(new SessionCallback() {
            @Override
            public void onConnected_HQPci0I(short width, short height) {
                connected.add(new int[]{width & 0xffff, height & 0xffff});
            }

            @Override
            public void onDisconnected() {
                connected.clear();
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        client.setFrameCallback(frames::add);

        client.connect_qEOnv9Y("127.0.0.1", (short) 5930, "secret");

        assertTrue(client.isConnected());
        assertEquals(1, connected.size());
        assertArrayEquals(new int[]{640, 480}, connected.get(0));
        assertEquals(1, frames.size());
        assertEquals(640, frames.get(0).getWidth_Mh2AYeg() & 0xffff);
        assertEquals(480, frames.get(0).getHeight_Mh2AYeg() & 0xffff);
        assertEquals(640 * 480 * 4, frames.get(0).getPixels().length);

        long before = inputCount();
        client.sendKey_qim9Vi0(30, true);
        client.sendMouseMove(10, 20);
        client.sendMouseButton(MouseButton.LEFT, true);
        assertEquals(before + 3, inputCount());

        client.disconnect();
        assertFalse(client.isConnected());
        assertTrue(connected.isEmpty());
        client.destroy();
    }

    @Test
    public void refusedConnectionIsThrownAsItsSpiceError() {
        SpiceClient client = new SpiceClient(new SpiceConfig((short) 640, (short) 480, null));
        try {
            client.connect_qEOnv9Y("", (short) 5930, null);
            fail("connect to an empty host returned");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof SpiceException.ConnectionFailed);
        }
        assertFalse(client.isConnected());
        client.destroy();
    }

    private static long inputCount() {
        return NativeLibrary.getInstance(library).getFunction("spice_stub_input_count").invokeLong(new Object[0]);
    }
}
