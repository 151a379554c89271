package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The keys screen's list ([MainContent]'s body): the vault's sections (VaultSectionsContent) with the
 * SSH keys in the picked order, each key a VncSessionEffects row over the screen's states, the empty
 * state while nothing is stored.
 */
@Composable
fun KeysVaultList(content: MainContent, padding: PaddingValues) {
    val model = content.viewModel
    val keys = content.keysState.value as List<*>
    val order = content.orderState.value as OrderMode
    @Suppress("UNCHECKED_CAST")
    val orderedKeys = order.sort(content.regularKeys as List<SshKey>)
    val nothingStored = keys.isEmpty() && (content.passwordsState.value as List<*>).isEmpty() &&
        (content.totpState.value as List<*>).isEmpty() && (content.ageState.value as List<*>).isEmpty() &&
        (content.identitiesState.value as List<*>).isEmpty()
    val row = remember(model, content.context) {
        VncSessionEffects(content.context, model, ValueHolder5 { content.keyEntriesState.value },
            ValueHolder5 { content.passphraseState.value }, content.menuKeyState, content.renameKeyState,
            content.passphraseKeyState, content.selectionState)
    }
    val keyRowContent = ComposableLambdas.remember(-1745562046, row, currentComposer)
    LazyColumn(Modifier.fillMaxSize().padding(padding)) {
        VaultSectionsContent(nothingStored, content.sshExpanded, orderedKeys, content.driveKeys, content.driveVisible,
            content.caRepository, model, content.sectionsState, content.keysState, content.selectionState,
            content.removalState, ValueHolder5 { content.orderState.value }, keyRowContent,
            ValueHolder5 { content.passwordsState.value }, content.shownEntryState, ValueHolder5 { content.totpState.value },
            content.totpRenameState, ValueHolder5 { content.ageState.value }, ValueHolder5 { content.identitiesState.value },
            content.identityEditorState).invoke(this)
    }
}
