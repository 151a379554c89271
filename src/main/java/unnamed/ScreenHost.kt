package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * material3's Surface (the theme's background and content colours) over [content], under the name
 * the main window's content calls it by.
 */
object ScreenHost {
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, content: ComposableLambda) {
        Surface(modifier ?: Modifier) { content.invoke(currentComposer, 0) }
    }
}
