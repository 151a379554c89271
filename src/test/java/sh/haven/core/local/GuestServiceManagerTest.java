package sh.haven.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.haven.core.local.proot.Arch;
import sh.haven.core.local.proot.GuestServiceCatalogKt;
import sh.haven.core.local.proot.GuestServicePreset;
import sh.haven.core.local.proot.PackConfigWrite;
import sh.haven.core.local.proot.PackageFamily;
import unnamed.GuestServiceConfig;
import unnamed.GuestServiceInstance;
import unnamed.GuestServiceManager;
import unnamed.ServiceState3;

/**
 * Needs busybox-static and proot (as ProotManagerTest). The busybox rootfs has no package manager,
 * so the test gives it an apk that installs nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestServiceManagerTest {

    @Test
    public void recipeIsAppliedInTheBusyboxRootfsAndItsServiceRunsUntilStopped() throws Exception {
        ProotManager proot = ProotManagerTest.busyboxProot();
        File rootfs = proot.getActiveRootfsDir();
        File apk = new File(rootfs, "sbin/apk");
        assertTrue(apk.getParentFile().mkdirs());
        Files.writeString(apk.toPath(), "#!/bin/sh\necho \"OK: apk $*\"\n");
        assertTrue(apk.setExecutable(true));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        GuestServicePreset preset = new GuestServicePreset("web", "Web", "busybox httpd", port,
                Collections.singletonMap(PackageFamily.APK, CollectionsKt.listOf("busybox-extras")),
                CollectionsKt.listOf("srv/www/index.html"),
                CollectionsKt.listOf(new PackConfigWrite("/srv/www/index.html", "served from the guest")),
                "ln -sf /bin/busybox /bin/httpd", "exec httpd -f -p 127.0.0.1:" + port + " -h /srv/www",
                false, CollectionsKt.emptyList(), CollectionsKt.toSet(Arch.getEntries()), CollectionsKt.emptyList());

        // The install step as the app runs it: the recipe's script in the guest, then the check.
        String script = GuestServiceCatalogKt.buildServicePresetInstallScript(preset, CollectionsKt.listOf("busybox-extras"),
                PackageFamily.APK, false);
        Process install = proot.startCommandInProot(script);
        String log = new String(install.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(log, 0, install.waitFor());
        assertTrue(preset.isBinaryPresent(rootfs));

        GuestServiceManager manager = new GuestServiceManager(proot);
        manager.upsert(new GuestServiceConfig(preset.getId(), preset.getLabel(), preset.getServiceCommand(),
                preset.getPort(), preset.getAutostart()));
        manager.start("web");
        assertEquals(ServiceState3.RUNNING, manager.services.getValue().get("web").state);

        String page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
                try (InputStream in = http.getInputStream()) {
                    page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        assertEquals("served from the guest\n", page);

        manager.stop("web");
        Process process = manager.runningProcesses.get("web");
        assertEquals(null, process);
        boolean refused = false;
        for (int i = 0; i < 100 && !refused; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                Thread.sleep(100);
            } catch (ConnectException gone) {
                refused = true;
            } catch (java.net.SocketException closing) {
                // The listener went away while this connection stood: look again.
            }
        }
        assertTrue("the service still listens", refused);
        Thread.sleep(300);
        assertEquals(ServiceState3.STOPPED, manager.services.getValue().get("web").state);
    }

    @Test
    public void serviceThatExitsOnItsOwnIsAnErrorWithItsExitCodeAndLastOutput() throws Exception {
        GuestServiceManager manager = new GuestServiceManager(ProotManagerTest.busyboxProot());
        manager.upsert(new GuestServiceConfig("bad", "Bad", "for i in 1 2 3 4 5 6 7 8; do echo line$i; done; exit 3", 0, false));
        manager.start("bad");
        GuestServiceInstance instance = manager.services.getValue().get("bad");
        for (int i = 0; i < 100 && instance.state != ServiceState3.ERROR; i++) {
            Thread.sleep(100);
            instance = manager.services.getValue().get("bad");
        }
        assertEquals(ServiceState3.ERROR, instance.state);
        assertEquals("exited (code 3): line3\nline4\nline5\nline6\nline7\nline8", instance.errorMessage);
        assertFalse(manager.runningProcesses.containsKey("bad"));
    }
}
