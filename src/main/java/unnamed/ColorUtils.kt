package unnamed

/** Colour alpha under the name the toolbar's cells call: a packed Compose colour with its alpha replaced (ColorValues). */
object ColorUtils {
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = ColorValues.withAlpha(color, alpha)

    /** The same, under the name the terminal pane's content calls. */
    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float): Long = ColorValues.withAlpha(color, alpha)
}
