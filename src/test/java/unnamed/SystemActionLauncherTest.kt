package unnamed

import android.app.Activity
import android.content.Intent
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the settings screen's rows launch, and the root file daemon's start through su. */
@RunWith(RobolectricTestRunner::class)
class SystemActionLauncherTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun releaseChannelRowOpensTheStorePage() {
        // The settings screen hands over its window's context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SystemActionLauncher(activity, 10.toByte()).produce()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://f-droid.org/en/packages/sh.haven.app/", started.data.toString())
    }

    /** Where su cannot start the daemon (no app_process here), opening the root session fails plainly. */
    @Test
    fun rootSessionWithoutTheDaemonFails() {
        try {
            RootFsHelper(app).contextHolder.openSession()
            fail("no daemon should answer")
        } catch (e: IOException) {
            assertTrue(e.message, e.message!!.startsWith("Root access unavailable or denied ("))
        }
    }
}
