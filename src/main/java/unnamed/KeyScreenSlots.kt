package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * The fixed slots of the waiting keys screen (KeyScreensKt) that UiConstants holds as composable
 * lambdas: a slot that shows nothing (a list dialog's confirm button, a row's default trailing
 * slot) and the leading icons of its rows and menu items.
 */
object KeyScreenSlots {
    private val stop: ImageVector by lazy {
        ImageVector.Builder("Filled.Stop", 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes("M6,6h12v12H6z"), fill = SolidColor(Color.Black))
            .build()
    }

    @JvmField
    val empty: @Composable () -> Unit = {}

    /** ItemCountHeader's select-all text button's label. */
    @JvmField
    val selectAll: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.key_selection_all)) }

    /** ItemCountHeader's Remove icon button's icon (IntContentLambda kind 5). */
    @JvmField
    val removeIcon: @Composable () -> Unit = { Icon(deleteIcon(), stringResource(R.string.key_selection_remove)) }

    @JvmField
    val keyIcon: @Composable () -> Unit = { Icon(TextCodec.getVpnKeyIcon(), null) }

    @JvmField
    val codeIcon: @Composable () -> Unit = { Icon(NetworkUtils.getTimerIcon(), null) }

    @JvmField
    val stopIcon: @Composable () -> Unit = { Icon(stop, null) }

    @JvmField
    val diskIcon: @Composable () -> Unit = { Icon(ViewUtilsKt.getStorageIcon(), null) }

    /** A dialog's dismiss button's label (ThemedContentRenderer kinds 2-9). */
    @JvmField
    val cancel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    /** An identity row's delete button (ThemedContentRenderer kinds 1 and 10). */
    @JvmField
    val deleteButton: @Composable () -> Unit = { Icon(deleteIcon(), "Delete") }

    /** The new age identity dialog's confirm button's label (ComposeBlockLambda2 kind 23). */
    @JvmField
    val generateLabel: @Composable RowScope.() -> Unit = { Text("Generate") }

    /** The key removal dialog's confirm button's label (RenderLambda3 kind 16). */
    @JvmField
    val removeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.key_selection_remove)) }

    /** The keys screen's name fields' label (ComposeContentLambda8 cases 28 and 29). */
    @JvmField
    val nameLabel: @Composable () -> Unit = { Text("Name") }

    /** The vault-entry dialog's Delete button's label (ComposeLambda16 body 24). */
    @JvmField
    val deleteLabel: @Composable RowScope.() -> Unit = { Text("Delete") }
}
