package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The proot command line and the rootfs's tar attributes; the command runs under stubs/bin/proot (Debian's proot, busybox-static). */
public class RootfsUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File busyboxRootfs() throws Exception {
        File rootfs = tmp.newFolder("rootfs");
        new File(rootfs, "bin").mkdirs();
        new File(rootfs, "usr/bin").mkdirs();
        Files.copy(Paths.get("/bin/busybox"), new File(rootfs, "bin/busybox").toPath());
        Files.createSymbolicLink(new File(rootfs, "bin/sh").toPath(), Paths.get("busybox"));
        Files.createSymbolicLink(new File(rootfs, "usr/bin/env").toPath(), Paths.get("../../bin/busybox"));
        return rootfs;
    }

    @Test
    public void aCommandRunsInTheRootfsWithItsBindsEnvironmentAndWorkingDirectory() throws Exception {
        File rootfs = busyboxRootfs();
        File shared = tmp.newFolder("shared");
        Files.write(new File(shared, "note").toPath(), "from host".getBytes(StandardCharsets.UTF_8));
        CharacterDictionary extraArgs = new CharacterDictionary();
        extraArgs.addAll(Arrays.asList("-b", shared.getPath() + ":/mnt/data/", "--bind=" + shared.getPath() + ":/proc/x", "relative"));
        ProotCommand command = RootfsUtils.buildProotCommand(new File("stubs/bin/proot").getAbsolutePath(), rootfs,
                GuestUserSpec.ROOT, "home/u", extraArgs, Arrays.asList("PATH=/bin:/usr/bin", "GREETING=hi", "TERM=vt100"),
                Arrays.asList("sh", "-c", "echo $GREETING; pwd; busybox cat /mnt/data/note"), tmp.getRoot());

        List args = command.args;
        assertEquals("/usr/bin/env", args.get(args.indexOf(rootfs.getAbsolutePath()) + 1));
        assertTrue(args.contains(shared.getPath() + ":/mnt/data"));
        assertFalse(args.contains(shared.getPath() + ":/proc/x"));
        assertEquals("vt100", command.environment.get("TERM"));

        ProcessBuilder builder = new ProcessBuilder(args).redirectErrorStream(true);
        builder.environment().putAll(command.environment);
        Process process = builder.start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(30, TimeUnit.SECONDS));
        assertEquals(output, 0, process.exitValue());
        assertEquals("hi\n/home/u\nfrom host", output.trim());
    }

    @Test
    public void anEmptyProgramIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> RootfsUtils.buildProotCommand("proot", tmp.getRoot(),
                GuestUserSpec.ROOT, "/", new CharacterDictionary(), Collections.emptyList(), Collections.emptyList(), tmp.getRoot()));
    }

    @Test
    public void tarAttributesRoundTripWithTheirXattrsAndLeaveMarkersOut() throws Exception {
        File rootfs = tmp.newFolder("attrs");
        Map xattrs = new LinkedHashMap();
        xattrs.put("security.capability", "cap=ep");
        LinkedHashMap written = new LinkedHashMap();
        written.put("usr/bin/ping", new TarAttributes(04755, 0L, 0L, "root", "root", 5L, "", "", xattrs));
        written.put(".haven-tar-attrs", new TarAttributes(0644, 0L, 0L, "root", "root", 5L, "", "", Collections.emptyMap()));
        RootfsUtils.writeTarAttributes(rootfs, written);

        LinkedHashMap read = RootfsUtils.readTarAttributes(rootfs);
        assertEquals(Collections.singleton("usr/bin/ping"), read.keySet());
        TarAttributes ping = (TarAttributes) read.get("usr/bin/ping");
        assertEquals(04755, ping.mode);
        assertEquals(xattrs, ping.xattrs);
    }

    @Test
    public void linksIntoTheL2sDirectoryBecomeCopiesAndLinkedDirectoriesAreNotEntered() throws Exception {
        File rootfs = tmp.newFolder("l2s");
        new File(rootfs, ".l2s").mkdirs();
        new File(rootfs, "lib").mkdirs();
        Files.write(new File(rootfs, ".l2s/.l2s.libc0001").toPath(), "libc".getBytes(StandardCharsets.UTF_8));
        Files.createSymbolicLink(new File(rootfs, "lib/libc.so").toPath(), Paths.get("../.l2s/.l2s.libc0001"));
        Files.createSymbolicLink(new File(rootfs, "loop").toPath(), Paths.get("."));

        LinkedHashMap attributes = new LinkedHashMap();
        assertEquals(1, RootfsUtils.relinkSymlinks(rootfs, attributes));

        File copy = new File(rootfs, "lib/libc.so");
        assertFalse(Files.isSymbolicLink(copy.toPath()));
        assertEquals("libc", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(rootfs, ".l2s").exists());
        assertEquals("l2s:.l2s/.l2s.libc0001", ((TarAttributes) attributes.get("lib/libc.so")).hardlinkTarget);
    }
}
