package unnamed

/** An arrangement's fixed gap between items, in dp. */
interface SpacingProvider {
    fun getSpacing(): Float
}
