package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The mail tab's top bar icons as the icon buttons' contents (ComposeLambda7 kind 15): over an opened
 * message reply, reply all, forward and delete; over a folder refresh, new message and the menu.
 */
object MailIcons {
    @JvmField val copyIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Reply"), "Reply") }

    @JvmField val shareIcon: @Composable () -> Unit = { Icon(MailScreens.icon("ReplyAll"), "Reply all") }

    @JvmField val infoIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Forward"), "Forward") }

    @JvmField val clearIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Delete"), "Delete message") }

    @JvmField val refreshIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Refresh"), "Refresh") }

    @JvmField val composeIcon: @Composable () -> Unit = { Icon(MailScreens.icon("Edit"), "New message") }

    @JvmField val moreIcon: @Composable () -> Unit = { Icon(MailScreens.icon("MoreVert"), "More") }
}

/** The mail tab's back button's content (ComposeLambda3 kind 6). */
object ToolOptions {
    @JvmField val NULL_TOOL_OPTIONS: @Composable () -> Unit = { Icon(MailScreens.icon("ArrowBack"), "Back") }
}

/** The mail top bar menu's items (ComposeSlotHost kind 12): their labels, the bin choice's check, and the item itself. */
object MailMenuParts {
    /**
     * material3's DropdownMenu as the mail top bar opens it ([Menus.dropdownMenu]): its content comes as
     * the runtime's composable lambda over the menu's column.
     */
    @JvmStatic
    @Composable
    fun dropdown(expanded: Boolean, onDismissRequest: () -> Any?, modifier: Modifier?, content: Any?) {
        DropdownMenu(expanded, { onDismissRequest() }, modifier ?: Modifier, DpOffset(0.dp, 0.dp)) {
            // A composable lambda reports arity 2 to Kotlin's function-type cast: its own three-argument invoke.
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        }
    }

    @JvmField val deleteToBinLabel: @Composable () -> Unit = { Text("Delete to Trash") }

    @JvmField val rulesLabel: @Composable () -> Unit = { Text("Mail rules") }

    /** material3's DropdownMenuItem: its text and trailing icon as composable lambdas, the caller's nulls and false left at the defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun menuItem(
        text: Any?, onClick: () -> Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        DropdownMenuItem(
            text = { (text as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) },
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            trailingIcon = (trailingIcon as? (Composer, Int) -> Any?)?.let { icon -> { icon.invoke(currentComposer, 0) } },
        )
    }

    /** The bin choice's trailing check ([BinCheck]): shown while deleted mail goes to the Trash ([UiState.deleteToBin]). */
    @JvmStatic
    @Composable
    fun binCheck(uiState: MutableState<*>) {
        if ((uiState.value as UiState).deleteToBin) Text("\u2713")
    }
}

/** A tab of the mail rules screen as a chip (DialogContentLambda variant 2): selected while its index is the state's. */
object SelectableChips {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun chip(selected: Boolean, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, label: Any?, containerColor: Long, labelColor: Long) {
        @Suppress("UNCHECKED_CAST")
        FilterChip(selected, { onClick() }, { (label as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) }, modifier ?: Modifier)
    }

    /** The tabs' row (ComposeScreenLambda case 0's Spacer.tabRow): the chips its content draws, side by side. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun tabRow(selected: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any?, divider: Any?, tabs: Any?) {
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            @Suppress("UNCHECKED_CAST")
            (tabs as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0)
        }
    }

    /** The first two tabs' labels (ShapeFactory.firstOptionLabel and secondOptionLabel). */
    @JvmField val rulesTab: @Composable () -> Unit = { Text("Rules") }

    @JvmField val activityTab: @Composable () -> Unit = { Text("Activity") }
}

/**
 * BoxScope's align as the mail pane's bottom error line calls it (SwitchableComposeContent variant 2):
 * the content placed at [alignment] of the box it fills.
 */
object BoxScopeHolder {
    fun align(modifier: Modifier, alignment: Alignment): Modifier =
        modifier.fillMaxSize().wrapContentSize(alignment)
}
