@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as FloatingActionPill
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun runServiceTask(kind: Byte, sheet: FloatingActionPill) {
  // Kinds outside 0 to 6 fall back to partialExpand, the same as 0.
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

/** A coroutine body that runs [runServiceTask]'s step [kind] on [sheet] (a material3 bottom sheet's state). */
class ServiceTaskRunner(
    @JvmField val sheet: FloatingActionPill,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runServiceTask(kind, sheet)
    }
}
