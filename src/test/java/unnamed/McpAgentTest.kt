package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import java.io.File
import java.net.HttpURLConnection
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.net.URL
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import sh.haven.app.agent.ConsentActionReceiver
import sh.haven.core.local.LocalSessionManager
import sh.haven.core.ssh.SshConnectionService
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.texts
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The MCP server from the Settings tab: the "MCP agent endpoint" switch starts it at the address
 * the section shows; an agent there pairs through the consent sheet, lists the tools and calls one;
 * the "Agent activity" row lists the calls; the switch stops it again. The "Tools" row lists the
 * registered tools (a tool switched off there is refused to agents), the "Standing policies" row a stored policy
 * (its Revoke removes it). In the background, with
 * loopback clients trusted, a call waits on a consent notification: Deny refuses it, Allow lets the
 * agent's retry run. With HTTPS on, TLS serves at the copied HTTPS address beside the plain endpoint. The LAN switch restarts the server on all interfaces; Copy client config puts a config naming the server's endpoint on the clipboard, Copy endpoint the endpoint itself. The switch starts the keep-alive
 * service and the guest services marked to start on their own; off, with no session left, it stops them.
 */
@RunWith(RobolectricTestRunner::class)
class McpAgentTest {
    private var session: String? = null

    @Test
    fun anAgentAtTheShownAddressPairsCallsAToolAndTheActivityRowListsTheCalls() {
        window { activity, _ ->
            tap(activity, "MCP agent endpoint")
            val shown = waitForTexts(activity) { ENDPOINT in it && !TunnelManagerTest.refusedWithin(8730, 0) }
            assertTrue("the section shows $ENDPOINT: $shown", ENDPOINT in shown)

            val paired = agent("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "test-agent")))
            answerSheet("Pair MCP client", "Allow")
            assertTrue(paired.get(30, TimeUnit.SECONDS).toString(), paired.get().has("result"))
            val tools = rpc("tools/list", JSONObject()).getJSONObject("result").getJSONArray("tools")
            assertTrue(tools.toString(), (0 until tools.length()).any { tools.getJSONObject(it).getString("name") == "list_connections" })
            val call = agent("tools/call", JSONObject().put("name", "list_connections").put("arguments", JSONObject()))
            answerSheet("list_connections", "Allow")
            val answer = call.get(30, TimeUnit.SECONDS)
            assertFalse(answer.toString(), answer.getJSONObject("result").getBoolean("isError"))

            tap(activity, "Agent activity")
            val listed = dialogTexts { "list_connections: OK (test-agent)" in it }
            assertTrue(listed.toString(), listed.containsAll(listOf("initialize: OK (test-agent)", "list_connections: OK (test-agent)")))
            ShadowDialog.getLatestDialog().dismiss()

            tap(activity, "MCP agent endpoint")
            waitForTexts(activity) { TunnelManagerTest.refusedWithin(8730, 0) }
            assertTrue("the MCP port still listens", TunnelManagerTest.refusedWithin(8730, 0))
        }
    }

    @Test
    fun theToolsRowListsTheRegisteredToolsAndTheStandingPoliciesRowAStoredPolicy() {
        val policies = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).sessionHolderProvider.get() as PolicyStore
        val policy = StandingPolicy("p-test", "test-agent", "Read the connection list", "[\"list_connections\"]", null, 10,
            System.currentTimeMillis() + 3_600_000L, System.currentTimeMillis(), true)
        runBlocking { policies.create(policy) }
        try {
            window { activity, _ ->
                tap(activity, "MCP agent endpoint")
                waitForTexts(activity) { "Standing policies" in it }
                tap(activity, "Tools")
                val tools = dialogTexts { "list_connections" in it }
                assertTrue(tools.toString(), "list_connections" in tools)
                ShadowDialog.getLatestDialog().dismiss()

                tap(activity, "Standing policies")
                val listed = dialogTexts { shown -> shown.any { "Read the connection list (test-agent)" in it } }
                assertTrue(listed.toString(), listed.any { "Read the connection list (test-agent)" in it })
                ShadowDialog.getLatestDialog().dismiss()
            }
        } finally {
            runBlocking { policies.revoke(policy.id) }
        }
    }

    @Test
    fun aConsentNotificationsDenyRefusesTheCallAndItsAllowLetsTheRetryRun() {
        window { activity, controller ->
            tap(activity, "MCP agent endpoint")
            waitForTexts(activity) { "Trust loopback clients" in it }
            tap(activity, "Trust loopback clients")
            val server = (activity.application as HavenApp).getMcpServer().get() as McpServer
            waitForTexts(activity) { server.loopbackAutoTrust && !TunnelManagerTest.refusedWithin(8730, 0) }
            controller.pause()

            val paired = rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "test-agent")))
            assertTrue(paired.toString(), paired.has("result"))
            val denied = agent("tools/call", JSONObject().put("name", "list_connections").put("arguments", JSONObject()))
            tapAction(activity, "Deny")
            // Refused at once, well before the approval's 60 s run out.
            assertEquals(-32003, denied.get(15, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
            assertTrue(notifications(activity).map { shadowOf(it).contentTitle.toString() }.toString(),
                notifications(activity).none { shadowOf(it).contentTitle?.toString() == "Haven: agent needs approval" })

            // Each approval now waits 2 s.
            CompletableFuture.runAsync { runBlocking { activity.settingsStore.persistNumber("mcpTimeout", 2) } }.get(10, TimeUnit.SECONDS)
            waitForTexts(activity) { server.timeoutMs == 2000L }

            val blocked = agent("tools/call", JSONObject().put("name", "list_connections").put("arguments", JSONObject()))
            tapAction(activity, "Allow")
            assertEquals(-32003, blocked.get(30, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
            val retried = rpc("tools/call", JSONObject().put("name", "list_connections").put("arguments", JSONObject()))
            assertFalse(retried.toString(), retried.getJSONObject("result").getBoolean("isError"))
        }
    }

    /**
     * With HTTPS on, an agent trusting the server's CA pairs and lists the tools at the address Copy HTTPS URL
     * gives, while a plain agent still does at the copied endpoint.
     */
    @Test
    fun withHttpsOnTheCopiedHttpsAddressAndThePlainEndpointBothServe() = window { activity, _ ->
        val server = (activity.application as HavenApp).getMcpServer().get() as AgentContext
        tap(activity, "MCP agent endpoint")
        waitForTexts(activity) { "Trust loopback clients" in it && server.running }
        tap(activity, "Trust loopback clients")
        tap(activity, "HTTPS")
        waitForTexts(activity) { "Copy HTTPS URL" in it && server.loopbackAutoTrust && !TunnelManagerTest.refusedWithin(8750, 0) }
        tap(activity, "Copy HTTPS URL")
        val https = activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        tap(activity, "Copy endpoint")
        val plain = activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        try {
            val chain = server.certificates.loadOrCreateLeafStore().getCertificateChain("mcp-tls")
            val trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType())
            trusted.load(null, null)
            trusted.setCertificateEntry("ca", chain.last())
            val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm())
            trust.init(trusted)
            val tls = javax.net.ssl.SSLContext.getInstance("TLS")
            tls.init(null, trust.trustManagers, null)
            for ((url, context) in listOf(https to tls, plain to null)) {
                session = null
                assertTrue(url, rpc("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "agent")), url, context).has("result"))
                assertTrue(url, rpc("tools/list", JSONObject(), url, context).getJSONObject("result").has("tools"))
            }
        } finally {
            CompletableFuture.runAsync { runBlocking { activity.settingsStore.persistFlag("mcpHttpsEnabled", false) } }.get(10, TimeUnit.SECONDS)
            waitForTexts(activity) { server.sslContext == null && TunnelManagerTest.refusedWithin(8750, 0) }
        }
    }

    @Test
    fun theCopyClientConfigRowPutsAConfigNamingTheServersEndpointOnTheClipboard() = copied("Copy client config") { server, text ->
        assertEquals(server.endpointUrl.value, JSONObject(text).getJSONObject("mcpServers").getJSONObject("haven").getString("url"))
    }

    @Test
    fun theCopyEndpointRowPutsTheServersEndpointOnTheClipboard() = copied("Copy endpoint") { server, text ->
        assertEquals(server.endpointUrl.value, text)
    }

    /** With the server started from the switch, [row]'s tap puts on the clipboard the text [check] is handed. */
    private fun copied(row: String, check: (McpServer, String) -> Unit) = window { activity, _ ->
        val server = (activity.application as HavenApp).getMcpServer().get() as McpServer
        tap(activity, "MCP agent endpoint")
        waitForTexts(activity) { row in it && server.running }
        tap(activity, row)
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        check(server, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theLanSwitchRestartsTheServerOnAllInterfaces() {
        window { activity, _ ->
            val server = (activity.application as HavenApp).getMcpServer().get() as McpServer
            tap(activity, "MCP agent endpoint")
            waitForTexts(activity) { "Listen on the local network" in it && server.running }
            tap(activity, "Listen on the local network")
            waitForTexts(activity) { server.running && server.endpointUrl.value == "http://0.0.0.0:8730/mcp" }
            assertEquals("http://0.0.0.0:8730/mcp", server.endpointUrl.value)
        }
    }

    @Test
    fun theSwitchStartsTheKeepAliveServiceAndAutostartGuestServicesAndOffStopsThemWithNoSessionLeft() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val sessions = (app.generatedComponent() as HavenAppComponent).localSessionManagerProvider.get() as LocalSessionManager
        // A busybox rootfs (as ProotManagerTest's) for the guest service marked to start on its own.
        val bin = File(sessions.prootManager.activeRootfsDir, "bin").apply { mkdirs() }
        Files.copy(Paths.get("/bin/busybox"), File(bin, "busybox").toPath(), StandardCopyOption.REPLACE_EXISTING)
        if (!File(bin, "sh").exists()) Files.createSymbolicLink(File(bin, "sh").toPath(), Paths.get("/bin/busybox"))
        sessions.prootManager.seedRootHome(sessions.prootManager.activeRootfsDir)
        File(sessions.prootManager.activeRootfsDir, ".haven-installed").writeText("")
        sessions.prootManager.prootPath = File("stubs/bin/proot").absolutePath
        val guests = sessions.guestServiceManager
        guests.upsert(GuestServiceConfig("sleeper", "Sleeper", "exec /bin/busybox sleep 30", 0, true))
        try {
            window { activity, _ ->
                val server = app.getMcpServer().get() as McpServer
                shadowOf(app).clearStartedServices()
                while (shadowOf(app).nextStoppedService != null) continue
                tap(activity, "MCP agent endpoint")
                val keepAlive = SshConnectionService::class.java.name
                val started = ArrayList<String?>()
                waitForTexts(activity) {
                    generateSequence { shadowOf(app).nextStartedService }.mapTo(started) { it.component?.className }
                    server.running && guests.runningProcesses["sleeper"] != null && keepAlive in started
                }
                assertTrue(started.toString(), keepAlive in started)
                val process = guests.runningProcesses["sleeper"] ?: throw AssertionError(guests.services.value["sleeper"]?.let { "${it.state} ${it.errorMessage}" })
                assertTrue(process.isAlive)
                // Switched off only once the service's own command runs (past the proot stand-in's start-up).
                val deadline = System.currentTimeMillis() + 10_000
                while (process.descendants().noneMatch { it.info().commandLine().orElse("").endsWith(" sleep 30") } &&
                    System.currentTimeMillis() < deadline) Thread.sleep(50)

                tap(activity, "MCP agent endpoint")
                val stopped = ArrayList<String?>()
                waitForTexts(activity) {
                    generateSequence { shadowOf(app).nextStoppedService }.mapTo(stopped) { it.component?.className }
                    !server.running && guests.runningProcesses.isEmpty() && keepAlive in stopped
                }
                assertTrue(process.waitFor(10, TimeUnit.SECONDS))
                assertEquals(ServiceState3.STOPPED, guests.services.value["sleeper"]?.state)
                assertTrue(stopped.toString(), keepAlive in stopped)
            }
        } finally {
            guests.removeService("sleeper")
        }
    }

    @Test
    fun theCarrierMenuStoresTheChosenProfileAndTheResetEntrySetsTheAgentSettingsBack() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val profiles = (app.generatedComponent() as HavenAppComponent).profileRepository2Provider.get() as ProfileRepository2
        val profile = ConnectionProfile("build box", "127.0.0.1", 22, "alice", "SSH")
        runBlocking { profiles.save(profile) }
        try {
            window { activity, _ ->
                val store = activity.settingsStore
                tap(activity, "MCP agent endpoint")
                waitForTexts(activity) { "Carrier profile" in it }
                tap(activity, "Carrier profile")
                popupNode("build box").config[SemanticsActions.OnClick].action!!.invoke()
                val shown = waitForTexts(activity) { "Carrier: build box" in it }
                assertTrue(shown.toString(), "Carrier: build box" in shown)
                assertEquals(profile.id, runBlocking { store.mcpCarrierProfileId.first() })

                tap(activity, "Trust loopback clients")
                waitForTexts(activity) { runBlocking { store.trustLoopbackMcpClients.first() } }
                tap(activity, "Reset agent settings")
                waitForTexts(activity) { runBlocking { store.mcpCarrierProfileId.first() } == null }
                assertNull(runBlocking { store.mcpCarrierProfileId.first() })
                assertFalse(runBlocking { store.trustLoopbackMcpClients.first() })
                assertTrue(runBlocking { store.mcpAgentEndpointEnabled.first() })
            }
        } finally {
            runBlocking { profiles.deleteProfile(profile.id) }
        }
    }

    @Test
    fun aProfileToolsConsentSheetNamesTheProfileAndItsDenyKeepsIt() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val profiles = (app.generatedComponent() as HavenAppComponent).profileRepository2Provider.get() as ProfileRepository2
        val profile = ConnectionProfile("build box", "127.0.0.1", 22, "alice", "SSH")
        runBlocking { profiles.save(profile) }
        try {
            window { activity, _ ->
                startAndPair(activity)
                val call = agent("tools/call", JSONObject().put("name", "delete_profile")
                    .put("arguments", JSONObject().put("profileId", profile.id)))
                answerSheet("Delete profile \"build box\"?", "Deny")
                assertEquals(-32003, call.get(30, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
                assertNotNull(runBlocking { profiles.findProfile(profile.id) })
                val run = agent("tools/call", JSONObject().put("name", "run_command")
                    .put("arguments", JSONObject().put("profileId", profile.id).put("command", "uname -a")))
                answerSheet("Run on \"build box\": uname -a", "Deny")
                assertEquals(-32003, run.get(30, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
            }
        } finally {
            runBlocking { profiles.deleteProfile(profile.id) }
        }
    }

    @Test
    fun aRemovePortForwardsConsentSheetNamesTheRuleAndItsDenyKeepsIt() {
        val graph = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val profile = ConnectionProfile("build box", "127.0.0.1", 22, "alice", "SSH")
        val tools = graph.profileRepository3Provider.get() as ProfileRepository3
        val ruleId = runBlocking {
            (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile)
            (tools.callTool("add_port_forward", JSONObject().put("profileId", profile.id).put("type", "DYNAMIC")
                .put("bindPort", 1080)) as JSONObject).getJSONObject("rule").getString("id")
        }
        try {
            window { activity, _ ->
                startAndPair(activity)
                val call = agent("tools/call", JSONObject().put("name", "remove_port_forward")
                    .put("arguments", JSONObject().put("ruleId", ruleId)))
                answerSheet("Remove port-forward rule ${ruleId.take(8)}\u2026?", "Deny")
                assertEquals(-32003, call.get(30, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
                val kept = runBlocking { tools.callTool("list_port_forwards", JSONObject().put("profileId", profile.id)) } as JSONObject
                assertEquals(1, kept.getInt("count"))
            }
        } finally {
            runBlocking { tools.callTool("delete_profile", JSONObject().put("profileId", profile.id)) }
        }
    }

    @Test
    fun anAppUiToolsConsentSheetShowsItsOwnSummary() {
        window { activity, _ ->
            startAndPair(activity)
            val call = agent("tools/call", JSONObject().put("name", "tap_haven_ui")
                .put("arguments", JSONObject().put("x", 5).put("y", 7)))
            answerSheet("Tap Haven's own UI at (5, 7)", "Deny")
            assertEquals(-32003, call.get(30, TimeUnit.SECONDS).getJSONObject("error").getInt("code"))
        }
    }

    /** A tool asks as its own definition says: get_pending_consent (NEVER) without a sheet, create_standing_policy (EVERY_CALL) at each call. */
    @Test
    fun anAgentsToolAsksConsentAsItsOwnDefinitionSays() {
        window { activity, _ ->
            startAndPair(activity)
            val pending = agent("tools/call", JSONObject().put("name", "get_pending_consent").put("arguments", JSONObject()))
            waitForTexts(activity) { pending.isDone }
            assertTrue(pending.get(1, TimeUnit.SECONDS).toString(), pending.get().getJSONObject("result").has("content"))
            for (what in listOf("first", "second")) {
                val call = agent("tools/call", JSONObject().put("name", "create_standing_policy").put("arguments",
                    JSONObject().put("description", what).put("toolNames", org.json.JSONArray().put("list_connections"))))
                answerSheet("Create a standing policy: $what", "Allow")
                assertFalse(call.get(30, TimeUnit.SECONDS).getJSONObject("result").getBoolean("isError"))
            }
        }
    }

    @Test
    fun anAgentsReadClipboardGivesTheClipboardsTextOnceAllowed() {
        window { activity, _ ->
            startAndPair(activity)
            activity.getSystemService(android.content.ClipboardManager::class.java)!!
                .setPrimaryClip(android.content.ClipData.newPlainText("note", "copied on the phone"))
            val call = agent("tools/call", JSONObject().put("name", "read_clipboard").put("arguments", JSONObject()))
            answerSheet("Read the clipboard?", "Allow")
            val result = call.get(30, TimeUnit.SECONDS).getJSONObject("result")
            assertFalse(result.toString(), result.getBoolean("isError"))
            assertEquals("copied on the phone", JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text")).getString("text"))
        }
    }

    @Test
    fun anAgentsStopMcpServerStopsTheServerOnceAllowed() {
        window { activity, _ ->
            val server = (activity.application as HavenApp).getMcpServer().get() as McpServer
            startAndPair(activity)
            val call = agent("tools/call", JSONObject().put("name", "stop_mcp_server").put("arguments", JSONObject()))
            answerSheet("Stop the MCP server?", "Allow")
            val result = call.get(30, TimeUnit.SECONDS).getJSONObject("result")
            assertFalse(result.toString(), result.getBoolean("isError"))
            assertFalse(server.running)
            assertTrue("the MCP port still listens", TunnelManagerTest.refusedWithin(8730, 0))
        }
    }

    /** Turns the agent endpoint on and pairs "test-agent" through the consent sheet. */
    private fun startAndPair(activity: MainActivity) {
        tap(activity, "MCP agent endpoint")
        waitForTexts(activity) { ENDPOINT in it && !TunnelManagerTest.refusedWithin(8730, 0) }
        val paired = agent("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "test-agent")))
        answerSheet("Pair MCP client", "Allow")
        assertTrue(paired.get(30, TimeUnit.SECONDS).toString(), paired.get().has("result"))
    }

    /** The node of the popup shown last (the menu) that acts on a tap and shows [label] (frames run until it shows). */
    private fun popupNode(label: String): SemanticsNode {
        for (i in 0 until 300) {
            val views = WindowManagerGlobal.getInstance().windowViews
            val root = if (views.size > 1) MacroPresetContentTest.root(views.last()) else null
            if (root != null) {
                root.measureAndLayoutForTest()
                clickable(root.semanticsOwner.unmergedRootSemanticsNode, label)?.let { return it }
            }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        throw AssertionError("no menu shows $label")
    }

    @Test
    fun theStandingPoliciesDialogsRevokeRemovesTheStoredPolicy() {
        val policies = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent).sessionHolderProvider.get() as PolicyStore
        val policy = StandingPolicy("p-revoke", "test-agent", "List the tunnels", "[\"list_tunnels\"]", null, 10,
            System.currentTimeMillis() + 3_600_000L, System.currentTimeMillis(), true)
        runBlocking { policies.create(policy) }
        try {
            window { activity, _ ->
                tap(activity, "MCP agent endpoint")
                waitForTexts(activity) { "Standing policies" in it }
                tap(activity, "Standing policies")
                dialogTexts { shown -> shown.any { "List the tunnels (test-agent)" in it } }
                clickable(MacroPresetContentTest.root(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner.rootSemanticsNode, "Revoke")!!
                    .config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { runBlocking { policies.listAll() }.none { it.id == "p-revoke" } }
                assertTrue(runBlocking { policies.listAll() }.none { it.id == "p-revoke" })
                ShadowDialog.getLatestDialog().dismiss()
            }
        } finally {
            runBlocking { policies.revoke(policy.id) }
        }
    }

    @Test
    fun aToolSwitchedOffInTheToolsDialogIsRefusedToAgents() {
        val graph = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val disabled = graph.mcpDisabledToolsRepositoryProvider.get() as McpDisabledToolsRepository
        try {
            window { activity, _ ->
                runBlocking { activity.settingsStore.persistFlag("trustLoopbackMcpClients", true) }
                tap(activity, "MCP agent endpoint")
                waitForTexts(activity) { ENDPOINT in it && !TunnelManagerTest.refusedWithin(8730, 0) }
                tap(activity, "Tools")
                dialogTexts { "list_connections" in it }
                clickable(MacroPresetContentTest.root(ShadowDialog.getLatestDialog().window!!.decorView).semanticsOwner.rootSemanticsNode, "list_connections")!!
                    .config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { runBlocking { disabled.disabledTools.first() }.contains("list_connections") }
                ShadowDialog.getLatestDialog().dismiss()

                val paired = agent("initialize", JSONObject().put("clientInfo", JSONObject().put("name", "test-agent")))
                waitForTexts(activity) { paired.isDone }
                assertTrue(paired.get().toString(), paired.get().has("result"))
                val call = agent("tools/call", JSONObject().put("name", "list_connections").put("arguments", JSONObject()))
                waitForTexts(activity) { call.isDone }
                assertEquals(call.get().toString(), "Tool 'list_connections' is disabled", call.get().getJSONObject("error").getString("message"))
            }
        } finally {
            runBlocking { disabled.setToolDisabled("list_connections", false) }
        }
    }

    /** Opens the main window's Settings tab and runs [body]; the settings it changes go back after. */
    private fun window(body: (MainActivity, ActivityController<MainActivity>) -> Unit) {
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val store = activity.settingsStore
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "MCP agent endpoint" in it }
            // The consent sheet's drag handle asks for a frame on every frame: frames run only as the clock advances.
            ShadowChoreographer.setPaused(true)
            body(activity, controller)
        } finally {
            // Stored off the main thread while its looper runs.
            val reset = CompletableFuture.runAsync {
                runBlocking {
                    store.persistFlag("mcpAgentEndpointEnabled", false)
                    store.persistFlag("trustLoopbackMcpClients", false)
                    store.persistFlag("mcpLanBindEnabled", false)
                    store.persistMcpCarrierProfile(null)
                    store.persistNumber("mcpTimeout", 60)
                }
            }
            for (i in 0 until 500) {
                if (reset.isDone && TunnelManagerTest.refusedWithin(8730, 0)) break
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            controller.stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            ShadowChoreographer.setPaused(false)
        }
    }

    /** Taps the window's row whose texts start with [title] (a marker may follow it). */
    private fun tap(activity: MainActivity, title: String) {
        val row = rowStarting(root(activity), title) ?: throw AssertionError("no row $title in ${texts(root(activity))}")
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun rowStarting(node: SemanticsNode, title: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { rowStarting(it, title) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.startsWith(title) } }

    /** Waits for the consent sheet showing [title] and taps its [button]. */
    private fun answerSheet(title: String, button: String) {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                val sheet = MacroPresetContentTest.root(dialog.window!!.decorView).semanticsOwner.rootSemanticsNode
                if (title in texts(sheet)) {
                    clickable(sheet, button)?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); return }
                }
            }
            Thread.sleep(10)
        }
        throw AssertionError("no consent sheet shows $title")
    }

    /** The texts of the dialog opened last, once [done] holds for them. */
    private fun dialogTexts(done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog != null && dialog.isShowing) {
                shown = texts(MacroPresetContentTest.root(dialog.window!!.decorView).semanticsOwner.rootSemanticsNode)
                if (done(shown)) break
            }
            Thread.sleep(10)
        }
        return shown
    }

    private fun notifications(activity: MainActivity): List<Notification> =
        shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Taps the approval notification's action [label]: its broadcast reaches a receiver the system
     * makes for it (a new ConsentActionReceiver, nothing handed in).
     */
    private fun tapAction(activity: MainActivity, label: String) {
        val intent = shadowOf(notificationAction(activity, label)).savedIntent
        assertEquals(ConsentActionReceiver::class.java.name, intent.component!!.className)
        ConsentActionReceiver().onReceive(activity.application, intent)
    }

    /** The action [label] of the approval notification, once it is posted. */
    private fun notificationAction(activity: MainActivity, label: String): android.app.PendingIntent {
        var posted: Notification? = null
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            posted = notifications(activity).firstOrNull { shadowOf(it).contentTitle?.toString() == "Haven: agent needs approval" }
            if (posted != null) break
            Thread.sleep(10)
        }
        assertNotNull("the approval notification is posted", posted)
        return posted!!.actions.first { it.title.toString() == label }.actionIntent
    }

    /** The request [method] sent from another thread (an answer may wait on the user). */
    private fun agent(method: String, params: JSONObject): CompletableFuture<JSONObject> =
        CompletableFuture.supplyAsync { rpc(method, params) }

    private fun rpc(method: String, params: JSONObject, url: String = ENDPOINT, tls: javax.net.ssl.SSLContext? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        tls?.let { (connection as javax.net.ssl.HttpsURLConnection).sslSocketFactory = it.socketFactory }
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Connection", "close")
        session?.let { connection.setRequestProperty("Mcp-Session-Id", it) }
        connection.outputStream.use {
            it.write(JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params).toString().toByteArray())
        }
        assertEquals(200, connection.responseCode)
        connection.getHeaderField("Mcp-Session-Id")?.let { session = it }
        return JSONObject(connection.inputStream.use { String(it.readBytes()) })
    }

    private companion object {
        const val ENDPOINT = "http://127.0.0.1:8730/mcp"
    }
}
