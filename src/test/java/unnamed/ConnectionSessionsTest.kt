package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import network.reticulum.Reticulum
import org.apache.sshd.common.util.buffer.ByteArrayBuffer
import org.apache.sshd.server.SshServer
import java.io.InputStream
import java.io.OutputStream
import org.apache.sshd.server.Environment
import org.apache.sshd.server.ExitCallback
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory
import org.apache.sshd.server.channel.ChannelSession
import org.apache.sshd.server.command.Command
import org.apache.sshd.server.shell.ShellFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.talrelix.terminal.ImeInputView
import sh.haven.app.MainActivity
import sh.haven.core.ssh.SshConnectionService
import sh.haven.et.stub.EtServerStub

/**
 * A saved profile tapped on the Connections tab opens its session where the first commit opens it:
 * an SSH profile's shell in a tab on the Terminal tab (the pager turned there), where a typed
 * command's output shows; a key-only profile signs in with its key, and one given a key from its row menu with that key; a tmux profile's picked session is its tab's; a refused password's error
 * shows in the page's snackbar, as does why a quick-connect text was refused; a mosh and an Eternal
 * Terminal profile open their shell tabs as an SSH profile does (a mosh tab's Reconnect opens a new mosh tab, its New tab
 * says that mosh carries one tab), and a Reticulum profile its shell over rnsh (each tab closing when its shell exits); a local shell profile
 * opens a shell tab; and a widget row's intent
 * (sh.haven.extra.CONNECTION_ID) opens its profile the same way.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionSessionsTest {
    companion object {
        /** A WireGuard config (the tunnel stand-in dials through loopback). */
        const val WIREGUARD = "[Interface]\nPrivateKey = aGF2ZW4td2lyZWd1YXJkLXRlc3Qta2V5LTMyYnl0ZXM=\nAddress = 10.7.0.2/32\n\n" +
            "[Peer]\nPublicKey = cGVlci13aXJlZ3VhcmQtdGVzdC1rZXktMzJieXRlcyE=\nAllowedIPs = 0.0.0.0/0\n"

        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }

    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val repository = component.profileRepository2Provider.get() as ProfileRepository2

    /** An sshd for alice whose shell runs each line it reads (CR or LF ended) with /bin/sh, its output's lines CR LF ended, until `exit`. */
    private fun shellServer(configure: SshServer.() -> Unit = {}): SshServer = LoopbackSshd.start {
        shellFactory = ShellFactory { LineShell() }
        configure()
    }

    private class LineShell : Command, Runnable {
        private lateinit var input: InputStream
        private lateinit var output: OutputStream
        private lateinit var exit: ExitCallback

        override fun setInputStream(stream: InputStream) { input = stream }
        override fun setOutputStream(stream: OutputStream) { output = stream }
        override fun setErrorStream(stream: OutputStream) {}
        override fun setExitCallback(callback: ExitCallback) { exit = callback }
        override fun destroy(channel: ChannelSession) {}
        override fun start(channel: ChannelSession, env: Environment) { Thread(this).apply { isDaemon = true }.start() }

        override fun run() {
            val lines = input.bufferedReader()
            while (true) {
                val line = try { lines.readLine() } catch (e: java.io.IOException) { null } ?: break
                if (line.isBlank()) continue
                if (line.trim() == "exit") break
                val process = ProcessBuilder("/bin/sh", "-c", line).redirectErrorStream(true).start()
                val text = process.inputStream.readBytes().toString(Charsets.UTF_8)
                process.waitFor()
                output.write(text.replace("\n", "\r\n").toByteArray())
                output.flush()
            }
            exit.onExit(0)
        }
    }

    private fun tap(activity: MainActivity, text: String) {
        val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertNotNull(text, node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)

    /** True when the window shows a node described as [label] (a connection row's status dot, say). */
    fun described(activity: MainActivity, label: String): Boolean =
        find(DesktopPageTest.root(activity)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) } != null

    /** Runs the main looper until [done], accepting new host keys. */
    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun imeView(view: View): ImeInputView? = when (view) {
        is ImeInputView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imeView(view.getChildAt(it)) }
        else -> null
    }

    /** Types `echo [prefix]-$((6*7))` in the shown tab and asserts that its output, [prefix]-42, shows on a row of its own. */
    private fun assertTypedCommandRuns(activity: MainActivity, prefix: String) {
        DesktopPageTest.waitForTexts(activity) { imeView(activity.window.decorView) != null }
        imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("echo $prefix-\$((6*7))\n", 1)
        val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "$prefix-42" } }
        assertTrue(shown.toString(), shown.any { shellLine(it) == "$prefix-42" })
    }

    /** A screen row without the shell's prompt. */
    private fun shellLine(row: String) = row.trim().trimStart('#', '$', ' ')

    /** Opens the main window ([intent] when given), runs [body] and closes all. */
    private fun withWindow(intent: Intent? = null, body: (MainActivity, ConnectionsViewModel, TerminalViewModel) -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val terminals = ViewModelProvider(activity)[TerminalViewModel::class.java]
        try {
            body(activity, ViewModelProvider(activity)[ConnectionsViewModel::class.java], terminals)
        } finally {
            val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
            live.sessions.value.keys.forEach { live.remove(it) }
            val local = component.localSessionManagerProvider.get() as sh.haven.core.local.LocalSessionManager
            terminals.sessionsFlow.value.forEach { local.removeSession(it.sessionId) }
            // Closed, a mosh session tells its mosh-server to end.
            val mosh = component.sessionManager2Provider.get() as SessionManager2
            (mosh.sessionsFlow.value as Map<*, *>).keys.forEach { mosh.removeSession(it as String) }
            val et = component.connectionIdFactoryProvider.get() as ConnectionIdFactory
            (et.sessions.value as Map<*, *>).keys.forEach { et.removeSession(it as String) }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Taps "Box" once the Connections tab lists it and waits for its tab on the Terminal tab. */
    private fun openBox(activity: MainActivity, terminals: TerminalViewModel) {
        DesktopPageTest.waitForTexts(activity) { "Box" in it }
        tap(activity, "Box")
        until { terminals.sessionsFlow.value.isNotEmpty() }
    }

    private fun screens(activity: MainActivity) = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]

    /** Saves "Box" of a [shellServer], taps its row in the main window and, once its tab opens, runs [body]. */
    private fun withBoxConnected(body: (MainActivity, ConnectionsViewModel, TerminalViewModel, SshServer) -> Unit) {
        val server = shellServer()
        runBlocking { repository.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false)) }
        try {
            withWindow { activity, model, terminals ->
                openBox(activity, terminals)
                body(activity, model, terminals, server)
            }
        } finally {
            server.stop(true)
        }
    }

    @Test
    fun aSavedSshProfileOpensItsShellOnTheTerminalTab() = withBoxConnected { activity, model, terminals, _ ->
        assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
        assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
        assertEquals("Box", terminals.sessionsFlow.value.single().name)
        // A command typed in the tab runs on the server; its output shows.
        assertTypedCommandRuns(activity, "ssh")

        // Tapped again while connected, the profile's tab is shown again; no second one opens.
        screens(activity).selectScreen(ScreenRoute.Connections)
        DesktopPageTest.waitForTexts(activity) { "Box" in it }
        tap(activity, "Box")
        until { screens(activity).selectedScreen.value == ScreenRoute.Terminal }
        assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
        assertEquals(1, terminals.sessionsFlow.value.size)
    }

    /**
     * A connected row's menu opens the profile's sessions dialog, which names its shell channel; its Disconnect ends the session: the server
     * sees it close and the row's status reads "Not connected".
     */
    @Test
    fun aConnectedRowsSessionsDialogDisconnectsIt() = withBoxConnected { activity, _, _, server ->
        assertEquals(1, server.activeSessions.size)
        screens(activity).selectScreen(ScreenRoute.Connections)
        DesktopPageTest.waitForTexts(activity) { "Box" in it }
        ScreenWindows.longPress("Box")
        ScreenWindows.popupTap("Sessions")
        // The dialog names the session's channel by its kind.
        ScreenWindows.popupNode("shell", SemanticsProperties.Text) ?: throw AssertionError("no shell channel")
        ScreenWindows.popupTap("Disconnect")
        until { server.activeSessions.isEmpty() }
        assertTrue(server.activeSessions.isEmpty())
        DesktopPageTest.waitForTexts(activity) { described(activity, "Not connected") }
        assertTrue(described(activity, "Not connected"))
    }

    /**
     * A connect asks for the keep-alive service (SshConnectionService); once the service has stopped itself (the
     * session disconnected from the row's Sessions dialog, none left), the next connect asks for it again.
     */
    @Test
    fun aConnectAsksForTheKeepAliveService() {
        val server = shellServer()
        runBlocking { repository.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false)) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun started() = generateSequence { app.nextStartedService }.map { it.component?.className }.toList()
        val keepAlive = SshConnectionService::class.java.name
        try {
            withWindow { activity, _, terminals ->
                app.clearStartedServices()
                openBox(activity, terminals)
                assertTrue(keepAlive in started())
                val service = Robolectric.buildService(SshConnectionService::class.java).create()
                try {
                    screens(activity).selectScreen(ScreenRoute.Connections)
                    DesktopPageTest.waitForTexts(activity) { "Box" in it }
                    ScreenWindows.longPress("Box")
                    ScreenWindows.popupTap("Sessions")
                    ScreenWindows.popupTap("Disconnect")
                    until { shadowOf(service.get()).isStoppedBySelf && described(activity, "Not connected") }
                    assertTrue(shadowOf(service.get()).isStoppedBySelf)
                    tap(activity, "Box")
                    until { screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                    assertTrue(keepAlive in started())
                } finally {
                    service.destroy()
                }
            }
        } finally {
            server.stop(true)
        }
    }

    /**
     * A connected profile ended by an agent's disconnect_profile while the Connections tab shows reads "Not connected"
     * on its row without leaving the tab, and its ended tab closes; a tap then signs in afresh in one tab, where a typed command answers.
     */
    @Test
    fun aProfileDisconnectedByAnAgentReadsNotConnectedAndATapSignsInAgain() = withCountedBox { activity, _, terminals, _, signIns ->
        tap(activity, "Connections")
        DesktopPageTest.waitForTexts(activity) { "Box" in it && described(activity, "Connected") }
        runBlocking { (component.jsonParserProvider.get() as JsonParser).callTool("disconnect_profile", JSONObject().put("profileId", "p-1")) }
        DesktopPageTest.waitForTexts(activity) { described(activity, "Not connected") }
        assertTrue(described(activity, "Not connected"))
        until { terminals.sessionsFlow.value.isEmpty() }
        assertTrue(terminals.sessionsFlow.value.isEmpty())
        tap(activity, "Box")
        // The new sign-in's tab is the one tab, and the one shown.
        until { signIns() == 2 && screens(activity).selectedScreen.value == ScreenRoute.Terminal && terminals.sessionsFlow.value.isNotEmpty() }
        assertEquals(2, signIns())
        assertEquals(1, terminals.sessionsFlow.value.size)
        assertTypedCommandRuns(activity, "two")
    }

    /**
     * Saves "Box" of a [shellServer] that counts its sign-ins, opens its tab from the main window, checks that a typed
     * command answers and runs [body] (given the sign-ins so far).
     */
    private fun withCountedBox(body: (MainActivity, ConnectionsViewModel, TerminalViewModel, SshServer, () -> Int) -> Unit) {
        var signIns = 0
        val server = shellServer { setPasswordAuthenticator { user, password, _ -> signIns++; user == "alice" && password == "secret" } }
        runBlocking { repository.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false)) }
        try {
            withWindow { activity, model, terminals ->
                openBox(activity, terminals)
                assertTypedCommandRuns(activity, "one")
                body(activity, model, terminals, server) { signIns }
            }
        } finally {
            server.stop(true)
        }
    }

    /**
     * `exit` typed in an SSH tab ends its session: the server sees it close and the row reads "Not connected"; a tap
     * then signs in again and a typed command answers.
     */
    @Test
    fun anExitTypedInAnSshTabEndsItsSessionAndATapSignsInAgain() = withCountedBox { activity, _, _, server, signIns ->
        imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("exit\n", 1)
        until { server.activeSessions.isEmpty() }
        assertTrue(server.activeSessions.isEmpty())
        tap(activity, "Connections")
        DesktopPageTest.waitForTexts(activity) { "Box" in it && described(activity, "Not connected") }
        assertTrue(described(activity, "Not connected"))
        tap(activity, "Box")
        until { signIns() == 2 && screens(activity).selectedScreen.value == ScreenRoute.Terminal }
        assertEquals(2, signIns())
        assertTypedCommandRuns(activity, "two")
    }

    /**
     * The server closing an SSH tab's session while it still listens: the session signs in again by its profile's
     * reconnect policy, the row reads Connected again and a command typed in the same tab answers.
     */
    @Test
    fun anSshTabWhoseSessionTheServerClosedReconnectsAndAnswersAgain() = withCountedBox { activity, model, terminals, server, signIns ->
        val owner = (RuntimeEnvironment.getApplication() as sh.haven.app.HavenApp).sshTerminalEmulatorOwner
        val tab = terminals.sessionsFlow.value.single()
        server.activeSessions.forEach { it.close(true) }
        // Once the new shell is the tab's and the row follows.
        until {
            signIns() == 2 && model.connectionStates.value["p-1"] == ConnectionState.CONNECTED &&
                owner.sessionManager.find(tab.sessionId)?.shellChannel?.let { it === owner.emulators[tab.sessionId]?.shell } == true
        }
        assertEquals(2, signIns())
        assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
        assertTypedCommandRuns(activity, "two")
        assertEquals(listOf(tab), terminals.sessionsFlow.value)
    }

    /**
     * The server of an SSH tab gone for good: after its profile's reconnect attempts the row reads Not connected and the
     * window says why; once the server is back on its port, a tap signs in with one tab whose command answers.
     */
    @Test
    fun anSshTabWhoseServerIsGoneShowsWhyAndATapOnceItIsBackSignsInWithOneTab() {
        val server = shellServer()
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
        ConnectionProfile::class.java.getField("reconnectMaxAttempts").apply { isAccessible = true }.set(profile, 2)
        runBlocking { repository.encryptAndSave(profile) }
        var back: SshServer? = null
        try {
            withWindow { activity, _, terminals ->
                openBox(activity, terminals)
                server.stop(true)
                tap(activity, "Connections")
                val why = "Connection to 127.0.0.1 failed"
                val shown = DesktopPageTest.waitForTexts(activity) { texts -> described(activity, "Not connected") && texts.any { it.startsWith(why) } }
                assertTrue(shown.toString(), described(activity, "Not connected") && shown.any { it.startsWith(why) })
                back = shellServer { port = server.port; keyPairProvider = server.keyPairProvider }
                tap(activity, "Box")
                until { screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                assertTypedCommandRuns(activity, "back")
                assertEquals(1, terminals.sessionsFlow.value.size)
            }
        } finally {
            server.stop(true)
            back?.stop(true)
        }
    }

    /**
     * A WireGuard tunnel added from the profile editor's proxy menu (its Add WireGuard tunnel item, the tunnel
     * form's fields, Save) is one of the menu's routes; "Box" saved via it comes up through it and its shell answers.
     */
    @Test
    fun aWireGuardTunnelAddedInTheEditorCarriesAnSshProfile() {
        val server = shellServer()
        runBlocking { repository.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false)) }
        val store = component.tunnelConfigStoreProvider.get() as TunnelConfigStore
        val tunnels = component.callDispatcherProvider.get() as CallDispatcher
        val editor = ProfileEditorPageTest()
        try {
            withWindow { activity, model, terminals ->
                DesktopPageTest.waitForTexts(activity) { "Box" in it }
                DesktopPageTest.clickable(DesktopPageTest.root(activity), "Box")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
                editor.popupNode("Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()
                DesktopPageTest.waitForTexts(activity) { "Proxy host" in it || "None" in it }
                editor.anchor(DesktopPageTest.root(activity), "None")!!.config[SemanticsActions.OnClick].action!!.invoke()
                editor.popupNode("Add WireGuard tunnel")!!.config[SemanticsActions.OnClick].action!!.invoke()
                editor.popupNode("Import file")!!
                val save = editor.popupNode("Save")!!
                // The window holding the tunnel form (the editor's menus may still be closing above it).
                val form = android.view.WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOf { view ->
                    MacroPresetContentTest.root(view)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode
                        ?.takeIf { editor.field(it, "WireGuard config") != null }
                }
                for ((label, text) in listOf("Name" to "office", "WireGuard config" to WIREGUARD)) {
                    editor.field(form, label)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                save.config[SemanticsActions.OnClick].action!!.invoke()
                until { runBlocking { store.loadAllConfigs() }.any { it.label == "office" } }
                val added = runBlocking { store.loadAllConfigs() }.single { it.label == "office" }
                assertEquals(listOf("WIREGUARD", true), listOf(added.type, "Address = 10.7.0.2/32" in String(added.configText)))
                editor.anchor(DesktopPageTest.root(activity), "None")!!.config[SemanticsActions.OnClick].action!!.invoke()
                editor.popupNode("Via tunnel office")!!.config[SemanticsActions.OnClick].action!!.invoke()
                DesktopPageTest.waitForTexts(activity) { "Save" in it }
                tap(activity, "Save")
                until { runBlocking { repository.findProfile("p-1") }?.tunnelConfigId == added.id }
                DesktopPageTest.waitForTexts(activity) { "Box" in it && "New connection" in it }
                tap(activity, "Box")
                until { terminals.sessionsFlow.value.isNotEmpty() }
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                assertEquals(TunnelState.RUNNING, tunnels.getEntries().value[added.id])
                assertTypedCommandRuns(activity, "wg")
            }
        } finally {
            server.stop(true)
            runBlocking { store.loadAllConfigs().forEach { tunnels.stop(it.id); store.deleteConfig(it.id) } }
        }
    }

    /** Where the etterminal stand-in of [ConnectionsViewModelTest.startCommandSshd] hands its client to the ET server stand-in. */
    private val etFifo = File(RuntimeEnvironment.getApplication().cacheDir, "etserver.idpasskey.fifo")

    /**
     * Saves "Box" as a mosh ([mosh]) or else Eternal Terminal profile (its ET port [etPort]) of the sshd that runs
     * commands, taps it, and asserts that its tab of [type] opens on the Terminal tab, runs a typed command and
     * closes when the shell exits; or, with [closeTab], that the tab's menu closes it and ends its session
     * (a mosh session's shell on the server with it); or, with [then], that [then] holds of the open tab.
     */
    private fun assertProfileOpensItsShell(mosh: Boolean, etPort: Int, type: String, closeTab: Boolean = false,
                                           then: ((MainActivity, TerminalViewModel) -> Unit)? = null) {
        val server = ConnectionsViewModelTest.startCommandSshd(RuntimeEnvironment.getApplication(), etFifo)
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, mosh, !mosh)
        if (!mosh) ConnectionProfile::class.java.getField("etPort").apply { isAccessible = true }.setInt(profile, etPort)
        runBlocking { repository.encryptAndSave(profile) }
        try {
            withWindow { activity, model, terminals ->
                DesktopPageTest.waitForTexts(activity) { "Box" in it }
                tap(activity, "Box")
                until { terminals.sessionsFlow.value.isNotEmpty() && screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                assertEquals(type, terminals.sessionsFlow.value.single().type)
                assertTypedCommandRuns(activity, type.lowercase())
                if (then != null) return@withWindow then(activity, terminals)
                if (closeTab) {
                    val shellPid = File.createTempFile("shell", ".pid")
                    imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("echo $$ > $shellPid\n", 1)
                    until { shellPid.readText().isNotBlank() }
                    assertTabCloses(activity, terminals) {
                        ((component.sessionManager2Provider.get() as SessionManager2).sessionsFlow.value as Map<*, *>).isEmpty() &&
                            ((component.connectionIdFactoryProvider.get() as ConnectionIdFactory).sessions.value as Map<*, *>).isEmpty()
                    }
                    if (mosh) {
                        until { !File("/proc/${shellPid.readText().trim()}").exists() }
                        assertTrue(!File("/proc/${shellPid.readText().trim()}").exists())
                    }
                    return@withWindow
                }
                // The shell's exit ends the session cleanly: its entry goes, and its tab with it.
                imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("exit\n", 1)
                until { terminals.sessionsFlow.value.isEmpty() }
                assertTrue(terminals.sessionsFlow.value.isEmpty())
            }
        } finally {
            server.stop(true)
        }
    }

    /**
     * An SSH profile made in the editor with its Eternal Terminal chip and ET port (Save disabled while
     * the ET port is no port) opens its ET tab on the ET server stand-in, and a typed command runs.
     */
    @Test
    fun anEternalTerminalProfileMadeInTheEditorConnects() {
        val server = ConnectionsViewModelTest.startCommandSshd(RuntimeEnvironment.getApplication(), etFifo)
        try {
            EtServerStub(etFifo).use { etServer ->
                withWindow { activity, _, terminals ->
                    editNew(activity, "SSH", listOf("Host" to "127.0.0.1", "Port" to "${server.port}", "Username" to "alice",
                        "Password" to "secret", "ET port" to "70000"), "Eternal Terminal")
                    assertTrue(SemanticsProperties.Disabled in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config)
                    ProfileEditorPageTest().type(activity, "ET port", "${etServer.port}")
                    saveEdited(activity)
                    tap(activity, "Box")
                    until { terminals.sessionsFlow.value.isNotEmpty() && screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                    assertEquals("ET", terminals.sessionsFlow.value.single().type)
                    assertTypedCommandRuns(activity, "et")
                }
            }
        } finally {
            server.stop(true)
        }
    }

    /** The tab "Box" closed through its menu's Close tab: it goes, and [ended] (its session's end) comes true. */
    private fun assertTabCloses(activity: MainActivity, terminals: TerminalViewModel, ended: () -> Boolean) {
        try {
            TerminalScreenTest().tabMenu(activity, "Box", "Close tab")
            until { terminals.sessionsFlow.value.isEmpty() && ended() }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        assertTrue(ended())
        assertTrue(terminals.sessionsFlow.value.isEmpty())
    }

    /** The device's active network reaches the internet (validated): mosh sends only then. */
    private fun validatedNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun aMoshProfileOpensItsShellOnTheTerminalTab() {
        validatedNetwork()
        assertProfileOpensItsShell(true, 0, "MOSH")
    }

    @Test
    fun anEternalTerminalProfileOpensItsShellOnTheTerminalTab() {
        EtServerStub(etFifo).use { etServer -> assertProfileOpensItsShell(false, etServer.port, "ET") }
    }

    /** A mosh, Eternal Terminal or Reticulum tab closed from its menu ends its session, not only the tab. */
    @Test
    fun closingAMoshEtOrReticulumTabEndsItsSession() {
        validatedNetwork()
        assertProfileOpensItsShell(true, 0, "MOSH", closeTab = true)
        EtServerStub(etFifo).use { etServer -> assertProfileOpensItsShell(false, etServer.port, "ET", closeTab = true) }
        assertReticulumProfileOpensItsShell(closeTab = true)
    }

    /**
     * A mosh tab's Reconnect (its options sheet) connects its profile again: a new mosh tab, where a typed command runs once
     * its prompt shows. (The ET server stand-in serves one client, so an ET tab's, which goes the same way, is not run here.)
     */
    @Test
    fun aMoshTabsReconnectOpensANewMoshTab() {
        validatedNetwork()
        assertProfileOpensItsShell(true, 0, "MOSH") { activity, terminals ->
            val before = terminals.sessionsFlow.value.single().sessionId
            try {
                TerminalScreenTest().tabMenu(activity, "Box", "Reconnect")
                until { terminals.sessionsFlow.value.singleOrNull()?.sessionId.let { it != null && it != before } }
            } finally {
                ShadowChoreographer.setPaused(false)
            }
            assertEquals("MOSH", terminals.sessionsFlow.value.singleOrNull()?.type)
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trimEnd().endsWith("#") || it.trimEnd().endsWith("$") } }
            assertTypedCommandRuns(activity, "again")
        }
    }

    /** A mosh tab's New tab says that mosh carries one tab per connection, and opens none. */
    @Test
    fun aMoshTabsNewTabSaysItCarriesOneTab() {
        validatedNetwork()
        assertProfileOpensItsShell(true, 0, "MOSH") { activity, terminals ->
            try {
                TerminalScreenTest().tabMenu(activity, "Box", "New tab")
                until { ShadowToast.getTextOfLatestToast()?.contains("Mosh supports one tab per connection") == true }
            } finally {
                ShadowChoreographer.setPaused(false)
            }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()?.contains("Mosh supports one tab per connection") == true)
            assertEquals(listOf("MOSH"), terminals.sessionsFlow.value.map { it.type })
        }
    }

    @Test
    fun aReticulumProfileOpensItsShellOnTheTerminalTab() = assertReticulumProfileOpensItsShell(false)

    /** A connected Reticulum row's Sessions dialog's Disconnect ends its session: its tab closes and the row reads "Not connected". */
    @Test
    fun aReticulumRowsSessionsDialogDisconnectsIt() = assertReticulumProfileOpensItsShell(false, rowDisconnect = true)

    private fun assertReticulumProfileOpensItsShell(closeTab: Boolean, rowDisconnect: Boolean = false) {
        // The far instance's rnsh listener runs the shell each session asks for; the profile's gateway is its TCP port.
        val listener = RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener")
        val port = listener.getMethod("start", String::class.java).invoke(null, null) as Int
        val profile = ConnectionsViewModelTest.loopbackProfile(22, false, false)
        fun field(name: String) = ConnectionProfile::class.java.getField(name).apply { isAccessible = true }
        field("connectionType").set(profile, "RETICULUM")
        field("destinationHash").set(profile, listener.getMethod("destinationHash").invoke(null))
        field("reticulumHost").set(profile, "127.0.0.1")
        field("reticulumPort").setInt(profile, port)
        runBlocking { repository.encryptAndSave(profile) }
        val sessions = component.connectionRegistryProvider.get() as ConnectionRegistry
        try {
            withWindow { activity, model, terminals ->
                DesktopPageTest.waitForTexts(activity) { "Box" in it }
                tap(activity, "Box")
                until { terminals.sessionsFlow.value.isNotEmpty() && screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                assertEquals("RETICULUM", terminals.sessionsFlow.value.single().type)
                assertTypedCommandRuns(activity, "rns")
                if (rowDisconnect) {
                    screens(activity).selectScreen(ScreenRoute.Connections)
                    DesktopPageTest.waitForTexts(activity) { "Box" in it }
                    ScreenWindows.longPress("Box")
                    ScreenWindows.popupTap("Sessions")
                    ScreenWindows.popupTap("Disconnect")
                    until { sessions.sessions.value.isEmpty() && terminals.sessionsFlow.value.isEmpty() }
                    assertTrue(sessions.sessions.value.isEmpty())
                    assertTrue(terminals.sessionsFlow.value.isEmpty())
                    DesktopPageTest.waitForTexts(activity) { described(activity, "Not connected") }
                    assertTrue(described(activity, "Not connected"))
                    return@withWindow
                }
                if (closeTab) {
                    assertTabCloses(activity, terminals) { sessions.sessions.value.isEmpty() }
                    return@withWindow
                }
                // The remote shell's exit ends the session: its entry goes, and its tab with it.
                imeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo()).commitText("exit\n", 1)
                until { terminals.sessionsFlow.value.isEmpty() }
                assertTrue(terminals.sessionsFlow.value.isEmpty())
                assertTrue(sessions.sessions.value.isEmpty())
            }
        } finally {
            sessions.sessions.value.keys.forEach { sessions.disconnect(it) }
            Reticulum.stop()
            listener.getMethod("stop").invoke(null)
        }
    }

    /** A Reticulum profile made in the editor (its gateway host and port, the rnsh destination) opens its shell. */
    @Test
    fun aReticulumProfileMadeInTheEditorOpensItsShell() {
        val listener = RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener")
        val port = listener.getMethod("start", String::class.java).invoke(null, null) as Int
        val sessions = component.connectionRegistryProvider.get() as ConnectionRegistry
        val editor = ProfileEditorPageTest()
        try {
            withWindow { activity, model, terminals ->
                for (chip in listOf("New connection", "Reticulum")) {
                    DesktopPageTest.waitForTexts(activity) { chip in it }
                    tap(activity, chip)
                }
                DesktopPageTest.waitForTexts(activity) { "Destination hash" in it }
                for ((field, text) in listOf("Label" to "Mesh", "Host" to "127.0.0.1", "Port" to "$port",
                        "Destination hash" to listener.getMethod("destinationHash").invoke(null) as String)) {
                    editor.type(activity, field, text)
                }
                DesktopPageTest.waitForTexts(activity) { "Mesh" in it }
                tap(activity, "Save")
                DesktopPageTest.waitForTexts(activity) { "Mesh" in it && "New connection" in it }
                tap(activity, "Mesh")
                until { terminals.sessionsFlow.value.isNotEmpty() }
                assertEquals("RETICULUM", terminals.sessionsFlow.value.single().type)
                assertTypedCommandRuns(activity, "mesh")
            }
        } finally {
            sessions.sessions.value.keys.forEach { sessions.disconnect(it) }
            Reticulum.stop()
            listener.getMethod("stop").invoke(null)
        }
    }

    /** Saves "Box" of [user] on 127.0.0.1:[port], signing in with [userKey] alone (the stored key "laptop", assigned as [keyId]), its session manager [manager]. */
    private fun saveKeyProfile(port: Int, user: String, userKey: KeyPair, manager: String? = null, keyId: String? = "k-laptop") {
        val privateKey = ByteArrayOutputStream().also { userKey.writePrivateKey(it) }.toByteArray()
        val publicKey = String(ByteArrayOutputStream().also { userKey.writePublicKey(it, "laptop") }.toByteArray()).trim()
        val profile = ConnectionsViewModelTest.loopbackProfile(port, false, false)
        for ((field, value) in listOf("sshPassword" to null, "password" to null, "keyId" to keyId, "username" to user, "sessionManager" to manager)) {
            ConnectionProfile::class.java.getField(field).apply { isAccessible = true }.set(profile, value)
        }
        runBlocking {
            (component.sshKeyRepositoryProvider.get() as SshKeyRepository).storeKey(SshKey("k-laptop", "laptop", "ecdsa-sha2-nistp256",
                privateKey, publicKey, "SHA256:laptop", 0L, false, false, null, null, null, true, null, 64))
            repository.encryptAndSave(profile)
        }
    }

    /** Taps "Box": the tap rule offers the assigned key; Connect with no password signs in with it. */
    private fun connectWithKey(activity: MainActivity, model: ConnectionsViewModel) {
        DesktopPageTest.waitForTexts(activity) { "Box" in it }
        until { model.sshKeys.value.isNotEmpty() }
        tap(activity, "Box")
        ScreenWindows.waitForTexts(activity) { "Connect" in it }
        ScreenWindows.tap(activity, "Connect")
    }

    /** An sshd for alice that refuses every password and accepts [userKey]. */
    private fun keyServer(userKey: KeyPair): SshServer = shellServer {
        passwordAuthenticator = org.apache.sshd.server.auth.password.PasswordAuthenticator { _, _, _ -> false }
        setPublickeyAuthenticator { user, key, _ ->
            user == "alice" && ByteArrayBuffer().apply { putRawPublicKey(key) }.compactData.contentEquals(userKey.publicKeyBlob)
        }
    }

    @Test
    fun aKeyOnlyProfileSignsInWithItsKey() {
        val userKey = KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256)
        val server = keyServer(userKey)
        saveKeyProfile(server.port, "alice", userKey)
        try {
            withWindow { activity, model, terminals ->
                connectWithKey(activity, model)
                until { terminals.sessionsFlow.value.isNotEmpty() }
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                assertNull(model.passwordPrompt.value)
                assertNull(model.errorMessage.value)
                assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
            }
        } finally {
            server.stop(true)
        }
    }

    /** "Box", with no key yet, gets the stored key "laptop" from its row menu's Key item; its next sign-in uses that key. */
    @Test
    fun theRowMenusKeyItemSetsTheKeyTheNextSignInUses() {
        val userKey = KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256)
        val server = keyServer(userKey)
        saveKeyProfile(server.port, "alice", userKey, keyId = null)
        try {
            withWindow { activity, model, terminals ->
                DesktopPageTest.waitForTexts(activity) { "Box" in it }
                until { model.sshKeys.value.isNotEmpty() }
                ScreenWindows.longPress("Box")
                ScreenWindows.popupTap("Key")
                ScreenWindows.popupTap("laptop")
                until { runBlocking { repository.findProfile("p-1") }?.keyId == "k-laptop" }
                connectWithKey(activity, model)
                until { terminals.sessionsFlow.value.isNotEmpty() }
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                assertNull(model.errorMessage.value)
            }
        } finally {
            server.stop(true)
        }
    }

    /**
     * A tmux profile's session picked in the picker (Debian's sshd, its tmux server keeping "work") is the one its
     * tab is attached to: the server lists the tab's client on "work", and a command typed in the tab runs there.
     */
    @Test
    fun aTmuxProfilesPickedSessionIsTheOneItsTabIsAttachedTo() {
        OpenSshd("curve25519-sha256").use { sshd ->
            fun tmux(vararg args: String) = ProcessBuilder("tmux", *args).apply { environment()["TMUX_TMPDIR"] = sshd.dir.path }
                .start().inputStream.bufferedReader().readText()
            tmux("new-session", "-d", "-s", "work")
            saveKeyProfile(sshd.port, sshd.user, sshd.userKey, "TMUX")
            try {
                withWindow { activity, model, _ ->
                    connectWithKey(activity, model)
                    until { model.serverInfo.value != null }
                    ScreenWindows.waitForTexts(activity) { "work" in it }
                    ScreenWindows.popupTap("work")
                    until { tmux("list-clients", "-F", "#{session_name}").isNotEmpty() }
                    assertEquals("work\n", tmux("list-clients", "-F", "#{session_name}"))
                    assertTypedCommandRuns(activity, "tmux")
                    assertTrue(tmux("capture-pane", "-p", "-t", "work").lines().any { shellLine(it) == "tmux-42" })
                }
            } finally {
                tmux("kill-server")
            }
        }
    }

    @Test
    fun aRefusedPasswordShowsItsError() {
        // Password sign-in only, so a refused password is not asked again by the server.
        val server = shellServer { userAuthFactories = listOf(UserAuthPasswordFactory.INSTANCE) }
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
        ConnectionProfile::class.java.getField("sshPassword").apply { isAccessible = true }.set(profile, "wrong")
        runBlocking { repository.encryptAndSave(profile) }
        try {
            withWindow { activity, model, terminals ->
                DesktopPageTest.waitForTexts(activity) { "Box" in it }
                // The saved password is refused: the window says so.
                tap(activity, "Box")
                until { model.connectionStates.value["p-1"] != null }
                assertEquals(ConnectionState.FAILED, model.connectionStates.value["p-1"])
                val error = "Authentication failed \u2014 check username and password"
                val shown = DesktopPageTest.waitForTexts(activity) { error in it }
                assertTrue(shown.toString(), error in shown)
                assertTrue(terminals.sessionsFlow.value.isEmpty())
                assertEquals(ScreenRoute.Connections, screens(activity).selectedScreen.value)
            }
        } finally {
            server.stop(true)
        }
    }

    @Test
    fun aRefusedQuickConnectTextShowsWhy() {
        withWindow { activity, _, _ ->
            DesktopPageTest.waitForTexts(activity) { true }
            find(DesktopPageTest.root(activity)) { SemanticsActions.SetText in it.config }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alice@"))
            DesktopPageTest.waitForTexts(activity) { true }
            // The field's Connect button (its icon's description).
            fun described(node: SemanticsNode): Boolean =
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Connect") == true || node.children.any { described(it) }
            find(DesktopPageTest.root(activity)) { SemanticsActions.OnClick in it.config && described(it) }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
            val why = "Enter user@host or user@host:port"
            assertTrue(why in DesktopPageTest.waitForTexts(activity) { why in it })
        }
    }

    /** A local shell profile "Shell" running [command]; returns its id. */
    private fun localProfile(command: String): String {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { repository.save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, command, profile.id))
        return profile.id
    }

    @Test
    fun aLocalProfileOpensAShellTab() {
        localProfile("echo local-\$((6*7))")
        withWindow { activity, _, terminals ->
            DesktopPageTest.waitForTexts(activity) { "Shell" in it }
            tap(activity, "Shell")
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "local-42" } }
            assertTrue(shown.toString(), shown.any { shellLine(it) == "local-42" })
            assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
            assertEquals("Shell", terminals.sessionsFlow.value.single().name)
        }
    }

    /** A local shell that exits is recorded in the connection log under its profile, with its exit code. */
    @Test
    fun aLocalShellsExitIsLogged() {
        val id = localProfile("exit 3")
        val logs = component.connectionLogRepositoryProvider.get() as ConnectionLogRepository
        withWindow { activity, _, _ ->
            DesktopPageTest.waitForTexts(activity) { "Shell" in it }
            tap(activity, "Shell")
            until { runBlocking { logs.observeConnectionLogs().first() }.any { it.profileId == id } }
            val log = runBlocking { logs.observeConnectionLogs().first() }.single { it.profileId == id }
            assertEquals(ConnectionStatus2.FAILED, log.status)
            assertEquals("Local shell exited (exit code 3)", log.details)
        }
    }

    /** The editor's New connection of [kind], the chips [taps] tapped and, labelled "Box", [fields] typed. */
    private fun editNew(activity: MainActivity, kind: String, fields: List<Pair<String, String>>, vararg taps: String) {
        for (text in listOf("New connection", kind) + taps) {
            DesktopPageTest.waitForTexts(activity) { text in it }
            tap(activity, text)
        }
        for ((field, text) in listOf("Label" to "Box") + fields) {
            DesktopPageTest.waitForTexts(activity) { field in it }
            ProfileEditorPageTest().type(activity, field, text)
        }
    }

    /** The editor's Save tapped once it is enabled; the list shows again. */
    private fun saveEdited(activity: MainActivity) {
        DesktopPageTest.waitForTexts(activity) { SemanticsProperties.Disabled !in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config }
        tap(activity, "Save")
        DesktopPageTest.waitForTexts(activity) { "Box" in it && "Label" !in it }
    }

    /** A local profile made in the editor with its Android shell chip opens a shell with no rootfs installed. */
    @Test
    fun aLocalProfileSetToTheAndroidShellInTheEditorOpensAShellTab() {
        withWindow { activity, _, terminals ->
            editNew(activity, "Local", emptyList(), "Android shell")
            saveEdited(activity)
            tap(activity, "Box")
            until { terminals.sessionsFlow.value.isNotEmpty() }
            assertTypedCommandRuns(activity, "local")
        }
    }

    /**
     * A PRoot profile with no rootfs installed shows why it did not open, once, and leaves no session: the
     * next window starts (the session is not started again, which threw) and does not show it again.
     */
    @Test
    fun aFailedPRootOpenLeavesNoSessionAndTheNextWindowStarts() {
        runBlocking { repository.save(ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")) }
        val local = component.localSessionManagerProvider.get() as sh.haven.core.local.LocalSessionManager
        // The Terminal screen shows a failure as a toast.
        val why = "Could not open the local shell: No rootfs installed"
        var toasts = 0
        withWindow { activity, _, _ ->
            DesktopPageTest.waitForTexts(activity) { "Shell" in it }
            toasts = ShadowToast.shownToastCount()
            tap(activity, "Shell")
            until { ShadowToast.getTextOfLatestToast()?.contains(why) == true }
            DesktopPageTest.waitForTexts(activity) { false }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()!!.contains(why))
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertTrue(local.sessions.value.isEmpty())
        }
        withWindow { activity, _, _ ->
            assertTrue("Shell" in DesktopPageTest.waitForTexts(activity) { "Shell" in it })
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun aWidgetRowsIntentOpensItsProfile() {
        val id = localProfile("echo widget-\$((6*7))")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("sh.haven.extra.CONNECTION_ID", id)
        withWindow(intent) { activity, _, _ ->
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { shellLine(it) == "widget-42" } }
            assertTrue(shown.toString(), shown.any { shellLine(it) == "widget-42" })
            assertEquals(ScreenRoute.Terminal, screens(activity).selectedScreen.value)
        }
    }

    /**
     * A launcher shortcut opened again after its server went away shows why it did not connect on the
     * Connections page (the dead session is not shared); with the server back, a tap on the row connects.
     */
    @Test
    fun aShortcutOpenedAgainAfterItsServerWentAwayShowsWhyAndATapReconnects() {
        val server = shellServer()
        runBlocking { repository.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("sh.haven.extra.CONNECTION_ID", "p-1")
        var back: SshServer? = null
        try {
            withWindow(intent) { _, _, terminals ->
                until { terminals.sessionsFlow.value.isNotEmpty() }
                server.stop(true)
                withWindow(intent) { activity, model, _ ->
                    until { model.errorMessage.value != null }
                    val error = model.errorMessage.value
                    assertNotNull("no error shown", error)
                    assertTrue(error, error!! in DesktopPageTest.waitForTexts(activity) { error in it })
                    assertEquals(ConnectionState.FAILED, model.connectionStates.value["p-1"])

                    back = shellServer { port = server.port; keyPairProvider = server.keyPairProvider }
                    tap(activity, "Box")
                    until { screens(activity).selectedScreen.value == ScreenRoute.Terminal }
                    assertTypedCommandRuns(activity, "again")
                }
            }
        } finally {
            server.stop(true)
            back?.stop(true)
        }
    }
}
