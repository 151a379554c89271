package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * Compose types under the names the waiting Kotlin files give them (the Java callers name the
 * library's class): the empty modifier, a padding, a vertical alignment.
 */
typealias BaseModifier = Modifier.Companion
typealias th5 = PaddingValues
typealias d40 = Alignment.Vertical
