package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** foundation-layout's FlowRow (inline, so Java reaches it here) under the name the keys screen calls it by. */
object FilterOptionsPanel {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun d(
        modifier: Modifier? = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        itemVerticalAlignment: Alignment.Vertical? = Alignment.Top,
        maxItemsInEachRow: Int = Int.MAX_VALUE,
        maxLines: Int = Int.MAX_VALUE,
        content: @Composable FlowRowScope.() -> Unit,
    ) {
        FlowRow(modifier ?: Modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment ?: Alignment.Top,
            maxItemsInEachRow, maxLines, content)
    }

    /** The same with a Java caller's composable lambda as the content (a saved password row's badges). */
    @JvmStatic
    @Composable
    fun d(
        modifier: Modifier? = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        itemVerticalAlignment: Alignment.Vertical? = Alignment.Top,
        maxItemsInEachRow: Int = Int.MAX_VALUE,
        maxLines: Int = Int.MAX_VALUE,
        content: ComposableLambda,
    ) {
        d(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines) {
            content.invoke(this, currentComposer, 0)
        }
    }
}
