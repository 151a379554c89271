package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.security.KeyPairGenerator
import java.net.URL
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A saved SSH profile with no password, tapped on the Connections page while a key is stored, goes
 * through the tap rule's key prompt (ConnectionScreenKt.openConnection, promptForKey): the page asks
 * for the password in the first commit's form (HostAuthScreenContent kind 0: the profile's
 * user@host:port, the key hint, the save option); Cancel goes back to the list without connecting,
 * and the password entered and sent with Connect, the save option ticked, signs in to the loopback
 * sshd and is stored with the profile, which the Keys tab (opened before) then lists under Passwords.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionPasswordPromptTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun tap(activity: MainActivity, text: String) {
        val row = DesktopPageTest.clickable(ScreenWindows.top(activity), text)
        assertNotNull(text, row)
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)

    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    @Test
    fun aProfileWithoutPasswordAsksForOneAndTheEnteredPasswordConnects() {
        LoopbackSshd.noteProviders()
        val server = LoopbackSshd.start { }
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
            ConnectionProfile::class.java.getField("sshPassword").apply { isAccessible = true }.set(profile, null)
            ConnectionProfile::class.java.getField("password").apply { isAccessible = true }.set(profile, null)
            runBlocking {
                keys.storeKey(KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                    publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
                (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
            }
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            // The Keys tab, opened before, lists no password yet.
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            tap(activity, "Keys")
            assertFalse(ScreenWindows.waitForTexts(activity) { "laptop" in it }.contains("Passwords (1)"))
            tap(activity, "Connections")
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            until { model.sshKeys.value.isNotEmpty() }

            tap(activity, "Box")
            var shown = ScreenWindows.waitForTexts(activity) { "Password" in it }
            assertTrue(shown.toString(), "alice@127.0.0.1:${server.port}" in shown)
            // Keys are stored and none is assigned: the form's key hint; a saved SSH profile: its save option.
            assertTrue(shown.toString(), "No key is assigned to this profile." in shown)
            assertTrue(shown.toString(), "Save password" in shown)
            tap(activity, "Cancel")
            shown = ScreenWindows.waitForTexts(activity) { "Box" in it }
            assertFalse("Password" in shown)
            assertNull(model.passwordPrompt.value)
            assertNull(model.connectionStates.value["p-1"])

            tap(activity, "Box")
            ScreenWindows.waitForTexts(activity) { "Password" in it }
            // The dialog offers the stored keys, so it asks for the username too: the password's field is the one labelled so.
            val field = ScreenWindows.node("Password", SemanticsActions.SetText)
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
            ScreenWindows.waitForTexts(activity) { true }
            val saveBox = find(ScreenWindows.top(activity)) { SemanticsProperties.ToggleableState in it.config }
            assertNotNull(saveBox)
            saveBox!!.config[SemanticsActions.OnClick].action!!.invoke()
            ScreenWindows.waitForTexts(activity) { true }
            assertEquals(ToggleableState.On, find(ScreenWindows.top(activity)) { SemanticsProperties.ToggleableState in it.config }!!.config[SemanticsProperties.ToggleableState])
            tap(activity, "Connect")
            until { model.connectionStates.value["p-1"] != null }
            assertNull(model.errorMessage.value)
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            // The ticked save option stored the entered password with the profile.
            val repository = component.profileRepository2Provider.get() as ProfileRepository2
            until { runBlocking { repository.findProfile("p-1") }?.sshPassword != null }
            assertEquals("secret", runBlocking { repository.findProfile("p-1") }!!.sshPassword)
            // The Keys tab lists it under Passwords at once.
            tap(activity, "Keys")
            assertTrue(ScreenWindows.waitForTexts(activity) { "Passwords (1)" in it }.contains("Passwords (1)"))
            model.disconnect("p-1")
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    /**
     * The password prompt an agent sees over MCP: the tapped profile's prompt is get_pending_auth_prompt's,
     * and answer_auth_prompt's password signs in as the dialog's Connect does; the prompt then clears.
     */
    @Test
    fun anAgentAnswersThePasswordPromptOverMcpAndTheProfileConnects() {
        LoopbackSshd.noteProviders()
        val sshd = LoopbackSshd.start { }
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        val mcp = component.mcpServerProvider.get() as McpServer
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val profile = ConnectionsViewModelTest.loopbackProfile(sshd.port, false, false)
            ConnectionProfile::class.java.getField("sshPassword").apply { isAccessible = true }.set(profile, null)
            ConnectionProfile::class.java.getField("password").apply { isAccessible = true }.set(profile, null)
            runBlocking {
                keys.storeKey(KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                    publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
                (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
                settings.persistFlag("trustLoopbackMcpClients", true)
            }
            until { mcp.loopbackAutoTrust && mcp.port == 8730 }
            mcp.consentMode = ConsentMode.NEVER
            mcp.port = 0
            mcp.start()
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            until { model.sshKeys.value.isNotEmpty() }
            rpc(mcp, "initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
            assertFalse(tool(mcp, "get_pending_auth_prompt", JSONObject()).getBoolean("pending"))

            tap(activity, "Box")
            ScreenWindows.waitForTexts(activity) { "Password" in it }
            val pending = tool(mcp, "get_pending_auth_prompt", JSONObject())
            assertTrue(pending.toString(), pending.getBoolean("pending"))
            assertEquals("p-1", pending.getString("profileId"))
            val answered = tool(mcp, "answer_auth_prompt", JSONObject().put("password", "secret"))
            assertTrue(answered.toString(), answered.getBoolean("answered"))
            until { model.connectionStates.value["p-1"] == ConnectionState.CONNECTED }
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            assertNull(model.passwordPrompt.value)
            assertFalse(tool(mcp, "get_pending_auth_prompt", JSONObject()).getBoolean("pending"))
            model.disconnect("p-1")
        } finally {
            mcp.stop()
            runBlocking { settings.persistFlag("trustLoopbackMcpClients", false) }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sshd.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    /** An agent's connect_profile connects the saved profile in the main window, as its open requests do. */
    @Test
    fun anAgentsConnectProfileConnectsTheProfileInTheWindow() {
        LoopbackSshd.noteProviders()
        val sshd = LoopbackSshd.start { }
        val mcp = component.mcpServerProvider.get() as McpServer
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            runBlocking {
                (component.profileRepository2Provider.get() as ProfileRepository2)
                    .encryptAndSave(ConnectionsViewModelTest.loopbackProfile(sshd.port, false, false))
                settings.persistFlag("trustLoopbackMcpClients", true)
            }
            until { mcp.loopbackAutoTrust && mcp.port == 8730 }
            mcp.consentMode = ConsentMode.NEVER
            mcp.port = 0
            mcp.start()
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            rpc(mcp, "initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")))
            assertTrue(tool(mcp, "connect_profile", JSONObject().put("profileId", "p-1")).getBoolean("requested"))
            until { model.connectionStates.value["p-1"] == ConnectionState.CONNECTED }
            assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            model.disconnect("p-1")
        } finally {
            mcp.stop()
            runBlocking { settings.persistFlag("trustLoopbackMcpClients", false) }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sshd.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    private var mcpSession: String? = null

    /** [name]'s answer over HTTP (the JSON of its text); the main looper runs while the call waits. */
    private fun tool(server: McpServer, name: String, args: JSONObject): JSONObject {
        val result = rpc(server, "tools/call", JSONObject().put("name", name).put("arguments", args))
        val content = result.getJSONObject("result")
        assertFalse(content.toString(), content.getBoolean("isError"))
        return JSONObject(content.getJSONArray("content").getJSONObject(0).getString("text"))
    }

    private fun rpc(server: McpServer, method: String, params: JSONObject): JSONObject {
        val call = CompletableFuture.supplyAsync {
            val connection = URL("http://127.0.0.1:${server.port}/mcp").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            mcpSession?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
            connection.outputStream.use {
                it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params)
                    .toString().toByteArray())
            }
            assertEquals(200, connection.responseCode)
            connection.getHeaderField("Mcp-Session-Id")?.let { mcpSession = it }
            JSONObject(connection.inputStream.use { String(it.readBytes()) })
        }
        until { call.isDone }
        return call.get(1, TimeUnit.SECONDS)
    }

    /**
     * A profile asking through promptForKey with an encrypted key assigned and no username: the form
     * asks for the key's passphrase (its note names the key, its save option is the passphrase's) and
     * for a username, headed by host:port only, without the unassigned-key hint.
     */
    @Test
    fun anAssignedEncryptedKeyAsksForItsPassphraseAndAMissingUsername() {
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "work")
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val profile = ConnectionsViewModelTest.loopbackProfile(2222, false, false)
            ConnectionProfile::class.java.getField("sshPassword").apply { isAccessible = true }.set(profile, null)
            ConnectionProfile::class.java.getField("username").apply { isAccessible = true }.set(profile, "")
            ConnectionProfile::class.java.getField("keyId").apply { isAccessible = true }.set(profile, "k-work")
            runBlocking {
                keys.storeKey(SshKey("k-work", "work", "ssh-ed25519", generated.privateKeyBytes, generated.publicKeyOpenSsh,
                    generated.fingerprintSha256, 0L, true, false, null, null, null, true, null, 64))
            }
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            until { model.sshKeys.value.isNotEmpty() }
            model.promptForKey(profile)
            val shown = ScreenWindows.waitForTexts(activity) { "Passphrase" in it }
            assertTrue(shown.toString(), "127.0.0.1:2222" in shown)
            assertTrue(shown.toString(), "Username" in shown)
            assertTrue(shown.toString(), "Passphrase for key work" in shown)
            assertTrue(shown.toString(), "Save passphrase" in shown)
            assertFalse(shown.toString(), "No key is assigned to this profile." in shown)
            tap(activity, "Cancel")
            ScreenWindows.waitForTexts(activity) { "Passphrase" !in it }
            assertNull(model.passwordPrompt.value)
            assertNull(model.connectionStates.value["p-1"])
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * A tapped profile whose assigned key is encrypted asks for the key's passphrase: the passphrase entered
     * and sent with Connect, Save passphrase ticked, opens the key, which signs in to the loopback sshd (the
     * passphrase is no password there), and is kept with the key.
     */
    @Test
    fun thePassphraseEnteredForAnEncryptedKeyOpensItAndIsKept() {
        LoopbackSshd.noteProviders()
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val server = LoopbackSshd.start { setPublickeyAuthenticator { _, key, _ -> KeyUtils.compareKeys(pair.public, key) } }
        val file = ByteArrayOutputStream()
        OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "work", OpenSSHKeyEncryptionContext().apply {
            password = "open sesame"; cipherName = "AES"; cipherMode = "CTR"; cipherType = "256" }, file)
        val listed = KeyDecoder.decode(file.toByteArray(), null)
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val profile = ConnectionsViewModelTest.loopbackProfile(server.port, false, false)
        for ((field, value) in listOf("sshPassword" to null, "password" to null, "keyId" to "k-work")) {
            ConnectionProfile::class.java.getField(field).apply { isAccessible = true }.set(profile, value)
        }
        runBlocking {
            keys.storeKey(SshKey("k-work", "work", listed.keyType, listed.privateKeyBytes, listed.publicKeyOpenSsh,
                listed.fingerprintSha256, 0L, true, false, null, null, null, true, null, 64))
            (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
        }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            ScreenWindows.waitForTexts(activity) { "Box" in it }
            until { model.sshKeys.value.isNotEmpty() }
            tap(activity, "Box")
            ScreenWindows.waitForTexts(activity) { "Passphrase for key work" in it }
            ScreenWindows.node("Passphrase", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("open sesame"))
            ScreenWindows.waitForTexts(activity) { true }
            find(ScreenWindows.top(activity)) { SemanticsProperties.ToggleableState in it.config }!!.config[SemanticsActions.OnClick].action!!.invoke()
            ScreenWindows.waitForTexts(activity) { true }
            tap(activity, "Connect")
            until { model.connectionStates.value["p-1"].let { it == ConnectionState.CONNECTED || it == ConnectionState.FAILED } }
            assertEquals(model.errorMessage.value, ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
            until { runBlocking { keys.getPassphrase("k-work") } != null }
            assertEquals("open sesame", runBlocking { keys.getPassphrase("k-work") })
            model.disconnect("p-1")
        } finally {
            server.stop(true)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            LoopbackSshd.restoreProviders()
        }
    }
}
