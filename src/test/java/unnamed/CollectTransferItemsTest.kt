package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The first commit's transfer walk (SharedHelpers.kt's collectTransferItems) over a folder listed by the Files tab's
 * local backend: picked folders give their files, a picked link to a folder is followed, a link met inside is not.
 */
@RunWith(RobolectricTestRunner::class)
class CollectTransferItemsTest {
    @Test
    fun pickedFoldersGiveTheirFilesAndOnlyPickedLinksAreFollowed() {
        val root = Files.createTempDirectory("transfer-walk").toFile()
        val target = File(root, "target").apply { mkdirs() }
        File(target, "t.txt").writeText("tt")
        val src = File(root, "src").apply { mkdirs() }
        File(src, "a.txt").writeText("a")
        File(src, "sub").mkdirs()
        File(src, "sub/b.txt").writeText("bbb")
        Files.createSymbolicLink(File(src, "inner").toPath(), target.toPath())
        Files.createSymbolicLink(File(root, "picked").toPath(), target.toPath())
        val fs = LocalFileSystem(RuntimeEnvironment.getApplication())

        val items = runBlocking {
            val picked = fs.listDirectory(root.path).filter { it.name == "src" || it.name == "picked" }
            collectTransferItems(picked, "/dest/", fs::listDirectory)
        }

        val byDest = items.associateBy { it.destPath }
        assertEquals(setOf("/dest/src/a.txt", "/dest/src/sub/b.txt", "/dest/src/inner", "/dest/picked/t.txt"), byDest.keys)
        assertEquals(3L, byDest.getValue("/dest/src/sub/b.txt").size)
        assertEquals(false, byDest.getValue("/dest/src/sub/b.txt").isTopLevel)
        assertEquals(File(src, "inner").path, byDest.getValue("/dest/src/inner").sourcePath)
        assertEquals(File(root, "picked/t.txt").path, byDest.getValue("/dest/picked/t.txt").sourcePath)
        root.deleteRecursively()
    }
}
