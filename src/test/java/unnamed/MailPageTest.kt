package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.icegreen.greenmail.util.GreenMailUtil
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mail tab's page, asked by the Connections tab to open an account signed in to GreenMail on
 * 127.0.0.1 through the app's mail sessions, lists its inbox; a message clicked opens with its body.
 */
@RunWith(RobolectricTestRunner::class)
class MailPageTest {

    @Test
    fun pageListsTheInboxAndOpensAMessage() {
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val server = MailWatcherTest.startSignedIn(graph.scoped(68).get() as MailSessionManager)
        try {
            GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", "Lunch", "Noon at the cafe", server.smtp.serverSetup)
            server.waitForIncomingEmail(5000, 1)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { MailScreensKt.labelPage("profile-1", false, null, Modifier, null, currentComposer, 0) }

            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "Lunch" in texts(it) && "carol@example.test" in texts(it) })
            clickable(root(activity), "Lunch")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(texts(root(activity)).toString(), waitFor(activity) { "Noon at the cafe" in texts(it) })
        } finally {
            server.stop()
        }
    }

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

    private fun root(activity: ComponentActivity): SemanticsNode =
        MacroPresetContentTest.root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
}
