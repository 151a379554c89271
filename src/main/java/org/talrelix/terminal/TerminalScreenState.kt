package org.talrelix.terminal

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * What the terminal view shows of [emulator]: its screen scrolled back by [scrollbackPosition]
 * rows, each row with the slices of the inline images placed on it.
 */
class TerminalScreenState(private val emulator: TerminalEmulatorImpl) {

    /** Rows scrolled back into the scrollback, 0 for the live screen. */
    var scrollbackPosition by mutableIntStateOf(0)

    /** The screen's size in rows and columns. */
    val snapshot: TerminalDimensions
        get() = emulator.dimensions

    /** Row [row] of the view (0 is its top): the line shown there and its image slices. */
    fun getVisibleLine(row: Int): VisibleLine = synchronized(emulator) {
        val terminal = emulator.terminal
        val position = scrollbackPosition.coerceIn(0, terminal.scrollbackSize)
        val absolute = terminal.getAbsoluteRow(row - position)
        val images = ArrayList<ImageSlice>()
        for (placement in emulator.imageStore.placements) {
            if (placement.alternate != terminal.isAltScreenActive) continue
            val rowInPlacement = (absolute - placement.top).toInt()
            if (rowInPlacement < placement.clipTop || rowInPlacement >= placement.clipBottom) continue
            if (placement.clipLeft >= placement.clipRight) continue
            images.add(
                ImageSlice(
                    asset = placement.asset,
                    left = placement.left + placement.clipLeft,
                    right = placement.left + placement.clipRight,
                    sourceRow = placement.sourceRow + rowInPlacement,
                    rows = placement.height,
                    sourceCol = placement.sourceCol + placement.clipLeft,
                    columns = placement.width,
                    crop = placement.crop,
                    z = placement.z,
                    offsetX = placement.offsetX,
                    offsetY = placement.offsetY,
                    renderWidth = placement.renderWidth,
                    renderHeight = placement.renderHeight,
                    naturalSize = placement.naturalSize,
                ),
            )
        }
        images.sortBy { it.z }
        VisibleLine(terminal.getLine(row - position), images)
    }

    /** One row of the view: its text and colours, and the image slices drawn over it by z order. */
    data class VisibleLine(val line: TerminalNative.Line, val images: List<ImageSlice>)
}
