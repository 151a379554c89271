package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * Compose names the waiting Kotlin files use: the empty modifier under the name they give it, and
 * material3's colour scheme roles under their shrunk names (in declaration order, as ColorValue
 * reads them: r is surfaceVariant).
 */
typealias BaseModifier = Modifier.Companion

val ColorScheme.r: Color get() = surfaceVariant
