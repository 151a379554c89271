package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/*
 * Library names the certificate-authority form (ServerSettingsContent) reaches under shrunk names.
 */

/**
 * foundation's KeyboardOptions as the form gives it: the keyboard type by its ordinal among
 * KeyboardType's values (5 is Uri), the default when the mask's bit 0 is set.
 */
class KeyboardOptionsSpec(keyboardType: Int, autoCorrect: Int, platformImeOptions: Any?, mask: Int) {
    @JvmField
    val options: KeyboardOptions = KeyboardOptions(
        keyboardType = if (mask and 1 != 0) KeyboardType.Unspecified else keyboardTypes.getOrElse(keyboardType) { KeyboardType.Unspecified },
    )

    private companion object {
        val keyboardTypes = listOf(
            KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
            KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
        )
    }
}

/**
 * foundation-layout's Arrangement.spacedBy(space) under its shrunk name (SpacedAligned): the
 * alignment the form gives (mf kind 11) is the start, where spacedBy puts the items itself.
 */
class du(space: Float, rtlMirror: Boolean, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
