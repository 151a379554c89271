package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.RootfsFormat;

/** The rootfs import: needs Debian's busybox-static (/bin/busybox) for the rootfs's shell. */
@RunWith(RobolectricTestRunner.class)
public class RootfsImporterTest {

    @Test
    public void anArchiveWithOneTopDirectoryIsRetriedWithStripOneThenPreparedAndItsTarballDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/import-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "import-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        // A 32-bit ARM device: the host's busybox rootfs is of a foreign arch there.
        ShadowBuild.setSupportedAbis(new String[] {"armeabi-v7a"});
        ProotManager proot = new ProotManager(context,
                new LogEntryWriter(new SyncProfileDao(database), settings),
                new ShizukuBridge(context, new PtyShellFactory(context)));

        File tree = Files.createTempDirectory("import-src").toFile();
        File bin = new File(tree, "my-rootfs/bin");
        assertTrue(bin.mkdirs());
        Files.copy(Paths.get("/bin/busybox"), new File(bin, "busybox").toPath(), StandardCopyOption.COPY_ATTRIBUTES);
        Files.createSymbolicLink(new File(bin, "sh").toPath(), Paths.get("busybox"));
        File tarball = new File(tree, "rootfs.tar");
        assertEquals(0, new ProcessBuilder("tar", "-cf", tarball.getPath(), "-C", tree.getPath(), "my-rootfs")
                .inheritIO().start().waitFor());

        File rootfs = proot.getActiveRootfsDir();
        RootfsImporter importer = new RootfsImporter(rootfs, proot, tarball, RootfsFormat.TAR, 0, "mine", true);
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> importer.run(continuation));

        assertTrue(proot.isReady());
        assertTrue(new File(rootfs, "bin/busybox").isFile());
        assertFalse(new File(rootfs, "my-rootfs").exists());
        assertFalse(tarball.exists());
        assertTrue(new File(rootfs, "etc/resolv.conf").isFile());
        assertTrue(new File(rootfs, "root").isDirectory());
        String abi = new String(Files.readAllBytes(new File(rootfs, ".haven-rootfs-arch").toPath())).trim();
        assertEquals(System.getProperty("os.arch").equals("aarch64") ? "arm64-v8a" : "x86_64", abi);
        try (Cursor log = database.getOpenHelper().getReadableDatabase()
                .query("SELECT distroId, phase, ok, message FROM proot_install_log")) {
            assertTrue(log.moveToFirst());
            assertEquals("mine", log.getString(0));
            assertEquals("RootfsExtract", log.getString(1));
            assertEquals(1, log.getInt(2));
            assertTrue(log.getString(3), log.getString(3).contains("(" + abi + "): runs under qemu-user"));
            assertFalse(log.moveToNext());
        }
        database.close();
    }
}
