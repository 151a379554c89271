package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/*
 * The connections list's group header (ConnectionScreenKt.groupHeader) reaches its title, trailing
 * part and identity list under names defined nowhere (ComposeBlockLambda2 kind 0,
 * ComposeBlockLambda3, IdentityListLambda, TitleLambda kind 8; its menu is SettingsScreenContent kind 2); the Java lambda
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
