package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2

/**
 * The SSH keys' order (the first commit's vault list lets rows move only in MANUAL order; its sort
 * menu offers manual order, by name and by age, the name and age items each flipping direction
 * when picked again).
 */
enum class OrderMode {
    MANUAL, LABEL_ASC, LABEL_DESC, NEWEST_FIRST, OLDEST_FIRST;

    /** [keys] in this order: MANUAL keeps the stored order; names compare without case. */
    fun <T : SshKey> sort(keys: List<T>): List<T> = when (this) {
        MANUAL -> keys
        LABEL_ASC -> keys.sortedBy { it.label.lowercase() }
        LABEL_DESC -> keys.sortedByDescending { it.label.lowercase() }
        NEWEST_FIRST -> keys.sortedByDescending { it.createdAt }
        OLDEST_FIRST -> keys.sortedBy { it.createdAt }
    }

    /** The order a menu item [picked] leads to from this one: a by-name or by-age item picked again flips its direction. */
    fun next(picked: OrderMode): OrderMode = when {
        picked == LABEL_ASC && this == LABEL_ASC -> LABEL_DESC
        picked == LABEL_ASC && this == LABEL_DESC -> LABEL_ASC
        picked == NEWEST_FIRST && this == NEWEST_FIRST -> OLDEST_FIRST
        picked == NEWEST_FIRST && this == OLDEST_FIRST -> NEWEST_FIRST
        else -> picked
    }

    /**
     * The same sort in the other direction (MANUAL has none: itself). The first commit's sort menu
     * marks an item when the current order is the item or this partner of it.
     */
    fun parent(): OrderMode = when (this) {
        MANUAL -> MANUAL
        LABEL_ASC -> LABEL_DESC
        LABEL_DESC -> LABEL_ASC
        NEWEST_FIRST -> OLDEST_FIRST
        OLDEST_FIRST -> NEWEST_FIRST
    }

    /** The order the current item leads to when it is picked again (the first commit's menu pick): its direction flipped. */
    fun resolve(): OrderMode = parent()
}

/** The key order's menu (the SSH keys' title bar's actions): a Sort button opening the three items, the current one marked. */
@Composable
fun keyOrderMenu(viewModel: KeyManagerViewModel, current: OrderMode) {
    val open = remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { open.value = true }) { Text(stringResource(R.string.key_order_sort)) }
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            @Composable
            fun item(label: Int, picked: OrderMode, marked: Boolean) = DropdownMenuItem(
                text = { Text((if (marked) "\u2713 " else "") + stringResource(label)) },
                onClick = {
                    open.value = false
                    viewModel.keyOrder.value = current.next(picked)
                },
            )
            item(R.string.key_order_manual, OrderMode.MANUAL, current == OrderMode.MANUAL)
            item(if (current == OrderMode.LABEL_DESC) R.string.key_order_name_desc else R.string.key_order_name_asc,
                OrderMode.LABEL_ASC, current == OrderMode.LABEL_ASC || current == OrderMode.LABEL_DESC)
            item(if (current == OrderMode.OLDEST_FIRST) R.string.key_order_oldest else R.string.key_order_newest,
                OrderMode.NEWEST_FIRST, current == OrderMode.NEWEST_FIRST || current == OrderMode.OLDEST_FIRST)
        }
    }
}

/**
 * The SSH keys header's bars (the first commit's ScaffoldContentLambda classId 1 calls them): the
 * selection bar while keys are selected, else the section's title bar.
 */
object SelectionBars {
    /**
     * The selection bar, the first commit's [KeyScreensKt.ItemCountHeader]: Done (selecting ends), the count
     * selected, Select all and Remove (the selected keys, after a confirmation).
     */
    @JvmStatic
    @Composable
    fun selectionBar(count: Int, onSelectAll: ValueProducer, onRemove: ValueProducer, onDone: ValueProducer) =
        KeyScreensKt.ItemCountHeader(count, onSelectAll, onRemove, onDone, currentComposer, 0)

    /** The section's header row (KeyScreensKt.KeyInfoRow) with [actions] at its end. */
    @JvmStatic
    @Composable
    fun titleBar(title: String, expanded: Boolean, onClick: ValueProducer, actions: Function2<Composer, Int, Any?>? = null) {
        if (actions == null) KeyInfoRow(title, expanded, onClick, null)
        else KeyInfoRow(title, expanded, onClick) { actions.invoke(currentComposer, 0) }
    }
}
