package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/*
 * Compose types under the names the waiting Kotlin files give them (the Java callers name the
 * library's class): a padding, a vertical alignment, material3's colour scheme
 * (its shrunk role names in declaration order, as ColorValue reads them: r is surfaceVariant).
 */
typealias th5 = PaddingValues
typealias d40 = Alignment.Vertical
typealias xo0 = ColorScheme

val ColorScheme.r: Color get() = surfaceVariant
