package sh.haven.core.local

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.io.File
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import sh.haven.core.local.proot.Arch
import unnamed.DesktopEntry
import unnamed.DesktopSetupDraft
import unnamed.DesktopPageTest
import unnamed.DesktopStatus
import unnamed.DesktopViewModel
import unnamed.DesktopViewModelTest
import unnamed.GuestServiceConfig
import unnamed.MacroPresetContentTest
import unnamed.ServiceState3
import unnamed.SessionActionHandler
import unnamed.VncConfig
import unnamed.removeSession
import unnamed.settings

/**
 * The main window's Desktop page, with no remote-desktop tab open, lists the installed busybox
 * rootfs as the active one and the custom X11 desktop. Its Start button runs the start coroutine
 * (DesktopStartLambda): with an `Xvnc` in the rootfs (the stand-in of DesktopManagerTest) the
 * desktop runs and a VNC tab opens on its loopback port; without one the start's error is shown.
 * A tap on another installed rootfs makes it the active one, its Delete removes it; a second one installs beside it; a guest service's
 * Start runs it in the rootfs, its Remove takes it off the list; a service preset's install that fails says why; an imported app pack installs with the
 * rootfs's package manager (a stand-in `apk`) and its app window is saved, and its Remove drops the imported recipe;
 * a saved app window's Launch runs it in its own output (stand-ins of sway and wayvnc; an imported rootfs's package manager, as
 * its family names it, installs them) and shows it in a VNC tab, its Add to home screen pins a
 * shortcut whose intent opens the main window that launches it, its Edit opens the editor,
 * whose Save keeps what it did not change. All go through the page's actions, `SessionActionHandler` kinds 13, 8, 11,
 * 18, 19, 21, 22, 27, 28 and the default; kinds 7 and 12 (a desktop's saved VNC port, its setup form's port) are run
 * on the page's view model.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopTabTest {
    @Test
    fun startingADesktopOpensAVncTabOnItsPort() {
        withDesktopPage({ rootfs ->
            File(rootfs, "usr/bin").mkdirs()
            File(rootfs, "usr/bin/Xvnc").writeText(
                "#!/bin/sh\n/bin/busybox mkdir -p /tmp/.X11-unix\n/bin/busybox touch /tmp/.X11-unix/X\${1#:}\n" +
                    "while [ \"\$1\" != -rfbport ]; do shift; done\nexec /bin/busybox httpd -f -p \"127.0.0.1:\$2\" -h /tmp\n",
            )
            File(rootfs, "usr/bin/Xvnc").setExecutable(true)
        }) { activity, model ->
            click(activity, "Start")
            val tab = awaitValue { model.tabs.value.singleOrNull() as? VncConfig }
            val port = model.desktops.value.getValue(DesktopEntry.CUSTOM_X11).vncPort
            assertEquals("localhost" to port, tab.originalHost to tab.originalPort)
            assertEquals(DesktopStatus.RUNNING, model.desktops.value.getValue(DesktopEntry.CUSTOM_X11).state)
            model.removeSession(tab.id)
        }
    }

    @Test
    fun withoutAnXServerTheStartsErrorIsShown() {
        withDesktopPage({}) { activity, model ->
            val distro = model.localSessionManager.prootManager.activeDistroId
            click(activity, "Start")
            assertNotNull(await(activity) { texts(it).any { t -> t.startsWith("Couldn't start CUSTOM_X11 on $distro: ") } })
            assertNull(model.desktops.value[DesktopEntry.CUSTOM_X11])
        }
    }

    @Test
    fun tappingAnotherRootfsMakesItActive() {
        withDesktopPage({ rootfs -> File(rootfs.parentFile, "second").mkdirs(); File(rootfs.parentFile, "second/.haven-installed").writeText("") }) { activity, model ->
            click(activity, "second")
            assertNotNull(await(activity) { texts(it) == listOf("second (active)") })
            assertEquals("second", model.localSessionManager.prootManager.activeDistroId)
        }
    }

    @Test
    fun deletingAnInactiveRootfsRemovesItFromThePage() {
        withDesktopPage({ rootfs -> File(rootfs.parentFile, "debian-trixie").mkdirs(); File(rootfs.parentFile, "debian-trixie/.haven-installed").writeText("") }) { activity, model ->
            val proot = model.localSessionManager.prootManager
            val active = proot.activeDistroId
            val label = await(activity) { texts(it) == listOf("debian-trixie") }!!.boundsInRoot
            // The Delete on the rootfs's row.
            val delete = await(activity) {
                SemanticsActions.OnClick in it.config && texts(it) == listOf("Delete") &&
                    it.boundsInRoot.center.y in label.top..label.bottom
            }!!
            delete.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            assertNotNull(await(activity) { texts(it) == listOf("$active (active)") })
            assertNull(await(activity, tries = 20) { texts(it) == listOf("debian-trixie") })
            assertEquals(listOf(active), proot.installedDistros)
        }
    }

    @Test
    fun aGuestServiceStartedRunsInTheRootfsAndItsStopEndsIt() {
        withDesktopPage({}) { activity, model ->
            val services = model.localSessionManager.guestServiceManager
            services.upsert(GuestServiceConfig("sleeper", "Sleeper", "exec /bin/busybox sleep 30", 0, false))
            try {
                click(activity, "Start service")
                val process = awaitValue { services.runningProcesses["sleeper"] }
                assertEquals(true, process.isAlive)
                // Stopped only once the service's own command runs (past the proot stand-in's start-up).
                val deadline = System.currentTimeMillis() + 10_000
                while (process.descendants().noneMatch { it.info().commandLine().orElse("").endsWith(" sleep 30") } &&
                    System.currentTimeMillis() < deadline) Thread.sleep(50)
                // The service list's running row: its Stop button.
                click(activity, "Stop")
                assertEquals(true, process.waitFor(10, TimeUnit.SECONDS))
                assertEquals(ServiceState3.STOPPED, services.services.value["sleeper"]?.state)
            } finally {
                services.removeService("sleeper")
            }
        }
    }

    @Test
    fun aGuestServicesRemoveTakesItOffTheList() {
        withDesktopPage({}) { activity, model ->
            val services = model.localSessionManager.guestServiceManager
            services.upsert(GuestServiceConfig("sleeper", "Sleeper", "exec /bin/busybox sleep 30", 0, false))
            try {
                assertNotNull(await(activity) { texts(it) == listOf("Sleeper") })
                click(activity, "Remove service")
                awaitValue { "sleeper".takeIf { it !in services.services.value } }
                assertNull(services.services.value["sleeper"])
                assertNull(await(activity, tries = 20) { texts(it) == listOf("Sleeper") })
            } finally {
                services.removeService("sleeper")
            }
        }
    }

    @Test
    fun aServicePresetThatCannotInstallShowsWhy() {
        withDesktopPage({ rootfs ->
            // The rootfs's package manager fails, once /gates/preset-gate is there.
            File(rootfs, "usr/bin").mkdirs()
            File(rootfs, "gates").mkdirs()
            File(rootfs, "usr/bin/apk").writeText("#!/bin/sh\nwhile [ ! -e /gates/preset-gate ]; do /bin/busybox sleep 1; done; exit 1\n")
            File(rootfs, "usr/bin/apk").setExecutable(true)
        }) { activity, model ->
            val proot = model.localSessionManager.prootManager
            RuntimeEnvironment.getApplication().getSharedPreferences("proot", 0).edit()
                .putString("custom_distro_" + proot.activeDistroId, "Busybox\tAPK").commit()
            // The preset's Install: its icon described by the preset's label; a spinner stands in its place while it runs.
            click(activity, "MariaDB", idle = false)
            awaitBusy(model.installingPresetIds, "mariadb")
            File(proot.activeRootfsDir, "gates/preset-gate").writeText("")
            assertNotNull(await(activity) { texts(it).any { t -> t.startsWith("Couldn't install MariaDB: ") } })
            assertEquals(emptySet<String>(), model.installingPresetIds.value)
            assertNull(model.localSessionManager.guestServiceManager.services.value["mariadb"])
        }
    }

    @Test
    fun anImportedAppPackInstallsAndItsAppWindowIsSaved() {
        withDesktopPage({ rootfs ->
            // The rootfs's package manager: its `apk add` installs the viewer, /usr/bin/imv, once /gates/pack-gate is there.
            File(rootfs, "usr/bin").mkdirs()
            File(rootfs, "gates").mkdirs()
            File(rootfs, "usr/bin/apk").writeText(
                "#!/bin/sh\nif [ \"\$1\" = add ]; then while [ ! -e /gates/pack-gate ]; do /bin/busybox sleep 1; done; " +
                    "/bin/busybox touch /usr/bin/imv; fi\n",
            )
            File(rootfs, "usr/bin/apk").setExecutable(true)
        }) { activity, model ->
            val proot = model.localSessionManager.prootManager
            // The busybox rootfs as an imported one of the apk family.
            RuntimeEnvironment.getApplication().getSharedPreferences("proot", 0).edit()
                .putString("custom_distro_" + proot.activeDistroId, "Busybox\tAPK").commit()
            model.localSessionManager.guestRecipeRepository.importJson(VIEWER_RECIPE)
            // The pack's Install button: its icon described by the pack's label.
            click(activity, "Viewer", idle = false)
            // While it installs, a spinner stands in place of its Install; then the Install is back.
            awaitBusy(model.installingPackIds, "")
            File(proot.activeRootfsDir, "gates/pack-gate").writeText("")
            assertNotNull(await(activity) { texts(it) == listOf("Viewer installed; app window 'Image viewer' saved") })
            assertNotNull(await(activity) { SemanticsActions.OnClick in it.config && descriptions(it) == listOf("Viewer") })
            assertEquals(true, File(proot.activeRootfsDir, "usr/bin/imv").exists())
            val saved = runBlocking { model.desktopSessionRepository.preferences.savedDesktops.first() }.items.single { it.command == "imv" }
            assertEquals(listOf("Image viewer", "imv", true), listOf(saved.label, saved.command, saved.multiWindow))

            click(activity, "Remove Viewer")
            assertNotNull(await(activity) { texts(it) == listOf("Removed imported recipe ''") })
            assertNull(await(activity, tries = 20) { texts(it) == listOf("An image viewer") })
            assertNull(model.localSessionManager.guestRecipeRepository.findPackById(""))
        }
    }

    @Test
    fun launchingASavedAppWindowRunsItInItsOwnOutput() {
        withDesktopPage(::cageStandIns) { activity, model ->
            runBlocking { model.settings.addAppWindow("Clock", "clock", false, null, null, false) }
            launchRuns(activity, model, "Clock")
        }
    }

    /** A saved app window's Launch shows its desktop: a VNC tab on its output's port draws the frame (sway's stand-in relays the port to an Xvnc). */
    @Test
    fun anAppWindowsLaunchShowsItsDesktop() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        try {
            withDesktopPage({ cageStandIns(it, "exec /bin/busybox nc -ll -p \"\$port\" -e /bin/busybox nc 127.0.0.1 ${server.port}") }) { activity, model ->
                runBlocking { model.settings.addAppWindow("Shown clock", "sclock", false, null, null, false) }
                try {
                    clickBeside(activity, "Shown clock", "Launch")
                    val tab = awaitValue { (model.tabs.value.singleOrNull() as? VncConfig)?.takeIf { it.frame.value != null } }
                    val session = model.desktopSessionRepository.repository.appSessions.values.single { it.label == "Shown clock" }
                    assertEquals(model.desktopManager.appWindows[session.sessionId]!!.port, tab.originalPort)
                    model.removeSession(tab.id)
                } finally {
                    model.desktopManager.appWindows.values.forEach { w -> w.process.toHandle().descendants().forEach { it.destroy() }; w.process.destroy() }
                }
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSavedAppWindowAddedToTheHomeScreenOpensFromItsShortcut() {
        withDesktopPage(::cageStandIns) { activity, model ->
            runBlocking { model.settings.addAppWindow("Pinned clock", "pclock", false, null, null, false) }
            val window = runBlocking { model.settings.savedDesktops.first() }.items.single { it.label == "Pinned clock" }
            clickBeside(activity, "Pinned clock", "Add to home screen")
            val shortcut = awaitValue { activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.firstOrNull { it.id == window.id } }
            assertEquals("Pinned clock", shortcut.shortLabel.toString())
            // The launcher opens the shortcut: a main window started with its intent launches the saved window.
            val opened = Robolectric.buildActivity(MainActivity::class.java, shortcut.intent).setup()
            try {
                val session = awaitValue { model.desktopSessionRepository.repository.appSessions.values.firstOrNull { it.label == "Pinned clock" } }
                assertEquals(true, model.desktopManager.appWindows[session.sessionId]?.process?.isAlive)
            } finally {
                model.desktopManager.appWindows.values.forEach { w -> w.process.toHandle().descendants().forEach { it.destroy() }; w.process.destroy() }
                opened.pause().stop().destroy()
            }
        }
    }

    @Test
    fun anAppWindowWithoutTheCageRuntimeSaysWhy() {
        withDesktopPage({}) { activity, model ->
            runBlocking { model.settings.addAppWindow("Viewer", "viewer", false, null, null, false) }
            clickBeside(activity, "Viewer", "Launch")
            assertNotNull(await(activity) { texts(it) == listOf("Couldn't install the cage runtime (sway/wayvnc) for Viewer") })
        }
    }

    @Test
    fun anImportedRootfsInstallsTheCageRuntimeWithItsPackageFamily() {
        val tarball = ProotManagerTest.busyboxTarball(true)
        withEmptyDesktopPage { activity, model ->
            click(activity, "Import rootfs")
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(tarball)))
            click(activity, "APK")
            assertNotNull(await(activity) { texts(it) == listOf(tarball.name.removeSuffix(".tar.gz") + " (active)") })
            // The imported rootfs's package manager: its `apk add` puts the cage runtime's stand-ins in place.
            val rootfs = model.localSessionManager.prootManager.activeRootfsDir
            cageStandIns(File(rootfs, "opt/cage"))
            File(rootfs, "usr/bin").mkdirs()
            File(rootfs, "usr/bin/apk").writeText(
                "#!/bin/sh\nif [ \"\$1\" = add ]; then /bin/busybox cp /opt/cage/usr/bin/sway /opt/cage/usr/bin/wayvnc /usr/bin/; fi\necho OK:\n",
            )
            File(rootfs, "usr/bin/apk").setExecutable(true)
            runBlocking { model.settings.addAppWindow("Imported clock", "iclock", false, null, null, false) }
            launchRuns(activity, model, "Imported clock")
        }
    }

    @Test
    fun editingASavedAppWindowKeepsItsCustomResolution() {
        withDesktopPage({}) { activity, model ->
            val settings = model.settings
            runBlocking { settings.addAppWindow("Desk clock", "clock", false, "1600x900", null, false) }
            clickBeside(activity, "Desk clock", "Edit")
            val draft = awaitValue { model.appWindowDraftFlow.value }
            assertEquals(listOf<Any?>(true, "1600x900", null), listOf(draft.customMode, draft.customRes, draft.resToken))
            await(activity) { SemanticsActions.SetText in it.config && "Label" in texts(it) }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wall clock"))
            click(activity, "Save")
            val saved = awaitValue { runBlocking { settings.savedDesktops.first() }.items.singleOrNull { it.label == "Wall clock" } }
            assertEquals(listOf("clock", "1600x900"), listOf(saved.command, saved.resolution))
            assertNull(model.appWindowDraftFlow.value)
        }
    }

    @Test
    fun aSavedAppWindowsDeleteRemovesIt() {
        withDesktopPage({}) { activity, model ->
            runBlocking { model.settings.addAppWindow("Old clock", "oclock", false, null, null, false) }
            clickBeside(activity, "Old clock", "Delete")
            awaitValue { runBlocking { model.settings.savedDesktops.first() }.items.takeIf { list -> list.none { it.label == "Old clock" } } }
            Unit
        }
    }

    @Test
    fun aDesktopsSetupFormTakesItsSavedPortOrTheNextFreeOne() {
        withDesktopPage({}) { _, model ->
            val desktop = DesktopEntry.CUSTOM_X11
            val key = DesktopManager.portPreferenceKey(model.localSessionManager.prootManager.activeDistroId, desktop.id)
            val prefs = model.desktopManager.context.getSharedPreferences("desktop_ports", 0)
            prefs.edit().putInt(key, 6000).commit()
            val held = (5901..5998).first { port -> runCatching { ServerSocket(port, 0, InetAddress.getLoopbackAddress()).close() }.isSuccess }
            ServerSocket(held, 0, InetAddress.getLoopbackAddress()).use {
                // A saved port outside 5901-5999 is not reported; the form takes a free port past the one held.
                assertNull(SessionActionHandler(model, 7).invoke(desktop))
                SessionActionHandler(model, 12).invoke(desktop)
                assertEquals(true, model.setupDraftFlow.value!!.portText.toInt() in held + 1..5999)
            }
            prefs.edit().putInt(key, 5903).commit()
            assertEquals(5903, SessionActionHandler(model, 7).invoke(desktop))
            SessionActionHandler(model, 12).invoke(desktop)
            assertEquals("5903" to desktop, model.setupDraftFlow.value!!.portText to model.editingEntryFlow.value)
        }
    }

    @Test
    fun aRootfsImportedFromTheEmptyPageRunsACommand() {
        val tarball = ProotManagerTest.busyboxTarball(true)
        withEmptyDesktopPage { activity, model ->
            // The desktop's setup card shows its form over the setup draft.
            assertNotNull(await(activity) { texts(it) == listOf("Set the VNC password and port for this desktop.") })
            click(activity, "Import rootfs")
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(tarball)))
            assertNotNull(await(activity) { texts(it) == listOf("Import ${tarball.name} as") })
            click(activity, "APK")
            val id = tarball.name.removeSuffix(".tar.gz")
            assertNotNull(await(activity) { texts(it) == listOf("$id (active)") })
            val proot = model.localSessionManager.prootManager
            val process = proot.startCommandInProot("echo imported-\$((6*7)) as \$(id -u)")
            val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
            assertEquals(output, 0, process.waitFor())
            assertEquals(output, true, "imported-42 as 0" in output)
            // The picked document stays where it was; the copy the import read is gone.
            assertEquals(true, tarball.isFile)
            assertEquals(emptyList<String>(), activity.cacheDir.list()!!.filter { it.startsWith("rootfs-import-") })
        }
    }

    @Test
    fun aCatalogueRootfsInstallsFromTheMirror() = withMirror { requested ->
        withEmptyDesktopPage { activity, model ->
            // The setup card's form as the user left it: its port and VNC password are kept by the install.
            model.setupDraftFlow.value = DesktopSetupDraft("secret1", null, "5977", emptySet<Any>())
            clickBeside(activity, "Alpine Linux 3.21", "Install")
            assertNotNull(await(activity) { texts(it) == listOf("alpine-3.21 (active)") })
            val proot = model.localSessionManager.prootManager
            // The draft is kept just after the rootfs is listed.
            assertNotNull(await(activity) { (model.desktopManager.getPortPreference("alpine-3.21", DesktopEntry.CUSTOM_X11.id) to proot.storedVncPassword) == (5977 to "secret1") })
            assertEquals(listOf("/alpine-3.21-${Arch.current()!!.slug}.tar.gz"), requested)
            assertEquals(true, File(proot.activeRootfsDir, "bin/busybox").canExecute())
            assertEquals(listOf("alpine-3.21"), proot.installedDistros)
            // The downloaded tarball is gone once unpacked.
            assertEquals(emptyList<String>(), activity.cacheDir.list()!!.filter { it.startsWith("rootfs-") })
        }
    }

    /** With a rootfs installed, another installs from the mirror beside it; a tap on either makes it the active one. */
    @Test
    fun aSecondRootfsInstallsBesideTheFirstAndATapMakesItActive() = withMirror {
        withDesktopPage({}) { activity, model ->
            val proot = model.localSessionManager.prootManager
            val first = proot.activeDistroId
            clickBeside(activity, "Alpine Linux 3.21", "Install")
            assertNotNull(await(activity) { texts(it) == listOf("alpine-3.21 (active)") })
            click(activity, first)
            assertNotNull(await(activity) { texts(it) == listOf("$first (active)") })
            click(activity, "alpine-3.21")
            assertNotNull(await(activity) { texts(it) == listOf("alpine-3.21 (active)") })
            assertEquals(listOf("alpine-3.21", first).sorted(), proot.installedDistros.sorted())
        }
    }

    /** A loopback mirror serving the busybox rootfs for every path (the paths asked for are handed to [body]). */
    private fun withMirror(body: (List<String>) -> Unit) {
        val tarball = ProotManagerTest.busyboxTarball(true)
        val requested = mutableListOf<String>()
        val mirror = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        mirror.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            exchange.sendResponseHeaders(200, tarball.length())
            exchange.responseBody.use { tarball.inputStream().copyTo(it) }
        }
        mirror.start()
        System.setProperty("haven.rootfsMirror", "http://127.0.0.1:${mirror.address.port}/")
        try {
            body(requested)
        } finally {
            System.clearProperty("haven.rootfsMirror")
            mirror.stop(0)
        }
    }

    /** Clicks the Launch of the saved app window [label]: its sway runs; the started windows end afterwards. */
    private fun launchRuns(activity: MainActivity, model: DesktopViewModel, label: String) {
        try {
            clickBeside(activity, label, "Launch")
            val session = awaitValue { model.desktopSessionRepository.repository.appSessions.values.firstOrNull { it.label == label } }
            assertEquals(true, model.desktopManager.appWindows[session.sessionId]?.process?.isAlive)
        } finally {
            model.desktopManager.appWindows.values.forEach { w -> w.process.toHandle().descendants().forEach { it.destroy() }; w.process.destroy() }
        }
    }

    /** The cage runtime's stand-ins in [rootfs]: sway serves ([serve]) the port its config gives wayvnc. */
    private fun cageStandIns(rootfs: File, serve: String = "exec /bin/busybox httpd -f -p \"127.0.0.1:\$port\" -h /tmp") {
        File(rootfs, "usr/bin").mkdirs()
        File(rootfs, "usr/bin/wayvnc").writeText("")
        File(rootfs, "usr/bin/sway").writeText(
            "#!/bin/sh\nport=\$(/bin/busybox sed -n 's/^exec wayvnc 127.0.0.1 //p' \"\$2\")\n$serve\n",
        )
        File(rootfs, "usr/bin/sway").setExecutable(true)
    }

    /** Opens the main window's Desktop page with no rootfs installed, runs [body], closes it. */
    private fun withEmptyDesktopPage(body: (MainActivity, DesktopViewModel) -> Unit) {
        File(RuntimeEnvironment.getApplication().filesDir, "proot/rootfs").deleteRecursively()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model.desktopManager.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            click(activity, "Desktop")
            assertNotNull(await(activity) { texts(it) == listOf("No rootfs installed") })
            body(activity, model)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Installs the busybox rootfs ([setup] adds to it), opens the main window's Desktop page (the
     * rootfs and the desktop listed), runs [body], closes it.
     */
    private fun withDesktopPage(setup: (File) -> Unit, body: (MainActivity, DesktopViewModel) -> Unit) {
        val proot = ProotManagerTest.busyboxProot()
        setup(proot.activeRootfsDir)
        val distro = proot.activeDistroId
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model.desktopManager.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            click(activity, "Desktop")
            assertNotNull(await(activity) { texts(it) == listOf("$distro (active)") })
            assertNotNull(await(activity) { texts(it) == listOf(DesktopEntry.CUSTOM_X11.name) })
            body(activity, model)
        } finally {
            model.stopDesktop(DesktopEntry.CUSTOM_X11)
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private companion object {
        // The first commit's recipe parser reads a pack's id under the key "" and matches ids and package names
        // against patterns it hides (empty): the one pack it takes has the id "" and the package "".
        const val VIEWER_RECIPE = "{\"schemaVersion\": 1, \"packs\": [{\"\": \"\", \"label\": \"Viewer\", " +
            "\"description\": \"An image viewer\", \"packages\": {\"APK\": [\"\"]}, \"verifyBinary\": \"usr/bin/imv\", " +
            "\"appLabel\": \"Image viewer\", \"appCommand\": \"imv\", \"multiWindow\": true}]}"
    }

    private fun <T : Any> awaitValue(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return value()!!
    }

    /**
     * Clicks the button that shows [text], or whose icon it describes (the app pack list's icon buttons). A click that
     * starts an install doesn't [idle]: its spinner's frames, each due at once, keep an idling looper from coming back
     * until the install ends, and the install waits for a gate the test opens after the click.
     */
    private fun click(activity: MainActivity, text: String, idle: Boolean = true) {
        await(activity) { SemanticsActions.OnClick in it.config && (texts(it) == listOf(text) || descriptions(it) == listOf(text)) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        if (idle) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** Clicks the [text] button on the row of [label] (the saved settings outlive a test: other rows may be listed). */
    private fun clickBeside(activity: MainActivity, label: String, text: String) {
        // Unclipped positions: the rows may lie past the screen's height (boundsInRoot clips them to its edge).
        val row = await(activity) { texts(it) == listOf(label) }!!.let { it.positionInRoot.y..(it.positionInRoot.y + it.size.height) }
        await(activity) {
            SemanticsActions.OnClick in it.config && (texts(it) == listOf(text) || descriptions(it) == listOf(text)) &&
                it.positionInRoot.y + it.size.height / 2 in row
        }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /**
     * Waits until [id] is in [busy] (the page's spinner stands in place of its button then), without running the
     * window's frames: Robolectric's looper, idled while the spinner spins, does not come back.
     */
    private fun awaitBusy(busy: kotlinx.coroutines.flow.StateFlow<Set<String>>, id: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (id !in busy.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(true, id in busy.value)
    }

    private fun await(activity: MainActivity, tries: Int = 300, test: (SemanticsNode) -> Boolean): SemanticsNode? {
        for (i in 0 until tries) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val owner = MacroPresetContentTest.root(activity.window.decorView)
            owner.measureAndLayoutForTest()
            find(owner.semanticsOwner.unmergedRootSemanticsNode, test)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun descriptions(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { descriptions(it) }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
}
