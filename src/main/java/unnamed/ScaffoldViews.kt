package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * material3's AlertDialog under the holder UiUtils's panels call: the slots (confirm and dismiss
 * buttons, icon, title, text) are composable lambdas, the colours packed Longs.
 */
object ScaffoldViews {
    @JvmStatic
    @Composable
    fun scaffold(
        onDismissRequest: Function0<Any?>,
        confirmButton: Any,
        modifier: Modifier? = Modifier,
        dismissButton: Any? = null,
        icon: Any? = null,
        title: Any? = null,
        text: Any? = null,
        shape: Shape? = null,
        containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
        iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
        titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
        textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
        properties: DialogProperties? = null,
    ) {
        AlertDialog(
            onDismissRequest = { onDismissRequest.invoke() },
            confirmButton = { UiUtilsSlots.slot(confirmButton) },
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton?.let { { UiUtilsSlots.slot(it) } },
            icon = icon?.let { { UiUtilsSlots.slot(it) } },
            title = title?.let { { UiUtilsSlots.slot(it) } },
            text = text?.let { { UiUtilsSlots.slot(it) } },
            shape = shape ?: AlertDialogDefaults.shape,
            containerColor = Color(containerColor.toULong()),
            iconContentColor = Color(iconContentColor.toULong()),
            titleContentColor = Color(titleContentColor.toULong()),
            textContentColor = Color(textContentColor.toULong()),
            properties = properties ?: DialogProperties(),
        )
    }
}
