package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.text.DateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/** The rule a tap on the rules list hands the editor (StateUpdateAction2 id 2): one the plain editor shows, or one it can't. */
class AcceptedRule(@JvmField val rule: AccountConfig?)

class RejectedRule(@JvmField val rule: AccountConfig)

/** What a rule condition of the editor looks at (AccountValidationTask reads it by ordinal). */
enum class ConditionType(@JvmField val label: String) { FROM("From"), TO("To"), SUBJECT("Subject"), IS_UNREAD("Unread"), HAS_ATTACHMENT("Has attachment") }

/** What a rule action of the editor does (AccountValidationTask reads it by ordinal; 6, a label, the editor does not offer). */
enum class ActionType(@JvmField val label: String) {
    MARK_READ("Mark read"), MARK_UNREAD("Mark unread"), SET_FLAGGED("Flag"), UNSET_FLAGGED("Unflag"), MOVE("Move"), DELETE("Delete"), LABEL("Label")
}

/** One condition row of the rule editor: what it looks at, how it compares, its text, and the flag an unread or attachment test takes. */
class ConditionItem(
    @JvmField val source: MutableState<ConditionType>,
    @JvmField val matchType: MutableState<ConditionValue>,
    @JvmField val text: MutableState<String>,
    @JvmField val matchCase: MutableState<Boolean>,
)

/** One action row of the rule editor: what it does, the folder a move goes to, a label's name and value. */
class RuleActionRow(
    @JvmField val type: MutableState<ActionType>,
    @JvmField val folder: MutableState<String>,
    @JvmField val labelName: MutableState<String>,
    @JvmField val labelValue: MutableState<String>,
)

/**
 * The mail rules screen (the first commit's MailScreensKt rules screen, whose function no file holds):
 * its top bar and its body (ComposeScreenLambda case 0: the master switch, the Rules / Activity /
 * Pending chips and the tab's list), an Add rule button, and the rule editor a rule's tap or Add
 * opens (its Save is McpSettingsContent mode 0, AccountValidationTask state 0). The list parts are
 * the ones the body calls under the holder names it uses (ArrayUtils.masterSwitch, rulesList,
 * entryList, pendingList).
 */
object MailRulesScreens {
    /** The rule editor's Save button's label (McpSettingsContent mode 0). */
    @JvmField
    val saveLabel: @Composable RowScope.() -> Unit = { Text("Save") }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun rulesScreen(app: HavenBaseApplication, onBack: () -> Unit) {
        val model = viewModel<MailRulesViewModel>(factory = viewModelFactory { initializer { create(app) } })
        val masterEnabled = model.profileState.collectAsState()
        val rules = model.rules.collectAsState()
        val firings = model.firings.collectAsState()
        val pending = model.pendingActions.collectAsState()
        val selectedTab = remember { mutableStateOf<Any?>(0) }
        val ruleSelection = remember { mutableStateOf<Any?>(null) }
        // A rule opened in the plain editor (or Add rule's new one) takes the screen until it is saved or closed.
        (ruleSelection.value as? AcceptedRule)?.let { target ->
            ruleEditor(model, target.rule) { ruleSelection.value = null }
            return
        }
        BackHandler { onBack() }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Mail rules") },
                    navigationIcon = { IconButton(onBack) { Icon(MailScreens.icon("ArrowBack"), "Back") } },
                )
            },
            floatingActionButton = {
                if (selectedTab.value == 0) {
                    ExtendedFloatingActionButton({ ruleSelection.value = AcceptedRule(null) }) { Text("Add rule") }
                }
            },
        ) { padding ->
            @Suppress("UNCHECKED_CAST")
            (ComposeScreenLambda(model, MutableStateHolder.of(masterEnabled as MutableState<Any?>),
                MutableStateHolder.of(pending as MutableState<Any?>), selectedTab, MutableStateHolder.of(rules as MutableState<Any?>),
                ruleSelection, MutableStateHolder.of(firings as MutableState<Any?>)) as (Any?, Any?, Any?) -> Any?)
                .invoke(padding, currentComposer, 0)
        }
        (ruleSelection.value as? RejectedRule)?.let { target ->
            AlertDialog(
                onDismissRequest = { ruleSelection.value = null },
                confirmButton = { TextButton({ ruleSelection.value = null }) { Text("OK") } },
                title = { Text(target.rule.name) },
                text = { Text("This rule uses conditions or actions the editor does not show.") },
            )
        }
    }

    /** The view model over the rule repository (binding 112), the settings (1), the profiles (37), the mail sessions (68) and the watcher (113). */
    private fun create(app: HavenBaseApplication): MailRulesViewModel {
        val graph = app.generatedComponent() as HavenAppComponent
        return MailRulesViewModel(graph.mailRuleRepositoryProvider.get() as MailRuleRepository,
            graph.appSettingsStoreProvider.get() as AppSettingsStore, graph.profileRepository2Provider.get() as ProfileRepository2,
            graph.mailSessionManagerProvider.get() as MailSessionManager, graph.mailWatcherProvider.get() as MailWatcher)
    }

    /** The rules' master switch: rules run while it is on. */
    @JvmStatic
    @Composable
    fun masterSwitch(enabled: Boolean, onChange: (Any?) -> Any?) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Run mail rules", Modifier.weight(1f))
            Switch(enabled, { onChange(it) })
        }
    }

    /**
     * The rules, each with its account's label, its enabled switch and Delete; a rule the plain editor
     * can't show is marked so. A tap opens the rule ([onSelect]).
     */
    @JvmStatic
    @Composable
    fun rulesList(rules: List<*>, isCurated: (Any?) -> Any?, accountLabel: (Any?) -> Any?, onToggle: (Any?) -> Any?,
                  onDelete: (Any?) -> Any?, onSelect: (Any?) -> Any?) {
        val list = rules.filterIsInstance<AccountConfig>()
        if (list.isEmpty()) Text("No rules", Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            items(list, key = { it.id }) { rule ->
                ListItem(
                    headlineContent = { Text(rule.name) },
                    supportingContent = {
                        Text(accountLabel(rule.accountProfileId).toString() + " \u00b7 " + rule.folderId +
                            if (isCurated(rule) == true) "" else " \u00b7 advanced")
                    },
                    trailingContent = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Switch(rule.enabled, { onToggle(rule) })
                            IconButton({ onDelete(rule.id) }) { Icon(MailScreens.icon("Delete"), "Delete rule") }
                        }
                    },
                    modifier = Modifier.clickable { onSelect(rule) },
                )
            }
        }
    }

    /** The rules' recent firings: which rule acted on which message, newest first. */
    @JvmStatic
    @Composable
    fun entryList(firings: List<*>) {
        val list = firings.filterIsInstance<FiringRecord>()
        if (list.isEmpty()) Text("No activity yet", Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            items(list, key = { it.id }) { firing ->
                ListItem(
                    headlineContent = { Text(firing.messageSubject ?: "(no subject)") },
                    supportingContent = { Text(listOfNotNull(firing.outcomeSummary, DateFormat.getDateTimeInstance().format(Date(firing.firedAt))).joinToString(" \u00b7 ")) },
                )
            }
        }
    }

    /** The queued rule actions waiting for approval, each with Approve and Reject, and Approve all / Reject all while none runs. */
    @JvmStatic
    @Composable
    fun pendingList(pending: List<*>, busy: Any?, onApprove: (Any?) -> Any?, onReject: (Any?) -> Any?,
                    onApproveAll: () -> Any?, onRejectAll: () -> Any?) {
        val list = pending.filterIsInstance<MailRulePendingAction>()
        Column(Modifier.fillMaxSize()) {
            if (list.isEmpty()) {
                Text("Nothing waiting", Modifier.padding(16.dp))
            } else {
                Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button({ onApproveAll() }, enabled = busy == null) { Text("Approve all") }
                    TextButton({ onRejectAll() }, enabled = busy == null) { Text("Reject all") }
                }
            }
            LazyColumn {
                items(list, key = { it.id }) { action ->
                    ListItem(
                        headlineContent = { Text(action.messageSubject ?: action.messageId) },
                        supportingContent = { Text(action.actionJson) },
                        trailingContent = {
                            Row {
                                TextButton({ onApprove(action) }) { Text("Approve") }
                                TextButton({ onReject(action) }) { Text("Reject") }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * The rule editor over [rule] (null: a new rule): its name, account, folder, whether all or any
     * condition must match, its conditions and actions, and whether it stops later rules and
     * notifies. Save (McpSettingsContent mode 0) checks them and stores the rule; Close drops it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ruleEditor(model: MailRulesViewModel, rule: AccountConfig?, onClose: () -> Unit) {
        val criteria = remember(rule) { rule?.let { runCatching { MathUtils.parseCriteria(it.conditionsJson) }.getOrNull() } }
        val name = remember(rule) { mutableStateOf(rule?.name ?: "") }
        val error = remember(rule) { mutableStateOf<String?>(null) }
        val combinator = remember(rule) { mutableStateOf(criteria?.combinator ?: Combinator.ALL) }
        val account = remember(rule) { mutableStateOf(rule?.accountProfileId) }
        val folder = remember(rule) { mutableStateOf(rule?.folderId ?: "INBOX") }
        val stop = remember(rule) { mutableStateOf(rule?.stopOnMatch ?: false) }
        val notify = remember(rule) { mutableStateOf(rule?.notifyOnFire ?: false) }
        val conditions = remember(rule) { conditionRows(criteria) }
        val actions = remember(rule) { actionRows(rule?.actionsJson) }
        val accounts = model.accounts.collectAsState()
        val onSave: (Any?) -> Any? = { saved ->
            model.saveRule(saved as AccountConfig)
            onClose()
        }
        BackHandler { onClose() }
        run {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(if (rule == null) "New rule" else "Edit rule") },
                        navigationIcon = { IconButton(onClose) { Icon(MailScreens.icon("Close"), "Close") } },
                        actions = {
                            @Suppress("UNCHECKED_CAST")
                            (McpSettingsContent(onSave, rule, name, combinator, account, folder, stop, notify, error, conditions, actions,
                                "Give the rule a name", "Add a condition", "Add an action", "A move needs a folder")
                                as (RowScope, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
                        },
                    )
                },
            ) { padding ->
                // The first commit's form (SettingsScreenContent3 variant 0): name, account, folder,
                // all/any, conditions, actions, stop and notify switches, and the error Save shows.
                val form = remember(rule, accounts.value) {
                    SettingsScreenContent3(name, accounts.value as List<*>, account, folder, conditions, actions, stop, notify, error, combinator)
                }
                @Suppress("UNCHECKED_CAST")
                (form as (Any?, Any?, Any?) -> Any?).invoke(padding, currentComposer, 0)
            }
        }
    }

    /** A new condition row: subject contains, empty text (the form's Add condition, ClearListAction kind 0). */
    @JvmStatic
    fun newCondition() = ConditionItem(mutableStateOf(ConditionType.SUBJECT), mutableStateOf(ConditionValue.CONTAINS),
        mutableStateOf(""), mutableStateOf(true))

    /** A new action row: mark read (ClearListAction kind 1). */
    @JvmStatic
    fun newAction() = RuleActionRow(mutableStateOf(ActionType.MARK_READ), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""))

    /** The editor's condition rows for [criteria] (a new rule: none). */
    private fun conditionRows(criteria: MailCriteria?): SnapshotStateList<ConditionItem> {
        val rows = mutableStateListOf<ConditionItem>()
        for (condition in (criteria?.conditions as List<*>?) ?: emptyList<Any?>()) {
            val row = newCondition()
            when (condition) {
                is FromCondition -> { row.source.value = ConditionType.FROM; row.matchType.value = condition.op; row.text.value = condition.value }
                is ComparisonCondition -> { row.source.value = ConditionType.TO; row.matchType.value = condition.operator; row.text.value = condition.value }
                is Subject -> { row.source.value = ConditionType.SUBJECT; row.matchType.value = condition.op; row.text.value = condition.value }
                is IsUnreadCondition -> { row.source.value = ConditionType.IS_UNREAD; row.matchCase.value = condition.value }
                is HasAttachmentCondition -> { row.source.value = ConditionType.HAS_ATTACHMENT; row.matchCase.value = condition.value }
                else -> continue
            }
            rows.add(row)
        }
        return rows
    }

    /** The editor's action rows for a rule's stored actions (a new rule: none). */
    private fun actionRows(json: String?): SnapshotStateList<RuleActionRow> {
        val rows = mutableStateListOf<RuleActionRow>()
        val list = runCatching { JSONArray(json ?: "[]") }.getOrElse { JSONArray() }
        for (i in 0 until list.length()) {
            val action = list.optJSONObject(i) ?: JSONObject()
            val type = ActionType.entries.firstOrNull { it.name.equals(action.optString("type"), ignoreCase = true) } ?: continue
            val row = newAction()
            row.type.value = type
            row.folder.value = action.optString("folder")
            rows.add(row)
        }
        return rows
    }
}
