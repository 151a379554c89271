package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The certificate-authority list's (SharedHelpers2.PeerList, PeerItem, ShowTunnelEditor) pieces
 * that the first commit reaches through lambda classes defined nowhere: the row's status mark,
 * supporting text, headline and action menu, the editor's and the delete prompt's titles, the
 * Cancel button, and the editor's save. The Java lambda classes hand on to these.
 */

/** The row's leading mark: a spinner while its check runs, else a dot coloured by the check's outcome. */
@Composable
fun CaStatusMark(checking: Boolean, failure: CertFailure?) {
    if (checking) {
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
        return
    }
    val colors = MaterialTheme.colorScheme
    val (tint, description) = when (failure) {
        null -> colors.primary to "Certificate authority reachable"
        is PendingCheck -> colors.onSurfaceVariant to "Not checked yet"
        else -> colors.error to "Certificate authority check failed"
    }
    Icon(statusDotIcon(), description, Modifier.size(12.dp), tint)
}

/** The row's supporting line: the check's status, or the authority's URL. */
@Composable
fun CaSupportingText(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The row's headline: the authority's name. */
@Composable
fun CaHeadline(authority: CaAuthority) {
    Text(authority.name)
}

/** The editor's title: adding when no authority is given, else editing it. */
@Composable
fun CaEditorTitle(authority: CaAuthority?) {
    Text(if (authority == null) "Add certificate authority" else "Edit certificate authority")
}

/** The delete prompt's title, naming the authority. */
@Composable
fun CaDeleteTitle(authority: CaAuthority) {
    Text("Delete ${authority.name}?")
}

/** A dialog's Cancel button. */
@Composable
fun CaCancelButton(onDismiss: () -> Any?) {
    TextButton(onClick = { onDismiss() }) { Text("Cancel") }
}

/** The row's trailing menu: check the authority again, edit it, delete it. */
@Composable
fun CaRowMenu(menuState: MutableState<Boolean>, onCheck: () -> Any?, onEdit: () -> Any?, onDelete: () -> Any?) {
    Box {
        IconButton(onClick = { menuState.value = true }, modifier = Modifier.semantics { contentDescription = "More actions" }) {
            Text("⋮", style = MaterialTheme.typography.titleLarge)
        }
        DropdownMenu(expanded = menuState.value, onDismissRequest = { menuState.value = false }) {
            DropdownMenuItem(text = { Text("Check now") }, onClick = { menuState.value = false; onCheck() })
            DropdownMenuItem(text = { Text("Edit") }, onClick = { menuState.value = false; onEdit() })
            DropdownMenuItem(text = { Text("Delete") }, onClick = { menuState.value = false; onDelete() })
        }
    }
}

/** The editor's submit: the authority is stored (insert or replace, by id) in the list's view-model scope. */
fun saveAuthority(repository: CaDiscoveryRepository, authority: CaAuthority) {
    repository.viewModelScope.launch { repository.source.save(authority) }
}
