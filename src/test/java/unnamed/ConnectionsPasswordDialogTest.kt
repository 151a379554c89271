package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The connections screen's password prompt (ListItems.passwordDialog over the first commit's sign-in
 * form, HostAuthScreenContent kind 0): the typed password and the login go to the submit callback on
 * Connect; Cancel dismisses.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsPasswordDialogTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun connectHandsTheTypedPasswordOnAndCancelDismisses() {
        val profile = ConnectionProfile("lab", "10.0.0.5", 22, "alice", "SSH")
        val submitted = ArrayList<Any?>()
        var dismissed = 0
        val onDismiss = object : ValueProducer { override fun invoke(): Any { dismissed++; return Unit } }
        val onSubmit = object : BiCallback { override fun invoke(p1: Any?, p2: Any?): Any { submitted.add(p1); submitted.add(p2); return Unit } }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ListItems.passwordDialog(profile, false, onDismiss, onSubmit, AuthPromptMode.PASSWORD_ONLY, null)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val owner = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        fun click(label: String) = owner.getAllSemanticsNodes(true)
            .first { it.config.contains(SemanticsActions.OnClick) && label in DesktopPageTest.texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        owner.getAllSemanticsNodes(true).single { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("s3cret"))
        ShadowLooper.idleMainLooper()
        click("Connect")
        click("Cancel")
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        val login = submitted[0] as ConnectionProfile
        assertEquals(listOf("alice", "s3cret", "10.0.0.5", false), listOf(login.username, login.sshPassword, login.host, submitted[1]))
        assertEquals(1, dismissed)
    }
}
