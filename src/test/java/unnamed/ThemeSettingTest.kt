package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The theme setting (MainActivityContent: light or dark) switches the colours the open main window draws; dark
 * draws the first commit's palette (the tab row on its navy surface).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeSettingTest {
    private val store = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent)
        .flowSourceProvider.get() as FlowSource

    @Test
    fun theThemeSettingSwitchesTheWindowBetweenLightAndDark() {
        setTheme("LIGHT")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.rearmFrames()
            val light = brightnessWhen(activity) { it > 0.5f }
            setTheme("DARK")
            val dark = brightnessWhen(activity) { it < 0.5f }
            assertTrue("light $light", light > 0.5f)
            assertTrue("dark $dark", dark < 0.5f)
            assertEquals(ColorFactory.toArgb(ColorPalette.colorSurface), lastPixel)
        } finally {
            setTheme(null)
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun setTheme(name: String?) = runBlocking {
        val key = stringPreferencesKey("theme")
        store.edit { if (name == null) it.remove(key) else it[key] = name }
    }

    private var lastPixel = 0

    /** The brightness of the Connections tab's background, once [done] holds for it (frames run meanwhile). */
    private fun brightnessWhen(activity: MainActivity, done: (Float) -> Boolean): Float {
        var brightness = -1f
        for (i in 0 until 300) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val root = DesktopPageTest.root(activity)
            val tab = DesktopPageTest.clickable(root, "Connections") ?: continue
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val bounds = tab.boundsInRoot
            val pixel = bitmap.getPixel(bounds.left.toInt() + 2, bounds.top.toInt() + 2)
            lastPixel = pixel
            brightness = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / (3 * 255f)
            if (done(brightness)) break
            Thread.sleep(10)
        }
        return brightness
    }
}
