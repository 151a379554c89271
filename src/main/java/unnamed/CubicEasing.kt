package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/**
 * animation-core's CubicBezierEasing (a final class) under the name the motion tokens use: the curve
 * through (a, b) and (c, d), handed on to the library's.
 */
class CubicEasing(a: Float, b: Float, c: Float, d: Float) : Easing, FloatMapper {
    private val curve = CubicBezierEasing(a, b, c, d)

    override fun transform(fraction: Float): Float = curve.transform(fraction)
}
