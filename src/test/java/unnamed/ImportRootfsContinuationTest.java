package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;
import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.PackageFamily;
import sh.haven.core.local.proot.RootfsFormat;

/** The rootfs import; needs Debian's busybox-static (/bin/busybox) and proot (stubs/bin/proot hands on to it). */
@RunWith(RobolectricTestRunner.class)
public class ImportRootfsContinuationTest {

    @Test
    public void anImportedBusyboxRootfsRunsACommandUnderProot() throws Exception {
        HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        LocalSessionManager local = (LocalSessionManager) component.localSessionManagerProvider.get();
        ViewModelBuilderImpl.Component factory = (ViewModelBuilderImpl.Component) new ViewModelBuilderImpl(component, null)
                .savedStateHandle(new SavedStateHandle())
                .viewModelLifecycle(new RetainedLifecycleImpl())
                .build();
        DesktopViewModel viewModel = (DesktopViewModel) ((Provider<?>) factory.getHiltViewModelMap()
                .get(DesktopViewModel.class)).get();
        File tarball = busyboxTarball(true);
        String sha256 = hex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(tarball.toPath())));

        ImportRootfsContinuation importer = new ImportRootfsContinuation(viewModel, "busybox-import", "BusyBox (imported)",
                PackageFamily.APK, tarball.getPath(), RootfsFormat.TAR_GZ, 0, sha256);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> importer.run(continuation));

        ProotManager proot = local.getProotManager();
        assertTrue(proot.getInstalledDistros().contains("busybox-import"));
        // A file on the device is not the import's to delete.
        assertTrue(tarball.isFile());
        proot.setProotPath(new File("stubs/bin/proot").getAbsolutePath());
        proot.setActiveDistroId("busybox-import");
        Process process = proot.startCommandInProot("echo imported-$((6*7)) as $(id -u)");
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
        assertTrue(output, output.contains("imported-42 as 0"));
    }

    @Test
    public void anArchiveWithoutAShellOrWithAnotherDigestIsRefused() throws Exception {
        HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        ProotManager proot = (ProotManager) component.prootManagerProvider.get();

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
    private static File busyboxTarball(boolean withShell) throws Exception {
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

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
