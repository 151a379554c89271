package unnamed

import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The material3 pieces the desktop setup card (ProotSetupScreen) draws, under shapes Java can call: its text fields
 * (TextFieldFactory), its failure chip (AlertDialogs, ColorKeys) and its shell menu (Coroutines.dropdown,
 * ComposableLambda2 kind 3).
 */
object ProotSetupFields {
    /** A single-line OutlinedTextField labelled [hint]. */
    @JvmStatic
    @Composable
    fun hintedField(value: String, onValueChange: Function1<Any?, Any?>, hint: String, modifier: Modifier?) {
        OutlinedTextField(value, { onValueChange.invoke(it) }, modifier ?: Modifier, label = { Text(hint) }, singleLine = true)
    }

    /** An OutlinedTextField with a label and a supporting text slot (composable lambdas; null: none). */
    @JvmStatic
    @Composable
    fun slotField(value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, label: Any?,
                  supportingText: Any?, singleLine: Boolean) {
        OutlinedTextField(
            value, { onValueChange.invoke(it) }, modifier ?: Modifier, enabled = enabled,
            label = label?.let { { slot(it) } }, supportingText = supportingText?.let { { slot(it) } }, singleLine = singleLine,
        )
    }

    /** An AssistChip labelled by [label] (a composable lambda) in [colors] (null: the chip's own). */
    @JvmStatic
    @Composable
    fun chip(onClick: Function0<Any?>, label: Any, colors: ChipColors?) {
        AssistChip(onClick = { onClick.invoke() }, label = { slot(label) }, colors = colors ?: AssistChipDefaults.assistChipColors())
    }

    /** An AssistChip's colours with the given container and label colours (packed Longs). */
    @JvmStatic
    @Composable
    fun chipColors(container: Long, label: Long): ChipColors =
        AssistChipDefaults.assistChipColors(containerColor = Color(container.toULong()), labelColor = Color(label.toULong()))

    /** ExposedDropdownMenuBox over [content], a composable lambda taking the box's scope. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun dropdown(expanded: Boolean, onExpandedChange: Function1<Any?, Any?>, modifier: Modifier?, content: Any) {
        ExposedDropdownMenuBox(expanded, { onExpandedChange.invoke(it) }, modifier ?: Modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }

    /**
     * A read-only field showing [value] labelled [label] and, while [expanded], a menu of [choices]: a pick goes to
     * [onPick] and closes the menu.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun menuField(scope: ExposedDropdownMenuBoxScope, value: String, label: String, choices: List<*>, expanded: MutableState<Any?>,
                  onPick: Function1<Any?, Any?>) {
        with(scope) {
            OutlinedTextField(
                value, {}, Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable), readOnly = true,
                label = { Text(label) }, trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value == true) },
            )
            ExposedDropdownMenu(expanded.value == true, { expanded.value = false }) {
                choices.forEach { choice ->
                    DropdownMenuItem(text = { Text(choice.toString()) }, onClick = {
                        onPick.invoke(choice)
                        expanded.value = false
                    })
                }
            }
        }
    }

    @Composable
    private fun slot(content: Any) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
    }
}
