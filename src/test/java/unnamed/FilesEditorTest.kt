package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * On MainActivity's Files tab a tapped text file opens in the editor with its text; an edit saved there is written
 * back to the file, and Close shows the folder again.
 */
@RunWith(RobolectricTestRunner::class)
class FilesEditorTest {
    private fun editorIn(view: View): EditorView? = view as? EditorView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editorIn(group.getChildAt(it)) } }

    private fun tap(activity: MainActivity, text: String) =
        clickable(root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aTappedTextFileIsEditedAndSavedBackToItsFolder() {
        val dir = Files.createTempDirectory("files-editor").toFile()
        val file = File(dir, "notes.txt").apply { writeText("bee") }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            waitForTexts(activity) { "Files" in it }
            tap(activity, "Files")
            ViewModelProvider(activity)[SftpViewModel::class.java].openProfile("local", dir.path)
            waitForTexts(activity) { "notes.txt" in it }
            tap(activity, "notes.txt")

            waitForTexts(activity) { "Save" in it && editorIn(activity.window.decorView) != null }
            val editor = editorIn(activity.window.decorView)!!
            assertEquals("bee", editor.text.toString())
            editor.text.insert(0, 3, " buzz")
            tap(activity, "Save")
            for (i in 0 until 500) {
                if (file.readText() == "bee buzz") break
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertEquals("bee buzz", file.readText())

            tap(activity, "Close")
            val shown = waitForTexts(activity) { "notes.txt" in it && "Save" !in it }
            assertTrue(shown.toString(), "Save" !in shown)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dir.deleteRecursively()
        }
    }
}
