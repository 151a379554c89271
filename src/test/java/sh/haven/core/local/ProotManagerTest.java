package sh.haven.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.local.proot.PackageFamily;
import sh.haven.core.local.proot.RootfsFormat;
import sh.haven.core.local.proot.RootfsSource;
import unnamed.AppSettingsStore;
import unnamed.ConnectionLogTest;
import unnamed.LogEntryWriter;
import unnamed.PtyShellFactory;
import unnamed.ShizukuBridge;
import unnamed.SyncProfileDao;

/** Needs Debian's busybox-static (/bin/busybox) and proot; stubs/bin/proot stands in for the bundled proot. */
@RunWith(RobolectricTestRunner.class)
public class ProotManagerTest {

    @Test
    public void busyboxRootfsIsInstalledFromItsTarballAndRunsACommandAsRootInTheGuest() throws Exception {
        ProotManager proot = busyboxProot();

        Process process = proot.startCommandInProot("echo guest-$((6*7)) in $(pwd) as $(id -u); echo $HOME");
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
        assertTrue(output, output.contains("guest-42 in /root as 0"));
        assertTrue(output, output.contains("/root\n"));
    }

    @Test
    public void anArchiveWithoutAShellOrWithAnotherDigestIsRefused() throws Exception {
        ProotManager proot = busyboxProot();

        File noShell = busyboxTarball(false);
        RuntimeException refused = assertThrows(RuntimeException.class, () -> importRootfs(proot, "no-shell", noShell, null));
        assertEquals("bin/sh not found in no-shell", refused.getMessage());
        assertFalse(proot.getInstalledDistros().contains("no-shell"));

        File tarball = busyboxTarball(true);
        IllegalStateException mismatch = assertThrows(IllegalStateException.class,
                () -> importRootfs(proot, "other-digest", tarball, "00" + "11".repeat(31)));
        assertTrue(mismatch.getMessage(), mismatch.getMessage().startsWith("SHA-256 mismatch for " + tarball.getPath()));
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "proot/rootfs/other-digest").exists());
    }

    private static Object importRootfs(ProotManager proot, String id, File tarball, String sha256) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> proot.importRootfs(id, id,
                PackageFamily.APK, tarball.getPath(), RootfsFormat.TAR_GZ, 0, sha256, continuation));
    }

    /** A tar.gz holding bin/busybox at its top, with bin/sh linked to it when [withShell]. */
    static File busyboxTarball(boolean withShell) throws Exception {
        File tree = Files.createTempDirectory("import-rootfs").toFile();
        File bin = new File(tree, "bin");
        assertTrue(bin.mkdirs());
        Files.copy(Paths.get("/bin/busybox"), new File(bin, "busybox").toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        if (withShell) {
            Files.createSymbolicLink(new File(bin, "sh").toPath(), Paths.get("busybox"));
        }
        File tarball = new File(tree.getParentFile(), tree.getName() + ".tar.gz");
        assertEquals(0, new ProcessBuilder("tar", "-czf", tarball.getPath(), "-C", tree.getPath(), "bin")
                .inheritIO().start().waitFor());
        return tarball;
    }

    /** A ProotManager whose active rootfs is installed from a tarball holding busybox as bin/sh. */
    static ProotManager busyboxProot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/proot-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ProotManager proot = new ProotManager(context,
                new LogEntryWriter(new SyncProfileDao(new ConnectionLogTest.SchemaDatabase()), settings),
                new ShizukuBridge(context, new PtyShellFactory(context)));
        proot.setProotPath(new File("stubs/bin/proot").getAbsolutePath());

        // The archive holds one top directory (dropped by stripComponents) with busybox as bin/sh.
        File tree = Files.createTempDirectory("rootfs-src").toFile();
        File bin = new File(tree, "busybox-rootfs/bin");
        assertTrue(bin.mkdirs());
        Files.copy(Paths.get("/bin/busybox"), new File(bin, "busybox").toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        Files.createSymbolicLink(new File(bin, "sh").toPath(), Paths.get("/bin/busybox"));
        File tarball = new File(tree, "rootfs.tar.gz");
        assertEquals(0, new ProcessBuilder("tar", "-czf", tarball.getPath(), "-C", tree.getPath(), "busybox-rootfs")
                .inheritIO().start().waitFor());

        proot.extractTarball(tarball, proot.getActiveRootfsDir(),
                new RootfsSource("busybox", "file://" + tarball, RootfsFormat.TAR_GZ, 1));
        assertTrue(proot.isReady());
        proot.seedRootHome(proot.getActiveRootfsDir());
        return proot;
    }
}
