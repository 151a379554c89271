package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A terminal colour scheme's title in the scheme choices: a round swatch running from its first
 * colour to its second (packed Longs, as ColorFactory gives them) beside the scheme's label.
 * Compiles to static title(long, long, String, Composer, int).
 */
object SchemeSwatch {
    @JvmStatic
    @Composable
    fun title(first: Long, second: Long, label: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(24.dp).clip(CircleShape)
                .background(Brush.linearGradient(listOf(Color(first.toULong()), Color(second.toULong())))))
            Spacer(Modifier.width(12.dp))
            Text(label)
        }
    }
}
