package unnamed

import androidx.compose.ui.Modifier

/**
 * The empty Modifier (Modifier.Companion, a final object) under the name the composables hold it
 * by: it hands every call on to it, so chaining onto it gives the other modifier as it stands.
 */
object ModifierCompanion : Modifier by Modifier {
    override fun toString(): String = "Modifier"
}
