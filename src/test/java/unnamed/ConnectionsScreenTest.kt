package unnamed

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.WindowManagerGlobal
import java.io.File
import java.io.ByteArrayInputStream
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.apache.sshd.server.auth.password.UserAuthPasswordFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sh.haven.app.MainActivity

/**
 * The Connections tab is the first commit's connections screen (ConnectionScreenKt.connectionsScreen), driven from
 * MainActivity: a group made with the top bar's New group is renamed, moved up and deleted through its row menu; a profile's
 * row menu deletes it; the new-profile editor's Import opens a picked document's profile there (its Save stores it), a saved profile's
 * Export copies it; a user@host:port typed in the quick-connect field asks for the password (the screen's password
 * dialog) and connects; a mosh host without mosh-server shows the screen's first notice; a tmux host's sessions are
 * offered in the remote-session picker; a mosh host that refuses the sign-in asks for the password and connects; a
 * refused notification permission opens the screen's permission dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsScreenTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val database get() = component.databaseProvider.get() as RoomDatabase
    private val repository get() = component.profileRepository2Provider.get() as ProfileRepository2

    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun withScreen(body: (MainActivity) -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            body(controller.get())
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    @Config(qualifiers = "h891dp") // a tall window: the list's three rows all show
    fun aGroupIsCreatedRenamedAndDeleted() {
        val sql = database.openHelper.writableDatabase
        sql.execSQL("INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES (?, ?, 1, 0, 0)", arrayOf<Any>("g1", "Work"))
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p1", "g1")) }
        // the stored groups' labels by their places
        fun stored(): Map<String, Int> = runBlocking { repository.observeGroups().first() }.associate { it.label to it.sortOrder }
        withScreen { activity ->
            // the groups the list is drawn from, as the screen has them
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            fun listed(): Map<String, Int> = model.groups.value.associate { it.label to it.sortOrder }
            ScreenWindows.waitForTexts(activity) { "Work (1)" in it && "New group" in it }
            ScreenWindows.tap(activity, "New group")
            ScreenWindows.popupNode("Create") ?: throw AssertionError("no new-group dialog")
            ScreenWindows.node("", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lab"))
            ScreenWindows.popupTap("Create")
            val shown = ScreenWindows.waitForTexts(activity) { "Lab (0)" in it && "Work (1)" in it }
            assertTrue(shown.toString(), "Lab (0)" in shown && "Work (1)" in shown)
            assertEquals(mapOf("Work" to 0, "Lab" to 1), stored())

            ScreenWindows.longPress("Lab (0)")
            ScreenWindows.popupTap("Rename")
            (ScreenWindows.popupNode("Lab", SemanticsActions.SetText) ?: throw AssertionError("no rename field"))
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lab 2"))
            ScreenWindows.popupTap("Rename")
            until { "Lab 2" in listed() }
            assertEquals(mapOf("Work" to 0, "Lab 2" to 1), stored())
            assertTrue(ScreenWindows.waitForTexts(activity) { "Lab 2 (0)" in it }.contains("Lab 2 (0)"))

            // the row menu's Move up stores the groups' new places and the rows change places
            ScreenWindows.longPress("Lab 2 (0)")
            ScreenWindows.popupTap("Move up")
            // the menu stays open (its popup polls its place every frame): Back closes it
            val menu = WindowManagerGlobal.getInstance().windowViews.last()
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) menu.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            until { listed() == mapOf("Lab 2" to 0, "Work" to 1) }
            assertEquals(mapOf("Lab 2" to 0, "Work" to 1), stored())
            val moved = ScreenWindows.waitForTexts(activity) { it.indexOf("Lab 2 (0)") in 0 until it.indexOf("Work (1)") }
            assertTrue(moved.toString(), moved.indexOf("Lab 2 (0)") in 0 until moved.indexOf("Work (1)"))

            ScreenWindows.longPress("Lab 2 (0)")
            ScreenWindows.popupTap("Delete")
            until { "Lab 2" !in listed() }
            assertEquals(mapOf("Work" to 1), stored())
        }
    }

    @Test
    fun aProfilesMenuDeletesIt() {
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p1", null)) }
        withScreen { activity ->
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            ScreenWindows.longPress("Box")
            ScreenWindows.popupTap("Delete")
            // the row's confirmation (FIRST_CONFIRM_TITLE), whose Delete goes ahead
            ScreenWindows.popupNode("Delete connection?", SemanticsProperties.Text) ?: throw AssertionError("no confirmation")
            ScreenWindows.waitForTexts(activity) { it.count { text -> text == "Delete" } == 1 }
            ScreenWindows.popupTap("Delete")
            until { runBlocking { repository.findProfile("p1") } == null }
            assertNull(runBlocking { repository.findProfile("p1") })
        }
    }

    @Test
    fun theNewEditorsImportOpensAPickedProfileThereAndSavesIt() {
        val picked = Uri.parse("content://test/picked/profile.txt")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(picked, ByteArrayInputStream("bob@10.0.0.5:2200\n".toByteArray()))
        // a saved key: the import still opens the editor, not the quick connect's key prompt
        val key = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        runBlocking {
            (component.sshKeyRepositoryProvider.get() as SshKeyRepository).storeKey(KeyRecord(label = "laptop", algorithm = "ssh-ed25519",
                privateKeyBytes = key.privateKeyBytes, publicKey = key.publicKeyOpenSsh, fingerprint = key.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
        }
        withScreen { activity ->
            ScreenWindows.waitForTexts(activity) { "New connection" in it }
            ScreenWindows.tap(activity, "New connection")
            ScreenWindows.waitForTexts(activity) { "Import" in it }
            ScreenWindows.tap(activity, "Import")
            ScreenWindows.waitForTexts(activity) { true }
            val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
            activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(picked))
            val shown = ScreenWindows.waitForTexts(activity) { "Edit connection" in it }
            assertTrue(shown.toString(), "Edit connection" in shown)
            // the picked profile's host, port and user fill the editor's fields
            for (value in listOf("10.0.0.5", "2200", "bob")) ScreenWindows.node(value, SemanticsActions.SetText)
            // saved, the imported profile is stored and listed
            ScreenWindows.tap(activity, "Save")
            until { runBlocking { repository.loadAllProfiles() }.any { it.host == "10.0.0.5" } }
            val saved = runBlocking { repository.loadAllProfiles() }.single()
            assertEquals(listOf("10.0.0.5", "bob", "2200"), listOf(saved.host, saved.username, saved.port.toString()))
            assertTrue(ScreenWindows.waitForTexts(activity) { "bob@10.0.0.5" in it }.contains("bob@10.0.0.5"))
        }
    }

    @Test
    fun aSavedProfilesExportCopiesIt() {
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p1", null)) }
        withScreen { activity ->
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            ScreenWindows.longPress("Box")
            ScreenWindows.popupTap("Edit")
            ScreenWindows.waitForTexts(activity) { "Export" in it }
            ScreenWindows.tap(activity, "Export")
            val shown = ScreenWindows.waitForTexts(activity) { "Profile copied to the clipboard" in it }
            assertTrue(shown.toString(), "Profile copied to the clipboard" in shown)
            val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
            val saved = runBlocking { repository.findProfile("p1") }!!
            assertEquals("${saved.username}@box.lan:${saved.port}", clip)
        }
    }

    /**
     * Saves "Box", a profile of a loopback sshd that runs commands (its sign-in methods only password when
     * [passwordOnly]), as [change] makes it; runs [body] with the window and its view model.
     */
    private fun withCommandProfile(mosh: Boolean, change: (ConnectionProfile) -> Unit, passwordOnly: Boolean = false, body: (MainActivity, ConnectionsViewModel) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        val server = ConnectionsViewModelTest.startCommandSshd(context, File(context.cacheDir, "etserver.idpasskey.fifo"))
        if (passwordOnly) server.userAuthFactories = listOf(UserAuthPasswordFactory.INSTANCE)
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, mosh, false)
        change(profile)
        runBlocking { repository.encryptAndSave(profile) }
        try {
            withScreen { activity ->
                val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
                ScreenWindows.waitForTexts(activity) { "Box" in it }
                ScreenWindows.tap(activity, "Box")
                body(activity, model)
                model.connectionStates.value.keys.forEach { model.disconnect(it) }
            }
        } finally {
            server.stop(true)
        }
    }

    private fun set(profile: ConnectionProfile, field: String, value: Any?) =
        ConnectionProfile::class.java.getField(field).apply { isAccessible = true }.set(profile, value)

    @Test
    fun aMoshHostWithoutMoshServerShowsTheNotice() {
        withCommandProfile(true, { set(it, "moshServerCommand", "no-such-mosh-server") }) { activity, model ->
            until { model.firstNotice.value }
            val shown = ScreenWindows.waitForTexts(activity) { "mosh-server missing" in it }
            assertTrue(shown.toString(), "mosh-server missing" in shown)
            ScreenWindows.popupTap("Dismiss")
            until { !model.firstNotice.value }
            assertFalse(model.firstNotice.value)
        }
    }

    /**
     * A key-auth mosh host (no key saved) whose stored password the server (password sign-in only) refuses: the mosh
     * connect asks again in the screen's password dialog (ConnectMoshCoroutine's profileSelected), and the password entered there connects.
     */
    @Test
    fun aMoshHostThatRefusesTheSignInAsksForThePasswordAndConnects() {
        withCommandProfile(true, { set(it, "authType", AuthType.KEY); set(it, "sshPassword", "old"); set(it, "password", "old") }, true) { activity, model ->
            until { model.passwordPrompt.value != null }
            assertEquals("p-1", model.passwordPrompt.value?.id)
            val shown = ScreenWindows.waitForTexts(activity) { "Connect" in it && "Password" in it }
            assertTrue(shown.toString(), "Password" in shown && "Connect" in shown)
            ScreenWindows.node("Password", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
            ScreenWindows.waitForTexts(activity) { true }
            ScreenWindows.tap(activity, "Connect")
            until { model.connectionStates.value["p-1"] == ConnectionState.CONNECTED }
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            // Closed, the mosh session tells its mosh-server to end.
            val mosh = component.sessionManager2Provider.get() as SessionManager2
            (mosh.sessionsFlow.value as Map<*, *>).keys.forEach { mosh.removeSession(it as String) }
        }
    }

    @Test
    fun aTmuxHostsSessionIsPickedFromThePicker() {
        val tmux = File(RuntimeEnvironment.getApplication().cacheDir, "sshd-bin/tmux")
        withCommandProfile(false, { profile ->
            tmux.parentFile!!.mkdirs()
            tmux.writeText("#!/bin/sh\n[ \"\$1\" = list-sessions ] && printf 'main\\nwork\\n'\nexit 0\n")
            tmux.setExecutable(true)
            set(profile, "sessionManager", "TMUX")
        }) { activity, model ->
            until { model.serverInfo.value != null }
            val shown = ScreenWindows.waitForTexts(activity) { "work" in it }
            assertTrue(shown.toString(), "main" in shown && "work" in shown)
            ScreenWindows.popupTap("work")
            until { model.serverInfo.value == null && model.connectionStates.value["p-1"] == ConnectionState.CONNECTED }
            assertNull(model.serverInfo.value)
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
        }
    }

    @Test
    fun aRefusedNotificationPermissionIsExplainedAndItsSettingsOpen() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val refused = "Notifications were refused. They can be allowed in the app settings."
        withScreen { activity ->
            val shown = ScreenWindows.waitForTexts(activity) { refused in it }
            assertTrue(shown.toString(), refused in shown)
            ScreenWindows.popupTap("Open settings")
            val settings = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
            assertEquals(activity.packageName, settings?.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            assertFalse(refused in ScreenWindows.waitForTexts(activity) { refused !in it })
        }
    }

    @Test
    fun aQuickConnectAsksForThePasswordAndConnects() {
        LoopbackSshd.noteProviders()
        val server = LoopbackSshd.start { shellFactory = org.apache.sshd.server.shell.ProcessShellFactory("/bin/sh", "/bin/sh") }
        try {
            withScreen { activity ->
                val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
                val terminals = ViewModelProvider(activity)[TerminalViewModel::class.java]
                ScreenWindows.waitForTexts(activity) { "user@host:port" in it }
                val field = ScreenWindows.node("user@host:port", SemanticsActions.SetText)
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alice@127.0.0.1:${server.port}"))
                ScreenWindows.waitForTexts(activity) { true }
                ScreenWindows.node("alice@127.0.0.1:${server.port}", SemanticsActions.OnImeAction)
                    .config[SemanticsActions.OnImeAction].action!!.invoke()
                val shown = ScreenWindows.waitForTexts(activity) { "Connect" in it && "Password" in it }
                assertTrue(shown.toString(), "alice@127.0.0.1" in shown)
                ScreenWindows.node("Password", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
                ScreenWindows.waitForTexts(activity) { true }
                ScreenWindows.tap(activity, "Connect")
                until { model.connectionStates.value.values.any { it == ConnectionState.CONNECTED } }
                assertNull(model.errorMessage.value)
                assertTrue(model.connectionStates.value.toString(), model.connectionStates.value.values.any { it == ConnectionState.CONNECTED })
                // Its tab is titled user@host (the one-off profile is not saved).
                until { terminals.sessionsFlow.value.isNotEmpty() }
                assertEquals("alice@127.0.0.1", terminals.sessionsFlow.value.single().name)
                model.connectionStates.value.keys.forEach { model.disconnect(it) }
            }
        } finally {
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    /** A loopback HTTP CONNECT proxy that relays each tunnel it is asked for and counts them in [hits]. */
    private fun connectProxy(hits: java.util.concurrent.atomic.AtomicInteger): java.net.ServerSocket {
        val listener = java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress())
        kotlin.concurrent.thread(isDaemon = true) {
            while (true) {
                val client = runCatching { listener.accept() }.getOrNull() ?: break
                val input = client.getInputStream()
                val head = StringBuilder()
                while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: break)
                val (host, port) = head.split(" ")[1].split(":")
                val target = java.net.Socket(host, port.toInt())
                hits.incrementAndGet()
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                kotlin.concurrent.thread(isDaemon = true) { runCatching { target.getInputStream().copyTo(client.getOutputStream()) }; client.close() }
                kotlin.concurrent.thread(isDaemon = true) { runCatching { input.copyTo(target.getOutputStream()) }; target.close() }
            }
        }
        return listener
    }

    /**
     * Taps "Box" (a mosh profile when [mosh]) whose proxy section names a loopback HTTP proxy and runs [body] once it is
     * connected; returns how many tunnels the proxy relayed.
     */
    private fun connectThroughProxy(mosh: Boolean, body: (ConnectionsViewModel) -> Unit): Int {
        val hits = java.util.concurrent.atomic.AtomicInteger()
        val proxy = connectProxy(hits)
        try {
            withCommandProfile(mosh, { set(it, "proxyType", "HTTP"); set(it, "proxyHost", "127.0.0.1"); set(it, "proxyPort", proxy.localPort) }) { _, model ->
                until { model.connectionStates.value["p-1"] != null }
                assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
                body(model)
            }
        } finally {
            proxy.close()
        }
        return hits.get()
    }

    /**
     * An SSH profile whose proxy section names an HTTP proxy connects, when tapped, through that proxy; an agent's
     * reconnect_profile dials through it again.
     */
    @Test
    fun anSshProfilesProxyCarriesItsConnection() {
        assertEquals(2, connectThroughProxy(false) {
            assertNull(it.errorMessage.value)
            val reply = runBlocking { (component.jsonParserProvider.get() as JsonParser).callTool("reconnect_profile", JSONObject().put("profileId", "p-1")) }
            assertTrue(reply.content, reply.content.contains("\"connected\":true"))
        })
    }

    /** A mosh profile whose proxy section names an HTTP proxy starts mosh-server, when tapped, over SSH through that proxy. */
    @Test
    fun aMoshProfilesProxyCarriesItsBootstrap() {
        assertEquals(1, connectThroughProxy(true) {
            val mosh = component.sessionManager2Provider.get() as SessionManager2
            (mosh.sessionsFlow.value as Map<*, *>).keys.forEach { mosh.removeSession(it as String) }
        })
    }
}
