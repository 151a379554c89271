/*
 * Maps a numeric kind code onto one sheet state change, suspending until that change completes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as FloatingActionPill

internal suspend fun runServiceTask(kind: Byte, sheet: FloatingActionPill) {
  // Codes 1 and 3, 2 and 5, and 4 and 6 act alike; any other byte, negatives included, partially
  // expands.
  when (kind.toInt()) {
    0 -> sheet.partialExpand()
    1 -> sheet.hide()
    2 -> sheet.show()
    3 -> sheet.hide()
    4 -> sheet.expand()
    5 -> sheet.show()
    6 -> sheet.expand()
    else -> sheet.partialExpand()
  }
}
