package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The top bar's actions row (RowScope) under the name the text editor's toolbar items (ToolbarItemContent) take it by. */
class ColumnScope4(scope: RowScope) : RowScope by scope

/**
 * The text editor's toolbar icons (ToolbarItemContent): Search (labelContent), Undo (startIconContent), Redo
 * (endIconContent) and Save (trailingContent); material icons' paths.
 */
object ToolbarComposables {
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = true)
            .addPath(addPathNodes(path), fill = SolidColor(Color.Black))
            .build()

    private val undo: ImageVector by lazy {
        icon("AutoMirrored.Filled.Undo", "M12.5,8c-2.65,0 -5.05,0.99 -6.9,2.6L2,7v9h9l-3.62,-3.62c1.39,-1.16 3.16,-1.88 5.12,-1.88 " +
            "3.54,0 6.55,2.31 7.6,5.5l2.37,-0.78C21.08,11.03 17.15,8 12.5,8z")
    }
    private val redo: ImageVector by lazy {
        icon("AutoMirrored.Filled.Redo", "M18.4,10.6C16.55,8.99 14.15,8 11.5,8c-4.65,0 -8.58,3.03 -9.96,7.22L3.9,16c1.05,-3.19 " +
            "4.05,-5.5 7.6,-5.5 1.95,0 3.73,0.72 5.12,1.88L13,16h9V7l-3.6,3.6z")
    }

    @JvmField
    val labelContent: @Composable () -> Unit = { Icon(ConnectionListIcons.search, stringResource(R.string.editor_search)) }

    @JvmField
    val startIconContent: @Composable () -> Unit = { Icon(undo, stringResource(R.string.editor_undo)) }

    @JvmField
    val endIconContent: @Composable () -> Unit = { Icon(redo, stringResource(R.string.editor_redo)) }

    @JvmField
    val trailingContent: @Composable () -> Unit = { Icon(UiUtils.getSaveIcon(), stringResource(R.string.editor_save)) }

    /** The last item's icon (Content11 kind 4): Close, back to the folder. */
    @JvmStatic
    @Composable
    fun closeIcon() {
        Icon(ConnectionListIcons.clear, stringResource(R.string.action_close))
    }
}

/** The text editor's search row's texts (SwitchableComposeContent variant 5): the field's placeholder, Previous and Next. */
object EditorSearchLabels {
    @JvmField
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.editor_search)) }

    @JvmField
    val previous: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_search_previous)) }

    @JvmField
    val next: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.editor_search_next)) }
}

/** material3's OutlinedTextField with the text style, placeholder and single-line flag the editor's search row gives. */
object SearchFieldBridge {
    @JvmStatic
    @Composable
    fun outlinedTextField(value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                          textStyle: TextStyle?, placeholder: (@Composable () -> Unit)?, isError: Boolean, singleLine: Boolean) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default,
            placeholder = placeholder,
            isError = isError,
            keyboardOptions = KeyboardOptions.Default,
            singleLine = singleLine,
        )
    }
}
