package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import sh.haven.app.MainActivity
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Text tab's page (ActionRunner2.textPage) is the AI chat: asked for a saved AI profile whose
 * API is a loopback stand-in, it sends a message and shows the model's reply; with no AI profile
 * its click (ClickLambda kind 4) selects the Connections screen.
 */
@RunWith(RobolectricTestRunner::class)
class TextPageTest {

    @Test
    fun askedProfileChatsWithItsModel() {
        val api = ChatHistoryTest.echoApi()
        try {
            saveAiProfile(api.address.port)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { ActionRunner2.textPage("ai-1", Modifier, null, null, currentComposer, 48) }

            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "Local model" in texts(it) })
            setText(root(activity), "Model", "gpt-test")
            setText(root(activity), "Message", "hello")
            idle()
            clickable(root(activity), "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "You asked: hello" in texts(it) })
        } finally {
            api.stop(0)
        }
    }

    @Test
    fun withoutAiProfileTheClickOpensConnections() {
        val screens = ConnectionsViewModel2(SavedStateHandle())
        screens.selectScreen(ScreenRoute.Text)
        val scope = MainScope()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { ActionRunner2.textPage(null, Modifier, ClickLambda(scope, screens, 4), null, currentComposer, 48) }

            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "No AI profiles" in texts(it) })
            clickable(root(activity), "Connections")!!.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            assertEquals(ScreenRoute.Connections, screens.selectedScreen.value)
        } finally {
            scope.cancel()
        }
    }

    /** On MainActivity's Text tab with no AI profile, the page's Connections button turns to the Connections tab. */
    @Test
    fun onMainActivityTheTextTabsButtonWithoutAiProfilesTurnsToConnections() = onTextTab { activity ->
        assertTrue(texts(root(activity)).toString(), waitFor(activity) { "No AI profiles" in texts(it) })
        find(root(activity)) {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) != Role.Tab &&
                "Connections" in texts(it)
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
        assertTrue(waitFor(activity) { screens.selectedScreen.value == ScreenRoute.Connections })
        assertEquals(ScreenRoute.Connections, screens.selectedScreen.value)
    }

    /**
     * On MainActivity's Text tab, Stop ends a reply the API has not sent yet: Send is offered again and the
     * reply's row stays with the text received so far (the first commit's stop, TaggedDispatcher kind 4).
     */
    @Test
    @Config(qualifiers = "h891dp") // a tall window: both of the chat's rows show
    fun onMainActivityStopEndsTheAwaitedReplyAndKeepsItsRow() {
        val answer = java.util.concurrent.CountDownLatch(1)
        val api = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        api.createContext("/v1/chat/completions") { answer.await(); it.sendResponseHeaders(500, -1); it.close() }
        api.executor = java.util.concurrent.Executors.newCachedThreadPool()
        api.start()
        onTextTab(api, answer::countDown) { activity ->
            setText(root(activity), "Model", "gpt-test")
            setText(root(activity), "Message", "hello")
            assertTrue(waitFor(activity) { SemanticsProperties.Disabled !in clickable(it, "Send")!!.config })
            clickable(root(activity), "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "Stop" in texts(it) })
            clickable(root(activity), "Stop")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "Stop" !in texts(it) && "Send" in texts(it) })
            assertTrue(texts(root(activity)).toString(), "assistant" in texts(root(activity)))
        }
    }

    /** On MainActivity's Text tab, Models lists the endpoint's models as chips, and a chip's tap picks its model. */
    @Test
    fun onMainActivityModelsListsTheEndpointsModelsAndAChipPicksOne() {
        val api = ChatHistoryTest.echoApi()
        api.createContext("/v1/models") {
            val body = """{"object":"list","data":[{"id":"gpt-listed","object":"model","owned_by":"me"}]}""".toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        onTextTab(api, {}) { activity ->
            clickable(root(activity), "Models")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "gpt-listed" in texts(it) })
            clickable(root(activity), "gpt-listed")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(waitFor(activity) { clickable(it, "gpt-listed")?.config?.getOrNull(SemanticsProperties.Selected) == true })
        }
    }

    /** On MainActivity's Text tab, an AI profile saved with no path prefix (its host and port alone) chats with the API at its /v1. */
    @Test
    @Config(qualifiers = "h891dp") // a tall window: both of the chat's rows show
    fun onMainActivityAnAiProfileWithoutPathPrefixChatsWithItsV1Api() {
        onTextTab(ChatHistoryTest.echoApi(), {}, null) { activity ->
            setText(root(activity), "Model", "gpt-test")
            setText(root(activity), "Message", "hello")
            assertTrue(waitFor(activity) { SemanticsProperties.Disabled !in clickable(it, "Send")!!.config })
            clickable(root(activity), "Send")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "You asked: hello" in texts(it) })
        }
    }

    /**
     * Saves the AI profile of the started [api] (under [pathPrefix]) and shows it picked on MainActivity's Text tab for
     * [block]; [release] lets the API go.
     */
    private fun onTextTab(api: com.sun.net.httpserver.HttpServer, release: () -> Unit, pathPrefix: String? = "v1", block: (ComponentActivity) -> Unit) {
        saveAiProfile(api.address.port, pathPrefix)
        try {
            onTextTab { activity ->
                assertTrue(waitFor(activity) { "Local model" in texts(it) })
                clickable(root(activity), "Local model")!!.config[SemanticsActions.OnClick].action!!.invoke()
                assertTrue(waitFor(activity) { clickable(it, "Local model")?.config?.getOrNull(SemanticsProperties.Selected) == true })
                block(activity)
            }
        } finally {
            release()
            api.stop(0)
        }
    }

    /** MainActivity with its Text tab shown, for [block]. */
    private fun onTextTab(block: (ComponentActivity) -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            assertTrue(waitFor(activity) { "Text" in texts(it) })
            tab(root(activity), "Text")!!.config[SemanticsActions.OnClick].action!!.invoke()
            block(activity)
        } finally {
            controller.pause().stop().destroy()
            idle()
        }
    }

    /** Saves the AI profile "Local model" (id ai-1) whose API is the loopback stand-in on [port], under [pathPrefix]. */
    private fun saveAiProfile(port: Int, pathPrefix: String? = "v1") {
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val profile = ConnectionProfile("ai-1", "Local model", "127.0.0.1", port,
            "me", null, null, null, false, "OPENAI", null, null, null, 0, null, null, null, null, false, null, null,
            false, false, 0, null, null, null, null, null, false, null, null, null, null, null, false, null, 0,
            null, null, null, null, null, null, null, null, 0, 0, false, null, null, null, pathPrefix, "sk-test", null,
            false, null, false, null, false, null, null, null, null, null, null, null, false, null, false, null,
            0, null, (1 or 8 or 0x4000).inv(), -1, (0x40000 or 0x80000).inv(), -1)
        runBlocking { (graph.scoped(37).get() as ProfileRepository2).encryptAndSave(profile) }
    }

    private fun tab(node: SemanticsNode, text: String): SemanticsNode? =
        find(node) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && text in texts(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(activity: ComponentActivity, shown: (SemanticsNode) -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            DesktopPageTest.rearmFrames()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (shown(root(activity))) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun root(activity: ComponentActivity): SemanticsNode = DesktopPageTest.root(activity)

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun setText(node: SemanticsNode, label: String, value: String) {
        val field = find(node) { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, match) } ?: node.takeIf(match)

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        find(node) { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
}
