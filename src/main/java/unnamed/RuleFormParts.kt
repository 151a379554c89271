package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The mail rule form's parts (SettingsScreenContent3 variant 0) under the names it calls: the
 * account dropdown, the section headings, a condition's and an action's row with its Remove, and a
 * labelled switch. The rows edit the row's own states, which the form's Save
 * (AccountValidationTask state 0) reads. ScreenWidgets hands on to them.
 */
object RuleFormWidgets {
    /** The account dropdown: "Any account" (null) or one of [options] (EmailAccount), by profile id. */
    @JvmStatic
    @Composable
    fun accountDropdown(selected: String?, options: List<*>, onSelect: (Any?) -> Any?) {
        val accounts = options.filterIsInstance<EmailAccount>()
        val open = remember { mutableStateOf(false) }
        Box {
            OutlinedButton({ open.value = true }, Modifier.fillMaxWidth()) {
                Text(accounts.firstOrNull { it.profileId == selected }?.label ?: "Any account")
            }
            DropdownMenu(open.value, { open.value = false }) {
                DropdownMenuItem({ Text("Any account") }, { onSelect(null); open.value = false })
                for (account in accounts) {
                    DropdownMenuItem({ Text(account.label) }, { onSelect(account.profileId); open.value = false })
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun sectionTitle(text: String) {
        Text(text, Modifier.padding(top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall)
    }

    /** A condition: what it looks at, how it compares and its text (or, for unread and attachment, a switch), and Remove. */
    @JvmStatic
    @Composable
    fun filterItem(item: ConditionItem, onRemove: ValueProducer) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (type in ConditionType.entries) FilterChip(item.source.value == type, { item.source.value = type }, { Text(type.label) })
            }
            if (item.source.value == ConditionType.IS_UNREAD || item.source.value == ConditionType.HAS_ATTACHMENT) {
                toggleRow("Is", item.matchCase.value) { item.matchCase.value = it as Boolean }
            } else {
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    for (op in ConditionValue.values()) {
                        FilterChip(item.matchType.value == op, { item.matchType.value = op }, { Text(op.name.lowercase().replace('_', ' ')) })
                    }
                }
                OutlinedTextField(item.text.value, { item.text.value = it }, Modifier.fillMaxWidth(), label = { Text("Text") }, singleLine = true)
            }
            TextButton({ onRemove.invoke() }) { Text("Remove condition") }
        }
    }

    /** An action: what it does (a move with its folder), and Remove. */
    @JvmStatic
    @Composable
    fun actionEntry(item: RuleActionRow, onRemove: ValueProducer) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (type in ActionType.entries.filter { it != ActionType.LABEL }) {
                    FilterChip(item.type.value == type, { item.type.value = type }, { Text(type.label) })
                }
            }
            if (item.type.value == ActionType.MOVE) {
                OutlinedTextField(item.folder.value, { item.folder.value = it }, Modifier.fillMaxWidth(), label = { Text("To folder") }, singleLine = true)
            }
            TextButton({ onRemove.invoke() }) { Text("Remove action") }
        }
    }

    /** A label with a switch whose flip goes to [onChange]. */
    @JvmStatic
    @Composable
    fun toggleRow(label: String, checked: Boolean, onChange: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked, { onChange(it) })
        }
    }
}

/** The rule form's field labels and buttons' texts (ScaffoldLayout's names for them). */
object RuleFormLabels {
    @JvmField val name: @Composable () -> Unit = { Text("Rule name") }
    @JvmField val folder: @Composable () -> Unit = { Text("Folder") }
    @JvmField val all: @Composable () -> Unit = { Text("Match all") }
    @JvmField val any: @Composable () -> Unit = { Text("Match any") }
    @JvmField val addCondition: @Composable RowScope.() -> Unit = { Text("Add condition") }
    @JvmField val addAction: @Composable RowScope.() -> Unit = { Text("Add action") }
}

/** The rule form's layout steps under LayoutHelpers' names. */
object RuleFormLayout {
    /** The form's bottom inset: it keeps clear of the keyboard. */
    @JvmField val imeInsets: Modifier = Modifier.imePadding()

    @JvmStatic
    @Composable
    fun rememberScroll(): ScrollState = rememberScrollState()

    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}
