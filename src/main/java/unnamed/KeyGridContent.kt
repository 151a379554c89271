package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The key grid's layout (ExtraKeys.KeyGrid through GridLambda kind 4). */
object KeyGridContent {
    /**
     * Each row of cells as a row of [columns] equal cells (a cell is a composable `(Composer, Int)`
     * function); a row shorter than the widest leaves its last cells empty.
     */
    @JvmStatic
    @Composable
    fun keyGridContent(cellRows: List<*>, columns: Int) {
        Column(Modifier.fillMaxWidth()) {
            for (row in cellRows) {
                val cells = row as List<*>
                Row(Modifier.fillMaxWidth()) {
                    for (i in 0 until columns) {
                        Box(Modifier.weight(1f)) {
                            @Suppress("UNCHECKED_CAST")
                            (cells.getOrNull(i) as ((Composer, Int) -> Any?)?)?.invoke(currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}
