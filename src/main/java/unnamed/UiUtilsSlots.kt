package unnamed

import kotlin.Function2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/** material3's Icon under the holder UiUtils's rows call; the tint comes in as the colour's packed Long. */
object IconView {
    @JvmStatic
    @Composable
    fun draw(
        icon: ImageVector, description: String?, modifier: Modifier? = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        Icon(icon, description, modifier ?: Modifier, Color(tint.toULong()))
    }
}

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

/** The composable bodies UiUtils's slot lambdas (TextSlotLambda, TopBarLambda, PanelContentLambda) and TextFields draw. */
object UiUtilsSlots {
    /** Runs a composable lambda the Java code built (a Function2 of composer and changed flags). */
    @Composable
    fun slot(content: Any) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }

    @JvmStatic
    @Composable
    fun label(text: String) {
        Text(text)
    }

    @JvmStatic
    @Composable
    fun closeButton(onClose: Function0<Any?>, label: String) {
        TextButton(onClick = { onClose.invoke() }) { Text(label) }
    }

    /**
     * material3's OutlinedTextField over an EditableText. [defaults] is the caller's default mask in the
     * text field's own numbering (singleLine 17, maxLines 18, minLines 19): a set bit takes the default.
     */
    @JvmStatic
    @Composable
    fun outlinedField(
        value: EditableText, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, keyboardOptions: KeyboardSpec?,
        keyboardActions: KeyboardActionsSpec?, singleLine: Boolean, maxLines: Int, minLines: Int, defaults: Int,
    ) {
        fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
        val single = if (isDefault(17)) false else singleLine
        OutlinedTextField(
            value = value.value,
            onValueChange = { onValueChange.invoke(EditableText(it)) },
            modifier = modifier ?: Modifier,
            keyboardOptions = keyboardOptions?.options ?: androidx.compose.foundation.text.KeyboardOptions.Default,
            keyboardActions = keyboardActions?.actions ?: androidx.compose.foundation.text.KeyboardActions.Default,
            singleLine = single,
            maxLines = if (isDefault(18) || maxLines < 1) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (isDefault(19) || minLines < 1) 1 else minLines,
        )
    }

    /**
     * UiUtils.NotificationPanel's dialog text: the hint, the description and its items (a tap on one
     * hands it to onItemChange, its edit button opens the panel's dialog for it), the subtitle over
     * the extra choices (the selected one marked, a tap hands it to onSelectionChange), the toggle
     * (its label the positive one while expanded, the negative one otherwise) and the footer link;
     * a long list scrolls. onConfirm takes the item whose dialog the panel shows.
     */
    @JvmStatic
    @Composable
    fun panelContent(
        hint: String?, extras: List<*>, selectedLabel: String?, onSelectionChange: Function1<Any?, Any?>, items: List<*>,
        description: String, subtitle: String, onItemChange: Function1<Any?, Any?>, onFooterClick: Function0<Any?>?,
        footer: String?, onConfirm: Function1<Any?, Any?>, expanded: Boolean, showToggle: Boolean,
        onToggle: Function1<Any?, Any?>?, dialogState: MutableState<Any?>, negativeLabel: String?, positiveLabel: String?,
    ) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            if (hint != null) {
                Text(hint, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(bottom = 8.dp))
            }
            Text(description)
            for (item in items) {
                Row(
                    Modifier.fillMaxWidth().clickable { onItemChange.invoke(item) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(item.toString(), Modifier.weight(1f))
                    TextButton(onClick = {
                        dialogState.value = item.toString()
                        onConfirm.invoke(item)
                    }) { Text(positiveLabel ?: item.toString()) }
                }
            }
            if (extras.isNotEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 8.dp))
                for (extra in extras) {
                    Row(
                        Modifier.fillMaxWidth().clickable { onSelectionChange.invoke(extra) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = extra.toString() == selectedLabel, onClick = { onSelectionChange.invoke(extra) })
                        Text(extra.toString())
                    }
                }
            }
            if (showToggle) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text((if (expanded) positiveLabel else negativeLabel) ?: "", Modifier.weight(1f))
                    Switch(checked = expanded, onCheckedChange = { onToggle?.invoke(it) })
                }
            }
            if (footer != null) {
                TextButton(onClick = { onFooterClick?.invoke() }) { Text(footer) }
            }
        }
    }
}
