package unnamed

import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * The Connections tab's Edit opens the profile editor on a saved SSH profile; the host and port typed
 * there are saved through the repository when Save is tapped, and the list shows again; so is a proxy
 * host typed in the editor's proxy section. Save follows the first commit's form's rule. An AI and an
 * rclone profile made there connect when tapped. Cloudflare Access picked in the proxy section is kept
 * as the profile's own tunnel, and its Test shows the tunnel's outcome. A picked file's user@host:port
 * imported in the new-profile editor is saved, and the saved profile's Export copies that text back.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditorPageTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun theEditorEditsAndSavesAProfile() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p7", null)) }

        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            assertTrue("Box" in DesktopPageTest.waitForTexts(activity) { "Box" in it })
            // The row's menu opens on a long press, in its own window; its Edit opens the editor.
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Box")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            popupNode("Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()

            DesktopPageTest.waitForTexts(activity) { "Host" in it }
            type(activity, "Host", "127.0.0.1")
            type(activity, "Port", "2222")
            DesktopPageTest.waitForTexts(activity) { "127.0.0.1" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            var saved: ConnectionProfile? = null
            for (i in 0 until 500) {
                saved = runBlocking { repository.findProfile("p7") }
                if (saved?.host == "127.0.0.1") break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertEquals("127.0.0.1", saved!!.host)
            assertEquals(2222, saved.port)
            assertEquals("Box", saved.label)
            assertTrue("New connection" in DesktopPageTest.waitForTexts(activity) { "New connection" in it })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theEditorSavesAVncProfile() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "VNC" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "VNC")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Username" !in it }
            type(activity, "Label", "Desk")
            type(activity, "Host", "127.0.0.1")
            type(activity, "Password", "vncpw")
            DesktopPageTest.waitForTexts(activity) { "Desk" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            var saved: ConnectionProfile? = null
            for (i in 0 until 500) {
                saved = runBlocking { repository.loadAllProfiles() }.firstOrNull { it.label == "Desk" }
                if (saved != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertTrue(saved!!.isVncType())
            assertEquals("127.0.0.1", saved.host)
            assertEquals(5900, saved.vncPort)
            assertEquals("vncpw", saved.vncPassword)
            // Its row shows the port it connects to, its VNC port.
            assertTrue("127.0.0.1:5900" in DesktopPageTest.waitForTexts(activity) { "127.0.0.1:5900" in it })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aProxyTypedInTheEditorIsSaved() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        val socks = ProfileEditorPage.withProxy(GroupWriteTest.profile("p8", null), "SOCKS5", "old.proxy", "1081", "", "", null)
        runBlocking { repository.encryptAndSave(socks) }

        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Box")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            popupNode("Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()

            // The proxy section shows the profile's route (its route row) and its proxy host field.
            assertTrue("SOCKS5" in DesktopPageTest.waitForTexts(activity) { "Proxy host" in it })
            type(activity, "Proxy host", "proxy.lan")
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            var saved: ConnectionProfile? = null
            for (i in 0 until 500) {
                saved = runBlocking { repository.findProfile("p8") }
                if (saved?.proxyHost == "proxy.lan") break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertEquals(listOf("SOCKS5", "proxy.lan", 1081), listOf(saved!!.proxyType, saved.proxyHost, saved.proxyPort))
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Save follows the first commit's form's rule (ConnectionFormLambda): a Proton mail account waits
     * for its password as well as its address (the written rule let the address alone through), and
     * then saves.
     */
    @Test
    fun aProtonAccountWaitsForItsPasswordBeforeSaving() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Email" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Email")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Proton" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Proton")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "IMAP server" !in it }
            type(activity, "Email address", "ann@proton.me")
            DesktopPageTest.waitForTexts(activity) { "ann@proton.me" in it }
            assertTrue(SemanticsProperties.Disabled in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config)

            type(activity, "Password", "pw")
            DesktopPageTest.waitForTexts(activity) {
                SemanticsProperties.Disabled !in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config
            }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            var saved: ConnectionProfile? = null
            for (i in 0 until 500) {
                saved = runBlocking { repository.loadAllProfiles() }.firstOrNull { it.label == "ann@proton.me" }
                if (saved != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertEquals(listOf("EMAIL", "proton", "ann@proton.me", "pw"),
                listOf(saved!!.connectionType, saved.emailProvider, saved.emailUsername, saved.emailPassword))
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * An AI profile made in the editor (its host, port, path prefix and API key, Save by the first
     * commit's rule) is tapped on the list: the Text tab's chat opens with it picked and its message
     * reaches the loopback chat API, whose reply shows.
     */
    @Test
    fun anAiProfileMadeInTheEditorChatsOnTheTextTab() {
        val api = ChatHistoryTest.echoApi()
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "AI" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "AI")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "API key" in it }
            type(activity, "Label", "Local model")
            type(activity, "Host", "127.0.0.1")
            type(activity, "Port", api.address.port.toString())
            type(activity, "Path prefix", "v1")
            DesktopPageTest.waitForTexts(activity) { "v1" in it }
            // The rule asks for the API key (without it, a tap on the profile would ask for it).
            assertTrue(SemanticsProperties.Disabled in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config)
            type(activity, "API key", "sk-test")
            DesktopPageTest.waitForTexts(activity) {
                SemanticsProperties.Disabled !in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config
            }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            DesktopPageTest.waitForTexts(activity) { "Local model" in it && "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Local model")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            DesktopPageTest.waitForTexts(activity) { screens.selectedScreen.value == ScreenRoute.Text && "Message" in it }
            assertEquals(ScreenRoute.Text, screens.selectedScreen.value)
            type(activity, "Model", "gpt-test")
            type(activity, "Message", "hello")
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The reply is stored in the profile's conversation (the chat's list shows its first rows only here).
            val saved = runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).loadAllProfiles() }
                .first { it.label == "Local model" }
            val store = component.scoped(38).get() as ItemLocalizer
            fun replies(): List<String> = runBlocking {
                store.loadLocalizedItems().filter { it.profileId == saved.id }
                    .flatMap { store.findLocalizedItems(it.id) }.filter { it.role == "assistant" }.map { it.content }
            }
            DesktopPageTest.waitForTexts(activity) { "You asked: hello" in replies() }
            assertEquals(listOf("You asked: hello"), replies())
        } finally {
            controller.pause().stop().destroy()
            api.stop(0)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * An rclone profile made in the editor names a remote of the app's rclone config (here an alias of
     * a folder, through Debian's `rclone rcd`); tapped on the list, it opens that remote on the Files tab.
     */
    @Test
    fun anRcloneProfileMadeInTheEditorOpensItsRemoteOnTheFilesTab() {
        val resolver = component.aliasResolverProvider.get() as AliasResolver
        val dir = java.nio.file.Files.createTempDirectory("rclone-editor").toFile()
        java.io.File(dir, "notes.txt").writeText("n")
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "rclone" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "rclone")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Remote" in it }
            type(activity, "Remote", "cloud")
            DesktopPageTest.waitForTexts(activity) {
                SemanticsProperties.Disabled !in DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config
            }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            // A blank label is the remote's name.
            DesktopPageTest.waitForTexts(activity) { "cloud" in it && "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "cloud")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            val shown = DesktopPageTest.waitForTexts(activity) { screens.selectedScreen.value == ScreenRoute.Files && "notes.txt" in it }
            assertEquals(ScreenRoute.Files, screens.selectedScreen.value)
            assertTrue(shown.toString(), "notes.txt" in shown)
        } finally {
            controller.pause().stop().destroy()
            resolver.source.shutdown()
            dir.deleteRecursively()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun anRdpProfileNeedsNoSshSignIn() {
        val profile = ProfileEditorPage.buildProfile(null, "RDP", "", "win.lan", 3390, "ann", AuthType.KEY, "x", "k1",
            true, "pw", "CORP", null)
        assertTrue(profile.isRdpType())
        assertEquals(3390, profile.rdpPort)
        assertEquals("ann", profile.rdpUsername)
        assertEquals("CORP", profile.rdpDomain)
        assertEquals("pw", profile.rdpPassword)
        assertEquals(22, profile.port)
        assertNull(profile.sshPassword)
        assertNull(profile.keyId)
        assertTrue(!profile.useMosh)
        assertEquals(3389, ProfileEditorPage.portOf("", "RDP"))
    }

    @Test
    fun aKeySignInKeepsNoPasswordAndABadPortIsNoPort() {
        val profile = ProfileEditorPage.buildProfile(null, "", "host.lan", 22, "me", AuthType.KEY, "secret", "k1")
        assertEquals("host.lan", profile.label)
        assertEquals(AuthType.KEY, profile.authType)
        assertEquals("k1", profile.keyId)
        assertNull(profile.sshPassword)
        assertEquals("SSH", profile.connectionType)
        assertNotNull(profile.id)
        assertNull(ProfileEditorPage.portOf("70000"))
        assertEquals(22, ProfileEditorPage.portOf(" "))
    }

    /**
     * The proxy section's Cloudflare Access on a new SSH profile: picked from the section's menu, its
     * form shows; the team domain, the jump destination and a pasted Access token typed there are kept
     * on Save as the profile's own CLOUDFLARE_ACCESS tunnel (its hostname the profile's host, the token's
     * expiry read from it), and the stored profile is routed through that tunnel.
     */
    @Test
    fun cloudflareAccessPickedInTheEditorIsSavedAsTheProfilesTunnel() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        val store = component.tunnelConfigStoreProvider.get() as TunnelConfigStore
        val payload = android.util.Base64.encodeToString("{\"exp\":2000000000}".toByteArray(),
            android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP)
        val jwt = "eyJhbGciOiJSUzI1NiJ9.$payload.c2ln"
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Host" in it }
            type(activity, "Label", "Edge")
            type(activity, "Host", "ssh.example.com")
            // The section's route field (None) opens its menu; its Cloudflare Access shows the form.
            anchor(DesktopPageTest.root(activity), "None")!!.config[SemanticsActions.OnClick].action!!.invoke()
            popupNode("Cloudflare Access")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("Not signed in" in DesktopPageTest.waitForTexts(activity) { "Team domain" in it })
            type(activity, "Team domain", "team.cloudflareaccess.com")
            type(activity, "Jump destination", "10.0.0.5:22")
            toggle(DesktopPageTest.root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Access token" in it }
            type(activity, "Access token", jwt)
            DesktopPageTest.waitForTexts(activity) { it.any { text -> text.startsWith("Signed in until 2033") } }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()

            var saved: ConnectionProfile? = null
            for (i in 0 until 500) {
                saved = runBlocking { repository.loadAllProfiles() }.firstOrNull { it.label == "Edge" }
                if (saved?.tunnelConfigId != null) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            assertEquals("ssh.example.com", saved!!.host)
            assertNull(saved.proxyType)
            val tunnel = runBlocking { store.loadCachedConfig(saved.tunnelConfigId!!) }!!
            assertEquals(listOf("CLOUDFLARE_ACCESS", saved.id), listOf(tunnel.type, tunnel.ownerProfileId))
            val config = org.json.JSONObject(String(tunnel.configText, Charsets.UTF_8))
            assertEquals(listOf("ssh.example.com", 443, true, jwt, 2000000000L, "team.cloudflareaccess.com", "10.0.0.5:22"),
                listOf(config.getString("hostname"), config.getInt("port"), config.getBoolean("secure"), config.getString("accessJwt"),
                    config.getLong("accessExpiresAt"), config.getString("accessTeamDomain"), config.getString("accessJumpDestination")))
            assertEquals("ssh.example.com", SshConfig.fromJsonBytes(tunnel.configText).host)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * The Cloudflare Access form's Test probes the hostname's tunnel (here a loopback port nothing
     * listens on) and shows the failure the tunnel reports.
     */
    @Test
    fun cloudflareAccessTestShowsTheTunnelsFailure() {
        val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "New connection")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Host" in it }
            type(activity, "Host", "127.0.0.1:$port")
            anchor(DesktopPageTest.root(activity), "None")!!.config[SemanticsActions.OnClick].action!!.invoke()
            popupNode("Cloudflare Access")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Team domain" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Test")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = DesktopPageTest.waitForTexts(activity) { it.any { text -> text.startsWith("Cloudflare Tunnel WebSocket to") } }
            assertTrue("$shown", shown.any { it.startsWith("Cloudflare Tunnel WebSocket to 'https://127.0.0.1:$port/' failed") })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** New connection of [kind] with [fields] typed and the chips [taps] tapped, saved: the profile stored under [label]. */
    private fun saveNew(kind: String, label: String, fields: List<Pair<String, String>>, vararg taps: String): ConnectionProfile {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            for (tap in listOf("New connection", kind) + taps) {
                DesktopPageTest.waitForTexts(activity) { tap in it }
                DesktopPageTest.clickable(DesktopPageTest.root(activity), tap)!!.config[SemanticsActions.OnClick].action!!.invoke()
            }
            for ((field, text) in listOf("Label" to label) + fields) {
                DesktopPageTest.waitForTexts(activity) { field in it }
                type(activity, field, text)
            }
            DesktopPageTest.waitForTexts(activity) { label in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
            return (0 until 500).firstNotNullOfOrNull {
                ScreenWindows.waitForTexts(activity) { true }
                runBlocking { repository.loadAllProfiles() }.firstOrNull { it.label == label }
            } ?: throw AssertionError("$label was not saved")
        } finally {
            controller.pause().stop().destroy(); Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theEditorSavesAnSmbProfilesShareDomainAndUser() {
        val saved = saveNew("SMB", "Files", listOf("Host" to "127.0.0.1", "Username" to "bob", "Share" to "docs", "Domain" to "WORK", "Password" to "pw"))
        assertEquals(listOf("SMB", "127.0.0.1", 445, "bob", "docs", "WORK", "pw"),
            listOf(saved.connectionType, saved.host, saved.smbPort, saved.username, saved.smbShare, saved.smbDomain, saved.smbPassword))
    }

    @Test
    fun theEditorsMoshAndTmuxChipsSaveAMoshProfileWithTmux() {
        val saved = saveNew("SSH", "Shell", listOf("Host" to "127.0.0.1", "Username" to "alice"), "Mosh", "tmux")
        assertEquals(listOf("SSH", "127.0.0.1", 22, "alice", true, "TMUX"),
            listOf(saved.connectionType, saved.host, saved.port, saved.username, saved.useMosh, saved.sessionManager))
    }

    @Test
    fun anImportedProfileIsSavedAndExportedAsItsText() {
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        val picked = java.io.File.createTempFile("profile", ".txt").apply { writeText("bob@127.0.0.1:2200\n"); deleteOnExit() }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            for (tap in listOf("New connection", "Import")) {
                DesktopPageTest.waitForTexts(activity) { tap in it }
                DesktopPageTest.clickable(DesktopPageTest.root(activity), tap)!!.config[SemanticsActions.OnClick].action!!.invoke()
            }
            var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            DesktopPageTest.waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
            shadowOf(activity).receiveResult(request!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked)))
            DesktopPageTest.waitForTexts(activity) { "bob@127.0.0.1" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Save")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val saved = (0 until 500).firstNotNullOfOrNull {
                ScreenWindows.waitForTexts(activity) { true }
                runBlocking { repository.loadAllProfiles() }.firstOrNull { it.label == "bob@127.0.0.1" }
            }
            assertEquals(listOf("127.0.0.1", 2200, "bob"), listOf(saved!!.host, saved.port, saved.username))
            DesktopPageTest.waitForTexts(activity) { "New connection" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "bob@127.0.0.1")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            popupNode("Edit")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Export" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Export")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "Profile copied to the clipboard" in it }
            val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
            assertEquals("bob@127.0.0.1:2200", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            controller.pause().stop().destroy(); Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The node acting on a tap whose text field (it or below it) holds [text]. */
    internal fun anchor(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { anchor(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in editable(it) }

    private fun editable(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap { editable(it) }

    /** The first switch (a toggleable node acting on a tap). */
    private fun toggle(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: node.children.firstNotNullOfOrNull { toggle(it) }

    /**
     * The node acting on a tap and showing [text] in the topmost window that has one (a popup menu's),
     * the main looper's tasks run one at a time meanwhile (an open popup keeps posting new ones, so the
     * looper is never idle while it shows).
     */
    internal fun popupNode(text: String): SemanticsNode? {
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { view ->
                val root = MacroPresetContentTest.root(view) ?: return@firstNotNullOfOrNull null
                root.measureAndLayoutForTest()
                DesktopPageTest.clickable(root.semanticsOwner.unmergedRootSemanticsNode, text)
            }?.let { return it }
            if (i % 100 == 0) Thread.sleep(10)
        }
        return null
    }

    fun type(activity: android.app.Activity, label: String, text: String) {
        val node = field(DesktopPageTest.root(activity), label)
        assertNotNull(node)
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    internal fun field(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { field(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && label in DesktopPageTest.texts(it) }
}
