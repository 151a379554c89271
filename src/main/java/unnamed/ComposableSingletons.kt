package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The fixed composable contents the toolbar's dialogs show (the compiler's ComposableSingletons). */
object ComposableSingletons {
    private val textInputDialogTitle: @Composable () -> Unit = { Text("Send text") }

    /** The toolbar's text-input dialog's title. */
    @JvmField
    val TEXT_INPUT_DIALOG_TITLE: ComposableLambda = composableLambdaInstance(-1562379417, false, textInputDialogTitle)

    private val addKeyDialogTitle: @Composable () -> Unit = { Text("Add key") }

    /** The toolbar's add-key dialog's title. */
    @JvmField
    val ADD_KEY_DIALOG_TITLE: ComposableLambda = composableLambdaInstance(-1145357794, false, addKeyDialogTitle)

    /** material3's VerticalDivider under the name the toolbar's VerticalSeparator calls it by. */
    @JvmStatic
    @JvmName("verticalDivider")
    @Composable
    fun verticalDivider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) {
        VerticalDivider(modifier, thickness, color)
    }

    private val keyboardKeyContent: @Composable () -> Unit = { keyboardKeyContent() }

    /** The toolbar's keyboard key's content (ExtraKeys.ItemKey). */
    @JvmField
    val KEYBOARD_KEY_CONTENT: ComposableLambda = composableLambdaInstance(-1309181264, false, keyboardKeyContent)
}
