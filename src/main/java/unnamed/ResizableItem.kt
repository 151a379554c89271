package unnamed

import androidx.compose.ui.layout.MeasureResult

/** ui's MeasureResult (size, alignment lines, placement) under the name the measure callers use. */
interface ResizableItem : MeasureResult
