package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Names ContentLambda7's text slots use: the theme's text styles as it reads them from
 * TypographyLocal.key, the section body's selectable container (kind 14) and the labels of
 * kinds 15 and 16.
 */
class EditorColors(typography: Typography?) : TextStyleHolder(typography, null)

/** The expanded section's body (ContentLambda7 kind 14): its content in a selectable container. */
object PostModifyFragment {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        showIn(composer) {
            SelectionContainer(modifier ?: Modifier) { content.invoke(currentComposer, 0) }
        }
    }
}

/** The labels ContentLambda7 kinds 15 and 16 draw in the modifier they are handed. */
object ContentLabels {
    @JvmStatic
    fun primary(label: String?, modifier: Modifier, composer: Composer) {
        showIn(composer) { Text(label ?: "", modifier, style = MaterialTheme.typography.titleMedium) }
    }

    @JvmStatic
    fun secondary(label: String?, modifier: Modifier, composer: Composer) {
        showIn(composer) {
            Text(label ?: "", modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
