package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.update

/** Which pane the mail tab shows (UiState.paneMode): a folder's list once one is open, a message once one is opened. */
enum class MailPaneMode { FOLDERS, MESSAGES, MESSAGE }

fun UiState.paneMode(): MailPaneMode = when {
    selected != null -> MailPaneMode.MESSAGE
    activeFolder != null -> MailPaneMode.MESSAGES
    else -> MailPaneMode.FOLDERS
}

fun UiState.mode(): MailPaneMode = paneMode()

/**
 * The mail tab's page (MailScreensKt.labelPage): the connected accounts, then the active account's
 * folders, a folder's messages or the opened message, as the first commit's pane shows them (an
 * error with no folders replaces the pane, a later one shows below it; back leaves the message, then
 * the folder). [account] is the profile the Connections tab asks to open. The flag and its clearing
 * action that PageContentLambda also passes are not read: no code of the first commit shows what
 * they open.
 */
object MailPage {
    @JvmStatic
    @Composable
    fun render(account: String?, flag: Boolean, clearFlag: ValueProducer?, modifier: Modifier, given: MailViewModel?) {
        val app = LocalContext.current.applicationContext as HavenBaseApplication
        val model = given ?: viewModel<MailViewModel>(factory = viewModelFactory { initializer { create(app) } })
        val state by model.uiState.collectAsState()
        LaunchedEffect(account) { if (account != null && account != state.activeAccountId) model.selectFolder(account) }
        val mode = state.paneMode()
        BackHandler(mode != MailPaneMode.FOLDERS) {
            model.uiStateFlow.update {
                if (it.selected != null) it.copy(selected = null) else it.copy(activeFolder = null, mails = emptyList())
            }
        }
        Column(modifier) {
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                state.accounts.forEach { session ->
                    FilterChip(
                        selected = session.profileId == state.activeAccountId,
                        onClick = { if (session.profileId != state.activeAccountId) model.selectFolder(session.profileId) },
                        label = { Text(session.label) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
            Box(Modifier.weight(1f).fillMaxSize()) {
                when {
                    state.error != null && state.activeFolders.isEmpty() -> Text(state.error!!, Modifier.padding(16.dp))
                    state.loading && mode == MailPaneMode.FOLDERS && state.activeFolders.isEmpty() ->
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    mode == MailPaneMode.FOLDERS -> Column(Modifier.verticalScroll(rememberScrollState())) {
                        state.activeFolders.forEach { folder ->
                            ListItem(headlineContent = { Text(folder.name) }, modifier = Modifier.clickable { model.openFolder(folder) })
                        }
                    }
                    mode == MailPaneMode.MESSAGES -> Column(Modifier.verticalScroll(rememberScrollState())) {
                        state.mails.forEach { mail ->
                            ListItem(
                                headlineContent = { Text(mail.subject) },
                                supportingContent = { Text(mail.from) },
                                modifier = Modifier.clickable { model.openMessage(mail) },
                            )
                        }
                    }
                    else -> state.selected?.let { mail ->
                        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                            Text(mail.subject)
                            Text(mail.from)
                            Text(mail.body, Modifier.padding(top = 16.dp))
                        }
                    }
                }
            }
            if (state.error != null && state.activeFolders.isNotEmpty()) Text(state.error!!, Modifier.padding(16.dp))
        }
    }

    /** The view model over the app's mail sessions (binding 68), settings (1) and notifier (162); no view-model key of the start graph names it. */
    private fun create(app: HavenBaseApplication): MailViewModel {
        val graph = app.generatedComponent() as HavenAppComponent
        val sessions = graph.scoped(68).get() as MailSessionManager
        return MailViewModel(MailEnvironment(sessions, MailListConfig(50)), sessions, graph.scoped(1).get() as AppSettingsStore,
            graph.scoped(162).get() as Channel2)
    }
}
