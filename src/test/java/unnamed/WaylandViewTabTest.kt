package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity

/** A Wayland tab on the Desktop page holds the view the compositor draws into (the session screen's Wayland branch). */
@RunWith(RobolectricTestRunner::class)
class WaylandViewTabTest {
    @Test
    fun aWaylandTabShowsTheWaylandView() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Desktop")!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model._tabs.value = listOf(WaylandInfo())
        model.selectTab(0)
        var view: WaylandView? = null
        for (i in 0 until 200) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            DesktopPageTest.root(activity)
            view = findView(activity.window.decorView)
            if (view != null && view.width > 0) break
        }
        model._tabs.value = emptyList()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNotNull(view)
        assertTrue(view!!.width > 0 && view.height > 0)
        assertTrue(view.surfaceTextureListener is WaylandTextureListener)
    }

    private fun findView(view: View): WaylandView? = when (view) {
        is WaylandView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it)) }
        else -> null
    }
}
