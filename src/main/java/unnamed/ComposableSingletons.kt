package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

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

    /** The row editor's first action button's label (ExtraKeys.ActionButtons: opens the add-key dialog). */
    @JvmField
    val FIRST_ACTION_BUTTON_CONTENT: ComposableLambda = composableLambdaInstance(1215343545, false, FixedButtonLabel("Add key"))

    /** The row editor's second action button's label (ExtraKeys.ActionButtons: restores the rows). */
    @JvmField
    val SECOND_ACTION_BUTTON_CONTENT: ComposableLambda = composableLambdaInstance(-1710913128, false, FixedButtonLabel("Reset"))

    private val selectedIndicator: @Composable () -> Unit = {
        Box(Modifier.size(24.dp, 3.dp).background(MaterialTheme.colorScheme.primary))
    }

    /** ExtraKeys.ToggleSlot's bottom cell while selected: a short bar in the theme's primary colour. */
    @JvmField
    val SELECTED_INDICATOR: ComposableLambda = composableLambdaInstance(-1063213920, false, selectedIndicator)

    /** The key row's trailing button's label (ExtraKeys.TrailingButton: opens the add-key dialog). */
    @JvmField
    val TRAILING_BUTTON_CONTENT: ComposableLambda = composableLambdaInstance(817889328, false, FixedButtonLabel("Add key"))

    /** The key row's second trailing button's label (ExtraKeys.SecondTrailingButton: opens the custom-keys dialog). */
    @JvmField
    val SECOND_TRAILING_BUTTON_CONTENT: ComposableLambda = composableLambdaInstance(-817889328, false, FixedButtonLabel("Custom keys"))

    private val rowActionIcon: @Composable () -> Unit = {
        Icon(ExtraKeysIcons.placeholder("Done"), "Done")
    }

    /** The row editor's done button's icon (ExtraKeys.KeyRows' stacked rows; no path data in the first commit). */
    @JvmField
    val ROW_ACTION_ICON: ComposableLambda = composableLambdaInstance(-1876530497, false, rowActionIcon)

    private val trailingCellFirst: @Composable () -> Unit = { ExtraKeys.TrailingButton(currentComposer, 0) }

    /** The key grid's last row's first trailing cell (ExtraKeys.KeyGrid): the trailing button. */
    @JvmField
    val TRAILING_CELL_FIRST: ComposableLambda = composableLambdaInstance(1620316547, false, trailingCellFirst)

    private val trailingCellSecond: @Composable () -> Unit = { ExtraKeys.SecondTrailingButton(currentComposer, 0) }

    /** The key grid's last row's second trailing cell (ExtraKeys.KeyGrid): the second trailing button. */
    @JvmField
    val TRAILING_CELL_SECOND: ComposableLambda = composableLambdaInstance(1620316548, false, trailingCellSecond)
}
