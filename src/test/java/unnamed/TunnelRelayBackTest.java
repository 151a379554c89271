package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The desktop tunnel relay's back direction: far side into the accepted socket, then end of data. */
public class TunnelRelayBackTest {
    @Test
    public void copiesFarSideIntoAcceptedSocketAndEndsItsOutput() throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try (ServerSocket farServer = new ServerSocket(0, 1, loopback);
             ServerSocket localServer = new ServerSocket(0, 1, loopback);
             Socket dst = new Socket(loopback, farServer.getLocalPort());
             Socket far = farServer.accept();
             Socket viewer = new Socket(loopback, localServer.getLocalPort());
             Socket rx = localServer.accept()) {
            Thread back = new Thread(new DelegateCompletion(dst, rx, new Object()));
            back.start();
            byte[] frame = "RFB 003.008\n".getBytes(StandardCharsets.US_ASCII);
            far.getOutputStream().write(frame);
            far.shutdownOutput();
            back.join(5000);
            ByteArrayOutputStream seen = new ByteArrayOutputStream();
            InputStream in = viewer.getInputStream();
            for (int b; (b = in.read()) != -1; ) {
                seen.write(b);
            }
            assertArrayEquals(frame, seen.toByteArray());
            assertEquals(false, back.isAlive());
        }
    }
}
