package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The listing screen body's views (SettingsScreenContent kind 0), which no file of the first commit
 * holds: the message shown in place of a listing (its icon, text and optional action) and the
 * listing itself, one row an entry (its label from the map, else the entry's text) with the entry
 * held open at the top and its close. A tap on a row opens its entry through the callbacks; a row's
 * more button hands the source and the entry to the item action.
 */
object ListingViews {
    private val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.listing_retry)) }

    /** The message's action button label (ThemedContentRenderer kind 19), a button row's content. */
    @JvmField
    val RETRY_LABEL: ComposableLambda = composableLambdaInstance(-977099920, false, retryLabel)

    @JvmStatic
    @Composable
    fun showMessage(icon: Any, message: String, action: Any? = null) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            (icon as ComposableLambda).invoke(currentComposer, 0)
            Text(message, Modifier.padding(top = 8.dp))
            (action as ComposableLambda?)?.invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    @Composable
    fun showContent(
        listing: ListingState, source: ListingSource, labels: Map<*, *>, callbacks: ListingCallbacks, onItemAction: BiCallback,
        onClose: ValueProducer,
    ) {
        LazyColumn(Modifier.fillMaxSize()) {
            val current = listing.current
            if (current != null) {
                item {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(label(labels, current), Modifier.weight(1f))
                        TextButton(onClick = { onClose.produce() }) { Text(stringResource(R.string.action_close)) }
                    }
                }
            }
            items(listing.items) { entry ->
                Row(
                    Modifier.fillMaxWidth().clickable { callbacks.open(entry) }.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(label(labels, entry), Modifier.weight(1f))
                    IconButton(onClick = { onItemAction.invoke(source, entry) }) {
                        Icon(ExtraKeysIcons.placeholder("MoreVert"), stringResource(R.string.listing_more))
                    }
                }
            }
        }
    }

    private fun label(labels: Map<*, *>, entry: Any?): String = labels[entry]?.toString() ?: entry.toString()
}

/** The drop-down field's label (SettingsScreenContent kind 1). */
object FieldLabels {
    @JvmField
    val LABEL: ComposableLambda = composableLambdaInstance(-1640477235, false, @Composable { Text(stringResource(R.string.dropdown_options)) })
}

/**
 * The drop-down field's arrow (ExpandIconContent kind 17: material3's exposed drop-down trailing
 * icon) and its menu's check items (SwitchGroupContent kind 0).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object DropdownParts {
    @JvmStatic
    @Composable
    fun trailingIcon(expanded: Boolean) = ExposedDropdownMenuDefaults.TrailingIcon(expanded)

    @JvmStatic
    @Composable
    fun checkItem(label: Int, checked: Boolean, onToggle: () -> Unit) {
        DropdownMenuItem(
            text = { Text(stringResource(label)) },
            onClick = onToggle,
            leadingIcon = { Checkbox(checked, { onToggle() }) },
        )
    }
}
