package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity

/**
 * The Connections tab's top bar (ComposeBlockLambda4 kind 0): its Settings selects the Settings
 * page, its New group opens the first commit's new-group dialog
 * (ConnectionScreenKt.newGroupDialog); a typed name and Create store the group (NewGroupCallback
 * kind 24) and its row joins the list beside a saved profile.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsNewGroupTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun dialogNodes(): List<SemanticsNode> =
        root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)

    /** The clickables holding [text], in the window's order. */
    private fun clickables(node: SemanticsNode, text: String): List<SemanticsNode> =
        node.children.flatMap { clickables(it, text) } +
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in DesktopPageTest.texts(it) })

    @Test
    fun theTopBarsSettingsSelectsTheSettingsPage() {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New group" in it }
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            // the top bar's Settings, beside its New group (not the pager's Settings tab)
            clickables(DesktopPageTest.root(activity), "Settings").single { node -> node.parent!!.children.any { "New group" in DesktopPageTest.texts(it) } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 200) {
                if (screens.selectedScreen.value == ScreenRoute.Settings) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            assertEquals(ScreenRoute.Settings, screens.selectedScreen.value)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun createStoresTheTypedGroup() {
        val database = component.databaseProvider.get() as RoomDatabase
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(GroupWriteTest.profile("p1", null)) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New group" in it }
            val open = DesktopPageTest.clickable(DesktopPageTest.root(activity), "New group")
            assertNotNull(open)
            open!!.config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)

            dialogNodes().first { it.config.contains(SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lab"))
            ShadowLooper.idleMainLooper()
            dialogNodes().first { it.config.contains(SemanticsActions.OnClick) && "Create" in DesktopPageTest.texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()

            val shown = DesktopPageTest.waitForTexts(activity) { "Lab (0)" in it }
            assertTrue(shown.toString(), "Lab (0)" in shown)
            val labels = database.openHelper.readableDatabase.query("SELECT label FROM connection_groups").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
            assertEquals(listOf("Lab"), labels)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
