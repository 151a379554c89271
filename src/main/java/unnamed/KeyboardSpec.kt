package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions

/**
 * foundation's KeyboardOptions under the name the callers construct: the keyboard type and IME action
 * as their raw values (KeyboardType 1 Text ... 9 Decimal; ImeAction 6 Next, 7 Done, ...) and platform
 * options, with the default mask of KeyboardOptions' parameters (keyboardType 2, imeAction 3,
 * platformImeOptions 4): a set bit takes the default.
 */
class KeyboardSpec(keyboardType: Int, imeAction: Int, platformImeOptions: Any?, defaults: Int) {
    @JvmField
    val options: KeyboardOptions = KeyboardOptions(
        keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
        imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else imeActionOf(imeAction),
        platformImeOptions = if (defaults and 16 != 0) null else platformImeOptions as PlatformImeOptions?,
    )

    private companion object {
        fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        }

        fun imeActionOf(value: Int): ImeAction = when (value) {
            0 -> ImeAction.None
            1 -> ImeAction.Default
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Unspecified
        }
    }
}
