package org.talrelix.terminal

import android.graphics.Paint
import android.graphics.Typeface
import java.util.WeakHashMap

/**
 * The terminal font's cell width, measured once for each font the terminal screen loads (its
 * [profile] call): the advance of "M" at a 100 px text size, as a share of that size.
 */
object FontWidthProfiler {
    private val widths = WeakHashMap<Typeface, Float>()

    @JvmStatic
    fun profile(typeface: Typeface) {
        synchronized(widths) {
            widths.getOrPut(typeface) {
                val paint = Paint().apply {
                    this.typeface = typeface
                    textSize = 100f
                }
                paint.measureText("M") / 100f
            }
        }
    }
}
