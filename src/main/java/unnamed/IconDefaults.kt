package unnamed

/** The icons' default fill type under the holder name some icons read it by. */
object AlphaDefaults {
    @JvmField val DEFAULT_ALPHA: Int = VectorPaths.DEFAULT_FILL_TYPE
    @JvmField val defaultAlpha: Int = VectorPaths.DEFAULT_FILL_TYPE
}
