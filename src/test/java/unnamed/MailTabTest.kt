package unnamed

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sh.haven.app.MainActivity

/**
 * The Mail tab from MainActivity, against GreenMail's IMAP and SMTP on 127.0.0.1: a mail account made
 * in the profile editor and tapped in the Connections tab signs in and opens on the Mail tab.
 */
@RunWith(RobolectricTestRunner::class)
class MailTabTest {
    private lateinit var server: GreenMail
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        server = GreenMail(arrayOf(
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
            ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()))
        server.start()
        server.setUser("alice@example.test", "alice@example.test", "secret")
        DesktopPageTest.rearmFrames()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anAccountMadeInTheEditorListsItsInboxAndOpensAMessage() {
        deliver("Lunch", "Noon at the cafe", 1)
        deliver("Invoice", "Amount due: 12", 2)
        val activity = openAccount()
        assertTrue("Invoice" in DesktopPageTest.waitForTexts(activity) { "Invoice" in it && "Lunch" in it })
        click(activity, "Lunch")
        assertTrue("Noon at the cafe" in DesktopPageTest.waitForTexts(activity) { "Noon at the cafe" in it })
    }

    private fun deliver(subject: String, body: String, total: Int) {
        GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", subject, body, server.smtp.serverSetup)
        assertTrue(server.waitForIncomingEmail(5000, total))
    }

    /** New connection, the editor's Email kind filled in for GreenMail's account and saved; the new row tapped. */
    private fun openAccount(): Activity {
        val activity = controller.get()
        DesktopPageTest.waitForTexts(activity) { "New connection" in it }
        click(activity, "New connection")
        DesktopPageTest.waitForTexts(activity) { "Email" in it }
        click(activity, "Email")
        DesktopPageTest.waitForTexts(activity) { "IMAP server" in it }
        type(activity, "Label", "Work mail")
        type(activity, "IMAP server", "127.0.0.1")
        type(activity, "IMAP port", server.imap.port.toString())
        type(activity, "SMTP port", server.smtp.port.toString())
        type(activity, "Email address", "alice@example.test")
        type(activity, "Password", "secret")
        DesktopPageTest.waitForTexts(activity) { "Work mail" in it }
        click(activity, "Save")
        DesktopPageTest.waitForTexts(activity) { "Work mail" in it && "Save" !in it }
        click(activity, "Work mail")
        return activity
    }

    private fun click(activity: Activity, text: String) {
        val node = DesktopPageTest.clickable(DesktopPageTest.root(activity), text)
        assertNotNull(text, node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun type(activity: Activity, label: String, text: String) {
        val node = field(DesktopPageTest.root(activity), label)
        assertNotNull(label, node)
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun field(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { field(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && label in DesktopPageTest.texts(it) }
}
