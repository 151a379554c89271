package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/*
 * Compose names the waiting Kotlin files use: material3's colour scheme roles under their shrunk
 * names (in declaration order, as ColorValue reads them: r is surfaceVariant).
 */

val ColorScheme.r: Color get() = surfaceVariant
