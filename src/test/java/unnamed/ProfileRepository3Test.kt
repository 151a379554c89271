package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONObject
import org.talrelix.terminal.TerminalEmulatorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The connections / port-forwards tool provider (start binding 99), taken from the start graph. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepository3Test {
    private val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val tools = graph.profileRepository3Provider.get() as ProfileRepository3
    private val profile = ConnectionProfile("Box", "127.0.0.1", 2222, "alice", "SSH")

    private fun call(name: String, args: JSONObject = JSONObject()) = runBlocking {
        (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile)
        tools.callTool(name, args) as JSONObject
    }

    @Test
    fun listConnectionsGivesTheSavedProfile() {
        val result = call("list_connections")
        assertEquals(1, result.getInt("count"))
        val entry = result.getJSONArray("connections").getJSONObject(0)
        assertEquals(profile.id, entry.getString("id"))
        assertEquals("Box", entry.getString("label"))
        assertEquals(2222, entry.getInt("port"))
        assertFalse(entry.getBoolean("connected"))
    }

    @Test
    fun addedPortForwardIsListedForItsProfile() {
        val added = call("add_port_forward", JSONObject().put("profileId", profile.id).put("type", "LOCAL")
            .put("bindPort", 8080).put("targetHost", "db.internal").put("targetPort", 5432))
        assertTrue(added.getBoolean("added"))
        val rules = call("list_port_forwards", JSONObject().put("profileId", profile.id))
        assertEquals(1, rules.getInt("count"))
        val rule = rules.getJSONArray("rules").getJSONObject(0)
        assertEquals("LOCAL", rule.getString("type"))
        assertEquals("127.0.0.1", rule.getString("bindAddress"))
        assertEquals("db.internal:5432", rule.getString("targetHost") + ":" + rule.getInt("targetPort"))
    }

    @Test
    fun listTabsGivesTheOpenTerminalTab() {
        (graph.terminalSessionStoreProvider.get() as TerminalSessionStore)
            .addSession("tab-1", TerminalEmulatorFactory.create(30, 100))
        val tab = call("list_tabs").getJSONArray("tabs").getJSONObject(0)
        assertEquals("tab-1", tab.getString("id"))
        assertEquals(100, tab.getInt("columns"))
    }

    @Test(expected = RpcException::class)
    fun localForwardWithoutTargetIsRefused() {
        call("add_port_forward", JSONObject().put("profileId", profile.id).put("type", "LOCAL").put("bindPort", 8080))
    }

    @Test
    fun removedPortForwardIsNoLongerListed() {
        val rule = call("add_port_forward", JSONObject().put("profileId", profile.id).put("type", "DYNAMIC")
            .put("bindPort", 1080)).getJSONObject("rule")
        assertTrue(call("remove_port_forward", JSONObject().put("ruleId", rule.getString("id"))).getBoolean("removed"))
        assertEquals(0, call("list_port_forwards", JSONObject().put("profileId", profile.id)).getInt("count"))
    }

    /** The agent's pick goes to the connect flow waiting on the picker; a name the picker did not offer is refused. */
    @Test
    fun sessionPickerAnswerReachesTheWaitingConnect() = runBlocking {
        assertFalse(call("answer_session_picker", JSONObject().put("sessionName", "work")).getBoolean("answered"))
        tools.sessionPicker.pending.state.value =
            ServerInfo("s-1", profile.id, "tmux", listOf("work", "logs"), emptyList<String>(), null, "SSH", "")
        val answers = async(start = CoroutineStart.UNDISPATCHED) { tools.actions.answers.first() }
        val refused = runCatching { call("answer_session_picker", JSONObject().put("sessionName", "Work")) }.exceptionOrNull()
        assertEquals(-32602, (refused as RpcException).code)
        assertEquals("work", call("answer_session_picker", JSONObject().put("sessionName", "work")).getString("attached"))
        val answer = answers.await() as SessionPickerAnswer
        assertEquals("s-1", answer.sessionId)
        assertEquals("work", answer.attach)
    }

    @Test
    fun authPromptAnswerCarriesThePasswordToTheWaitingConnect() = runBlocking {
        tools.authPrompt.pending.state.value = AuthPromptRequest(profile.id)
        val answers = async(start = CoroutineStart.UNDISPATCHED) { tools.actions.answers.first() }
        assertEquals(profile.id, call("get_pending_auth_prompt").getString("profileId"))
        val reply = call("answer_auth_prompt", JSONObject().put("password", "hunter2").put("username", " "))
        assertEquals(profile.id, reply.getString("profileId"))
        val answer = answers.await() as AuthPromptAnswer
        assertEquals("hunter2", answer.password)
        assertEquals(null, answer.username)
        assertFalse(answer.rememberPassword)
    }

    /** test_port_knock sends the sequence's steps to the host in turn; a step it cannot read is refused. */
    @Test
    fun portKnockToolKnocksEachPortOfTheSequence() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { first ->
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { second ->
                first.soTimeout = 5000
                second.soTimeout = 5000
                val result = call("test_port_knock", JSONObject().put("host", "127.0.0.1")
                    .put("portKnockSequence", "${first.localPort}/tcp, ${second.localPort}").put("portKnockDelayMs", 10))
                assertEquals(2, result.getInt("packetsSent"))
                first.accept().close()
                second.accept().close()
            }
        }
        val refused = runCatching {
            call("test_port_knock", JSONObject().put("host", "127.0.0.1").put("portKnockSequence", "7000/sctp"))
        }.exceptionOrNull()
        assertEquals(-32602, (refused as RpcException).code)
    }
}
