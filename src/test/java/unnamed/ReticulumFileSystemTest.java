package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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

// The Files tab's Reticulum backend against the far instance of RnshLoopbackTest, whose commands
// run in this machine's shell: a folder listed, a file written and read back.
@RunWith(RobolectricTestRunner.class)
public class ReticulumFileSystemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Class<?> listener;
    private ReticulumFileSystem fs;

    @Before
    public void setUp() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, (Object) null);
        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        fs = new ReticulumFileSystem(new NativeReticulumTransport(), (String) listener.getMethod("destinationHash").invoke(null));
    }

    @After
    public void tearDown() throws Exception {
        Reticulum.stop();
        listener.getMethod("stop").invoke(null);
    }

    @Test
    public void listsFolderEntries() throws Exception {
        Files.write(folder.getRoot().toPath().resolve("notes.txt"), "12345".getBytes(StandardCharsets.UTF_8));
        Files.createDirectory(folder.getRoot().toPath().resolve("docs"));
        String dir = folder.getRoot().getPath();

        List<?> entries = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fs.list(dir, c));

        assertEquals(2, entries.size());
        for (Object item : entries) {
            SftpEntry entry = (SftpEntry) item;
            if (entry.name.equals("docs")) {
                assertTrue(entry.isDirectory);
            } else {
                assertEquals(dir + "/notes.txt", entry.path);
                assertEquals(5L, entry.size);
            }
        }
    }

    @Test
    public void writtenFileReadsBack() throws Exception {
        String path = folder.getRoot().getPath() + "/up load.bin";
        byte[] data = {0, 'a', '\'', '\n', (byte) 0xff};

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fs.writeFile(path, data, c));

        assertArrayEquals(data, Files.readAllBytes(Path.of(path)));
        assertEquals("\u0000a'\n\ufffd", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> fs.readText(path, c)));
    }
}
