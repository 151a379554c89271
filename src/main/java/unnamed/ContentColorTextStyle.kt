package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * material3's ProvideContentColorTextStyle (internal to the library, its JVM name mangled): the
 * content colour (a packed Color) and the text style merged into the current one, around content.
 */
object ContentColorTextStyle {
    @JvmStatic
    @Composable
    fun provide(color: Long, style: TextStyle, content: @Composable () -> Unit) {
        val merged = LocalTextStyle.current.merge(style)
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides merged, content = content)
    }
}
