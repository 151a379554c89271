package sh.haven.feature.sftp.root;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import unnamed.RootConfig;

/** RootFsDaemon run as a child process of this machine's user, driven over its stdin/stdout protocol. */
public class RootFsDaemonTest {
    private Process daemon;
    private DataInputStream in;
    private DataOutputStream out;
    private File dir;

    @Before
    public void start() throws Exception {
        dir = Files.createTempDirectory("rootfs").toFile();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        daemon = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), RootFsDaemon.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        in = new DataInputStream(new BufferedInputStream(daemon.getInputStream()));
        out = new DataOutputStream(daemon.getOutputStream());
        byte[] magic = new byte[RootFsDaemon.MAGIC.length];
        in.readFully(magic);
        assertArrayEquals(RootFsDaemon.MAGIC, magic);
        in.readInt();
    }

    @After
    public void stop() throws Exception {
        out.write(12);
        out.flush();
        daemon.waitFor();
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    @Test
    public void listsAFolderAndReadsAFile() throws Exception {
        Files.write(new File(dir, "notes.txt").toPath(), "root-owned text".getBytes(StandardCharsets.UTF_8));
        new File(dir, "sub").mkdir();

        out.write(2);
        RootFsDaemon.write(out, dir.getPath());
        out.flush();
        assertEquals(0, in.readByte());
        int count = in.readInt();
        List<String> names = new ArrayList<>();
        RootConfig notes = null;
        for (int i = 0; i < count; i++) {
            RootConfig entry = RootFsDaemon.readFileEntry(in);
            names.add(entry.name);
            if (entry.name.equals("notes.txt")) notes = entry;
            if (entry.name.equals("sub")) assertTrue(entry.isDirectory);
        }
        names.sort(null);
        assertEquals(List.of("notes.txt", "sub"), names);
        assertEquals(15L, notes.size);
        assertEquals(dir.getPath(), notes.parent);

        out.write(4);
        RootFsDaemon.write(out, new File(dir, "notes.txt").getPath());
        out.writeLong(5);
        out.writeInt(100);
        out.flush();
        assertEquals(0, in.readByte());
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        assertEquals("owned text", new String(data, StandardCharsets.UTF_8));
    }

    @Test
    public void missingPathAnswersNotFound() throws Exception {
        out.write(3);
        RootFsDaemon.write(out, new File(dir, "absent").getPath());
        out.flush();
        assertEquals(1, in.readByte());
        assertTrue(RootFsDaemon.readString(in).endsWith("absent"));
    }
}
