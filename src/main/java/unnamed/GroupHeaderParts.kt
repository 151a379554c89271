package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/*
 * The connections list's group header (ConnectionScreenKt.groupHeader) reaches its title, trailing
 * part, menu and identity list under names defined nowhere (ComposeBlockLambda2 kind 0,
 * ComposeBlockLambda3, GroupMenuContent, IdentityListLambda, TitleLambda kind 8); the Java lambda
 * classes hand on to these. What each is given tells its part: the title the group and its member
 * count; the trailing part the group's bulk-connect state and progress text ("completed/total"),
 * the group's third action (its bulk connect, whose progress the header shows) and the toggle.
 */

/** The header's title: the group's name and how many connections it holds. */
@Composable
fun groupHeadline(label: String, memberCount: Int) {
    Text(stringResource(R.string.group_header_title, label, memberCount))
}

/**
 * The header's trailing part: while the group's bulk connect runs, its progress; else a button
 * that starts it. Then the expand or collapse arrow, which toggles the group as the row's tap does.
 */
@Composable
fun groupTrailing(connecting: Boolean, progress: String?, onConnectAll: () -> Unit, collapsed: Boolean, onToggle: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (connecting && progress != null) {
            Text(progress)
        } else {
            TextButton(onClick = onConnectAll) { Text(stringResource(R.string.group_connect_all)) }
        }
        IconButton(onClick = onToggle) {
            if (collapsed) {
                Icon(SharedHelpers.keyboardArrowDownIcon(), stringResource(R.string.group_expand))
            } else {
                Icon(UiUtils.getKeyboardArrowUpIcon(), stringResource(R.string.group_collapse))
            }
        }
    }
}

/**
 * The header's menu: bulk connect, move up and down (each only where the list gives it: the first
 * group has no move up, the last no move down), the identity dialog (only with identities to pick),
 * the rename dialog and delete. A click closes the menu first.
 */
@Composable
fun groupMenuItems(
    onConnectAll: () -> Unit, onMoveUp: (() -> Unit)?, onMoveDown: (() -> Unit)?, hasIdentities: Boolean,
    onDelete: () -> Unit, menuState: MutableState<Any?>, renameDialogState: MutableState<Any?>,
    identityDialogState: MutableState<Any?>,
) {
    groupMenuItem(R.string.group_connect_all, menuState, onConnectAll)
    if (onMoveUp != null) groupMenuItem(R.string.group_move_up, menuState, onMoveUp)
    if (onMoveDown != null) groupMenuItem(R.string.group_move_down, menuState, onMoveDown)
    if (hasIdentities) groupMenuItem(R.string.group_identity, menuState) { identityDialogState.value = true }
    groupMenuItem(R.string.connection_row_rename, menuState) { renameDialogState.value = true }
    groupMenuItem(R.string.group_delete, menuState, onDelete)
}

@Composable
private fun groupMenuItem(label: Int, menuState: MutableState<Any?>, action: () -> Unit) {
    DropdownMenuItem(
        text = { Text(stringResource(label)) },
        onClick = {
            menuState.value = false
            action()
        },
    )
}

/** The identity dialog's title, naming the group. */
@Composable
fun groupIdentityTitle(groupName: String?) {
    Text(stringResource(R.string.group_identity_title, groupName ?: ""))
}

/**
 * The identity dialog's list: "None" (null: the group's profiles use no identity of the group's)
 * and each identity by name, the group's current one selected. A pick hands its id on.
 */
@Composable
fun groupIdentityList(onSelect: (String?) -> Unit, selectedId: String?, identities: List<*>) {
    Column {
        identityChoice(stringResource(R.string.group_identity_none), selectedId == null || selectedId == "__none__") { onSelect(null) }
        for (item in identities) {
            val identity = item as SshIdentity
            identityChoice(identity.name, identity.id == selectedId) { onSelect(identity.id) }
        }
    }
}

@Composable
private fun identityChoice(name: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(name)
    }
}
