package unnamed

import java.io.File
import java.nio.file.Files
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rclone client through the rcbridge stand-in and Debian's `rclone rcd` on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RcloneClientTest {
    private lateinit var dirs: File
    private lateinit var client: FileSystemFactory

    @Before
    fun setUp() {
        dirs = Files.createTempDirectory("rclone-test").toFile()
        File(dirs, "left").mkdirs()
        File(dirs, "right").mkdirs()
        client = FileSystemFactory(RuntimeEnvironment.getApplication())
        client.configFile.parentFile!!.mkdirs()
        client.configFile.writeText(
            "[left]\ntype = alias\nremote = ${File(dirs, "left")}\n\n[right]\ntype = alias\nremote = ${File(dirs, "right")}\n"
        )
        client.initialize()
    }

    @After
    fun tearDown() {
        client.shutdown()
        dirs.deleteRecursively()
    }

    @Test
    fun copiesBetweenTwoLocalRemotes() {
        assertEquals(listOf("left", "right"), client.listRemotes().sorted())
        File(dirs, "note.txt").writeText("carried by rclone")

        client.upload(dirs.path, "note.txt", "left", "/in/note.txt")
        client.rpc("operations/copyfile", JSONObject()
            .put("srcFs", "left:").put("srcRemote", "in/note.txt")
            .put("dstFs", "right:").put("dstRemote", "out/note.txt"))
        assertEquals("carried by rclone", File(dirs, "right/out/note.txt").readText())
        val listed = client.list("right", "/out")
        assertEquals(listOf("note.txt"), listed.map { it.name })
        assertEquals(17L, listed[0].size)

        val back = File(dirs, "back").apply { mkdirs() }
        client.copyToLocal("right", "/out/note.txt", back.path, "copy.txt")
        assertEquals("carried by rclone", File(back, "copy.txt").readText())
    }

    @Test
    fun failedCallCarriesRclonesError() {
        try {
            client.copyToLocal("left", "missing.txt", dirs.path, "x.txt")
            fail("copy of a missing file succeeded")
        } catch (e: RcloneException) {
            assertTrue(e.message, e.message!!.contains("operations/copyfile"))
        }
    }
}
