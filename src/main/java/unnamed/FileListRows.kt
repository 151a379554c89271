package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The file list's fixed rows as LazyFileListContent places them: the parent row (ParentItemLambda)
 * and the empty folder's placeholder (ActionRunner2.emptyListContent).
 */
object FileListRows {
    /** "..": a tap goes up to the current path's parent. */
    @JvmStatic
    @Composable
    fun parentRow(viewModel: SftpViewModel) {
        ListItem(headlineContent = { Text("..") }, modifier = Modifier.clickable { viewModel.resetState() })
    }

    @JvmField
    val emptyListContent: @Composable LazyItemScope.() -> Unit = { Text("Empty folder", Modifier.padding(16.dp)) }
}
