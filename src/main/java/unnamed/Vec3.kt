package unnamed

/** Three floats, as a JSON list of three numbers gives them. */
data class Vec3(@JvmField val x: Float, @JvmField val y: Float, @JvmField val z: Float)
