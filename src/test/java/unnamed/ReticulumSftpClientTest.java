package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Reticulum SFTP client (SFTP v3 over an rnsh command) against Debian's sftp-server run by the
// far instance of RnshLoopbackTest: a folder listed, a file read, a missing path reported.
@RunWith(RobolectricTestRunner.class)
public class ReticulumSftpClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Class<?> listener;
    private SftpClient2 sftp;

    @Before
    public void setUp() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, (Object) null);
        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        String destination = (String) listener.getMethod("destinationHash").invoke(null);
        sftp = new SftpClient2(new NativeReticulumTransport(), destination, "/usr/lib/openssh/sftp-server");
    }

    @After
    public void tearDown() throws Exception {
        sftp.close();
        Reticulum.stop();
        listener.getMethod("stop").invoke(null);
    }

    @Test
    public void listsFolderAndReadsFile() throws Exception {
        byte[] data = new byte[70000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        Files.write(folder.getRoot().toPath().resolve("big.bin"), data);
        Files.createDirectory(folder.getRoot().toPath().resolve("docs"));
        String dir = folder.getRoot().getPath();

        List<?> entries = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sftp.listDirectory(dir + "/", c));
        byte[] read = (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sftp.readFile(dir + "/big.bin", c));

        assertEquals(2, entries.size());
        for (Object item : entries) {
            FileInfo info = (FileInfo) item;
            if (info.getName().equals("docs")) {
                assertTrue(info.isDirectory());
                assertTrue(info.getPermissions().startsWith("d"));
            } else {
                assertEquals(dir + "/big.bin", info.getPath());
                assertEquals(70000L, info.getSize());
            }
        }
        assertArrayEquals(data, read);
    }

    @Test
    public void missingPathIsFileNotFound() throws Exception {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> sftp.stat(folder.getRoot().getPath() + "/none", c));
            fail("stat of a missing path returned");
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof FileNotFoundException);
        }
    }
}
