package network.reticulum.interfaces.i2p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The I2P interface's SAM session against Debian's i2pd, started here with only its SAM bridge on
// loopback (no network: destinations are made locally, sessions that need tunnels are not opened).
public class I2PSamSessionTest {
    private Process i2pd;
    private int port;

    @Before
    public void startI2pd() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File dir = Files.createTempDirectory("i2pd").toFile();
        i2pd = new ProcessBuilder("/usr/sbin/i2pd", "--datadir=" + dir, "--sam.enabled=true", "--sam.address=127.0.0.1",
                "--sam.port=" + port, "--http.enabled=false", "--httpproxy.enabled=false", "--socksproxy.enabled=false",
                "--i2pcontrol.enabled=false", "--log=file", "--logfile=" + new File(dir, "log"))
                .redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
    }

    @After
    public void stopI2pd() {
        i2pd.destroyForcibly();
    }

    /** One SAM line on an open bridge connection; the reply's KEY=VALUE fields. */
    private static Map<String, String> call(Socket socket, String line) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write((line + "\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
        Map<String, String> fields = new HashMap<>();
        for (String part : reply.split(" ")) {
            int eq = part.indexOf('=');
            if (eq > 0) fields.put(part.substring(0, eq), part.substring(eq + 1));
        }
        return fields;
    }

    private Socket hello() throws Exception {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            try {
                Socket socket = new Socket("127.0.0.1", port);
                socket.setSoTimeout(10_000);
                assertEquals("OK", call(socket, "HELLO VERSION MIN=3.0 MAX=3.3").get("RESULT"));
                return socket;
            } catch (java.net.ConnectException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(200);
            }
        }
    }

    @Test
    public void generatedDestinationReadsBackAndARejectedKeyGivesItsException() throws Exception {
        Map<String, String> dest;
        try (Socket socket = hello()) {
            dest = call(socket, "DEST GENERATE SIGNATURE_TYPE=7");
        }
        Destination own = new Destination(dest.get("PRIV"), true);
        Destination peer = new Destination(dest.get("PUB"), false);
        // The private blob's public part is the bridge's PUB; both name the same .b32 address.
        assertEquals(dest.get("PUB"), own.getBase64());
        assertArrayEquals(I2PSamClient.INSTANCE.i2pB64Decode(dest.get("PRIV")), own.getPrivateKey().getData());
        assertEquals(peer.getBase32(), own.getBase32());
        assertEquals(52, own.getBase32().length());

        Map<String, String> status;
        try (Socket socket = hello()) {
            status = call(socket, "SESSION CREATE STYLE=STREAM ID=reticulum DESTINATION=AAAA");
        }
        assertEquals("INVALID_KEY", status.get("RESULT"));
        Object error = I2PSamClientKt.getSAM_EXCEPTIONS().get(status.get("RESULT")).invoke("AAAA");
        assertTrue(error instanceof InvalidKeyException);
    }
}
