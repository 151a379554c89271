package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

/**
 * The desktop screen's list of open sessions ([ResultsScreens.showResultsList]'s surface content, and
 * its restart). The six-argument form is the content: one tab per session with its label and a
 * Close button, the selected one marked; a tap hands the tab's index to onSelect and onOpen, Close
 * hands the session's id to onClose. The seven-argument form re-runs showResultsList with the
 * arguments it was given (onReorder is carried through; no gesture here reorders).
 */
class ResultsListContent private constructor(
    private val results: List<*>,
    private val selectedIndex: Int,
    private val onSelect: Callback1?,
    private val onOpen: Callback1?,
    private val onReorder: ((Any?, Any?) -> Any?)?,
    private val onClose: Callback1?,
    private val changed: Int,
    private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(
        results: List<*>, selectedIndex: Int, onOpen: Callback1?, onSelect: Callback1?, onClose: Callback1?,
        onReorder: ((Any?, Any?) -> Any?)?,
    ) : this(results, selectedIndex, onSelect, onOpen, onReorder, onClose, 0, false)

    constructor(
        results: List<*>, selectedIndex: Int, onSelect: Callback1?, onOpen: Callback1?, onReorder: ((Any?, Any?) -> Any?)?,
        onClose: Callback1?, changed: Int,
    ) : this(results, selectedIndex, onSelect, onOpen, onReorder, onClose, changed, true)

    private val content: @Composable () -> Unit = { tabs() }

    override fun invoke(composer: Composer, changed: Int) {
        if (restart) {
            ResultsScreens.showResultsList(results, selectedIndex, onSelect, onOpen, onReorder, onClose, composer,
                ComposerEmptySlot.updateChangedFlags(this.changed or 1))
        } else {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    @Composable
    private fun tabs() {
        if (results.isEmpty()) return
        PrimaryScrollableTabRow(selectedTabIndex = selectedIndex.coerceIn(0, results.size - 1)) {
            results.forEachIndexed { index, item ->
                val session = item as ProtocolType2
                Tab(
                    selected = index == selectedIndex,
                    onClick = {
                        onSelect?.invoke(index)
                        onOpen?.invoke(index)
                    },
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(session.label)
                            TextButton(onClick = { onClose?.invoke(session.id) }) {
                                Text(stringResource(R.string.action_close))
                            }
                        }
                    },
                )
            }
        }
    }
}
