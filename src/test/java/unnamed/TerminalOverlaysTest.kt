package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Pieces of the first commit's terminal screen (TerminalScreenUtils.kt): the number overlay the
 * terminal pane shows over the terminal, the black-or-white text colour picked for a coloured
 * background, and a title with its subtitle.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalOverlaysTest {
    /** The overlay shows while its flow holds a value, 0 included, and goes when the value is null. */
    @Test
    fun theNumberOverlayShowsWhileItsValueIsSet() {
        val size = MutableStateFlow<Int?>(null)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { NumberOverlay(size, null, currentComposer, 0) }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse("0" in DesktopPageTest.texts(DesktopPageTest.root(activity)))
        size.value = 0
        assertTrue("0" in DesktopPageTest.waitForTexts(activity) { "0" in it })
        size.value = 14
        assertTrue("14" in DesktopPageTest.waitForTexts(activity) { "14" in it })
        size.value = null
        assertTrue(DesktopPageTest.waitForTexts(activity) { it.none { t -> t == "14" } }.none { it == "14" })
        controller.pause().stop().destroy()
    }

    /**
     * On a white surface plain text is black whatever the colour (the surface weighs 0.75), emphasized
     * text on black is white; with no colour the scheme's role is used (onSecondaryContainer when
     * emphasized).
     */
    @Test
    fun textOnAColourIsBlackOrWhiteByItsLuminance() {
        val scheme = lightColorScheme(surface = Color.White, onSecondaryContainer = Color(0xFF123456))
        val picked = mutableListOf<Long>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            MaterialTheme(colorScheme = scheme) {
                picked.clear()
                picked += contrastingTextColor(ColorValue(ColorFactory.colorOf(0xFF202020L)), false, currentComposer)
                picked += contrastingTextColor(ColorValue(ColorFactory.colorOf(0xFFF0F0F0L)), false, currentComposer)
                picked += contrastingTextColor(ColorValue(ColorFactory.colorOf(0xFF000000L)), true, currentComposer)
                picked += contrastingTextColor(null, true, currentComposer)
            }
        }
        DesktopPageTest.rearmFrames()
        DesktopPageTest.waitForTexts(controller.get()) { picked.size == 4 }
        assertEquals(listOf(ColorValue.Black, ColorValue.Black, ColorValue.White, Color(0xFF123456).value.toLong()), picked)
        controller.pause().stop().destroy()
    }

    /** A titled text shows its title and, given one, its subtitle under it. */
    @Test
    fun aTitledTextShowsItsTitleAndSubtitle() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { TitledText("Build server", "deploy@ci", Modifier, false, null, null, currentComposer, 0, 0x38) }
        DesktopPageTest.rearmFrames()
        val shown = DesktopPageTest.waitForTexts(activity) { "deploy@ci" in it }
        assertEquals(listOf("Build server", "deploy@ci"), shown)
        controller.pause().stop().destroy()
    }

    /**
     * A sudo password prompt the terminal's prompt detector sees brings the banner up while the pane
     * enables it; its accept action reaches the caller, and the line's end takes the banner away.
     */
    @Test
    fun aPasswordPromptShowsTheBannerWhileEnabled() {
        val detector = TerminalPromptDetector2()
        val enabled = mutableStateOf(false)
        var accepted = 0
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            PromptBanner(detector.promptScope, enabled.value, { accepted++ }, {}, {}, null, currentComposer, 0)
        }
        val prompt = "[sudo] password for alice: ".toByteArray()
        detector.feed(prompt, prompt.size)
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse("Accept" in DesktopPageTest.texts(DesktopPageTest.root(activity)))
        enabled.value = true
        assertTrue("Accept" in DesktopPageTest.waitForTexts(activity) { "Accept" in it })
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Accept")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, accepted)
        val enter = "\r\n".toByteArray()
        detector.feed(enter, enter.size)
        assertTrue(DesktopPageTest.waitForTexts(activity) { "Accept" !in it }.none { it == "Accept" })
        controller.pause().stop().destroy()
    }
}
