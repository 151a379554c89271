package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
 * back to the file, and Close shows the folder again. The toolbar's Search shows the search row, whose Next selects
 * the next match of the typed text; Undo takes an edit back and Redo makes it again.
 */
@RunWith(RobolectricTestRunner::class)
class FilesEditorTest {
    private fun editorIn(view: View): EditorView? = view as? EditorView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editorIn(group.getChildAt(it)) } }

    private fun tap(activity: MainActivity, text: String) =
        clickable(root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The enabled control labelled [label] (by its text, or its icon's description: the editor's toolbar items), or null. */
    private fun iconButton(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { iconButton(it, label) }
            ?: node.takeIf {
                it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config &&
                    (label in labels(it) || label in DesktopPageTest.texts(it))
            }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { labels(it) }

    /** Taps the control [label] once it is shown and enabled. */
    private fun tapIcon(activity: MainActivity, label: String) {
        waitForTexts(activity) { iconButton(root(activity), label) != null }
        val button = iconButton(root(activity), label)
        assertTrue(label, button != null)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens [text] as notes.txt from a local folder in the Files tab's editor and runs [body] on it. */
    private fun inEditor(text: String, body: (MainActivity, EditorView, File) -> Unit) {
        val dir = Files.createTempDirectory("files-editor").toFile()
        val file = File(dir, "notes.txt").apply { writeText(text) }
        FilesPageTest.onLocalFilesTab(dir) { activity ->
            waitForTexts(activity) { "notes.txt" in it }
            tap(activity, "notes.txt")

            // A few frames after the editor shows, so that its screen follows its changes.
            var frames = 0
            waitForTexts(activity) { editorIn(activity.window.decorView) != null && ++frames > 20 }
            body(activity, editorIn(activity.window.decorView)!!, file)
        }
    }

    @Test
    fun aTappedTextFileIsEditedAndSavedBackToItsFolder() = inEditor("bee") { activity, editor, file ->
        assertEquals("bee", editor.text.toString())
        editor.text.insert(0, 3, " buzz")
        tapIcon(activity, "Save")
        for (i in 0 until 500) {
            if (file.readText() == "bee buzz") break
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals("bee buzz", file.readText())

        tapIcon(activity, "Close")
        // The folder lists the saved file's new size.
        val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("8 B  ") } && editorIn(activity.window.decorView) == null }
        assertTrue(shown.toString(), editorIn(activity.window.decorView) == null && shown.any { it.startsWith("8 B  ") })
    }

    /** After a Save, a further edit offers Save again, and that Save writes the file's new text too. */
    @Test
    fun anEditAfterASaveIsSavedAgain() = inEditor("bee") { activity, editor, file ->
        for (edit in listOf(" buzz", "!")) {
            editor.text.insert(0, editor.text.toString().length, edit)
            tapIcon(activity, "Save")
            // Saved, and the editor shows it: Save is no longer offered.
            waitForTexts(activity) { file.readText() == editor.text.toString() && iconButton(root(activity), "Save") == null }
        }
        assertEquals("bee buzz!", file.readText())
    }

    @Test
    fun theToolbarsSearchShowsTheSearchRowWhoseNextSelectsTheTypedTextsMatch() = inEditor("one bee, two bees") { activity, editor, _ ->
        assertTrue("Next" !in DesktopPageTest.texts(root(activity)))
        tapIcon(activity, "Search")
        val shown = waitForTexts(activity) { "Next" in it && "Previous" in it }
        assertTrue(shown.toString(), "Next" in shown && "Previous" in shown)

        var field: SemanticsNode? = null
        waitForTexts(activity) { field = textField(root(activity)); field != null }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("bee"))
        tapIcon(activity, "Next")
        waitForTexts(activity) { editor.cursor.left != 0 }
        assertEquals(4, editor.cursor.left)
        assertEquals(7, editor.cursor.right)
    }

    @Test
    fun theToolbarsUndoTakesBackAnEditAndRedoMakesItAgain() = inEditor("bee") { activity, editor, _ ->
        editor.text.insert(0, 3, " buzz")
        tapIcon(activity, "Undo")
        waitForTexts(activity) { editor.text.toString() == "bee" }
        assertEquals("bee", editor.text.toString())
        tapIcon(activity, "Redo")
        waitForTexts(activity) { editor.text.toString() == "bee buzz" }
        assertEquals("bee buzz", editor.text.toString())
    }

    private fun textField(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { textField(it) } ?: node.takeIf { SemanticsActions.SetText in it.config }
}
