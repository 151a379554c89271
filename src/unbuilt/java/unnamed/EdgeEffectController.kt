/*
 * Drives Android EdgeEffect overscroll stretches for a surface: drags go to the pull methods,
 * flings go to consumeFling, and any visible change is signalled by writing to stateHolder. Sizes,
 * positions, offsets and velocities are packed into a Long, with the X or width float in the high
 * 32 bits and the Y or height float in the low 32 bits. setSize must run with a non-empty size
 * before pulls, since the pull methods divide by it and consumeFling skips all effect handling
 * while it is empty. Behaviour splits on API 31, where stretch distance can be read and partially
 * consumed.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat

class EdgeEffectController(
    context: Context,
    val owner: Density,
    color: Long,
    padding: PaddingValues
) {
    /**
     * Cleared by consumeFling once performFling returns.
     */
    var isFlinging = false
    val edgeEffects: EdgeEffects
    val flinger: Flinger
    val stateHolder: MutableState<Unit>
    val enabled: Boolean
    var position: Long
    var size: Long
    var activePointer: Long

    init {
        // Both packed halves are NaN: no position recorded yet
        this.position = 9205357640488583168L
        this.edgeEffects = EdgeEffects(context, ColorFactory.toArgb(color))
        this.stateHolder = MutableState(Unit, CryptoKind.NEVER_EQUAL)
        this.enabled = true
        // A zero size stays until setSize, and consumeFling treats it as empty.
        this.size = 0L
        this.activePointer = -1L
        val callback = ControllerFunction(this, 0)
        PointerInputDefaults.instance
        val inputElement = PointerInputElement(null, null, null, callback)
        // From API 31 the flinger gets no padding; FlingerLegacy takes it on older versions.
        this.flinger = if (Build.VERSION.SDK_INT >= 31) {
            FlingerApi31(inputElement, this, edgeEffects)
        } else {
            FlingerLegacy(inputElement, this, edgeEffects, padding)
        }
    }

    /**
     * Releases each existing primary effect. notifyChanged runs only when at least one of them is
     * not finished after its release.
     */
    fun releaseEdgeEffects() {
        val edges = this.edgeEffects
        var changed: Boolean
        val right = edges.rightEffect
        if (right != null) {
            right.onRelease()
            changed = !right.isFinished
        } else {
            changed = false
        }
        val bottom = edges.bottomEffect
        if (bottom != null) {
            bottom.onRelease()
            changed = !bottom.isFinished || changed
        }
        val left = edges.leftEffect
        if (left != null) {
            left.onRelease()
            changed = !left.isFinished || changed
        }
        val top = edges.topEffect
        if (top != null) {
            top.onRelease()
            changed = !top.isFinished || changed
        }
        if (changed) {
            notifyChanged()
        }
    }

    /**
     * Works in three steps. First, stretched effects facing against the velocity take back part of
     * it. Then performFling gets the rest and returns what it used. Finally, what the fling could
     * not use is absorbed by the edge it ran into. Example: X velocity -1000 with leftEffect
     * active and consumeVelocity giving -300 leaves -700; if the fling uses -500, the -200 left
     * over makes topEffect absorb 200.
     */
    suspend fun consumeFling(
        velocity: Long,
        performFling: suspend (OffsetValue) -> OffsetValue
    ) {
        val edges = this.edgeEffects
        if (SizeValue.isEmpty(this.size)) {
            performFling(OffsetValue(velocity))
            return
        }
        // The X half is scaled by width and the Y half by height. An axis with no active effect
        // against its direction contributes 0.
        val consumed = OffsetPacking.pack(
            if (EdgeEffects.isActive(edges.leftEffect) && OffsetValue.getX(velocity) < 0.0f) {
                EdgeEffectMath.consumeVelocity(edges.obtainLeft(), OffsetValue.getX(velocity), intBitsToFloat((this.size shr 32).toInt()), owner)
            } else if (EdgeEffects.isActive(edges.topEffect) && OffsetValue.getX(velocity) > 0.0f) {
                -EdgeEffectMath.consumeVelocity(edges.obtainTop(), -OffsetValue.getX(velocity), intBitsToFloat((this.size shr 32).toInt()), owner)
            } else {
                0.0f
            },
            if (EdgeEffects.isActive(edges.rightEffect) && OffsetValue.getY(velocity) < 0.0f) {
                EdgeEffectMath.consumeVelocity(edges.obtainRight(), OffsetValue.getY(velocity), intBitsToFloat((this.size and 0xFFFFFFFFL).toInt()), owner)
            } else if (EdgeEffects.isActive(edges.bottomEffect) && OffsetValue.getY(velocity) > 0.0f) {
                -EdgeEffectMath.consumeVelocity(edges.obtainBottom(), -OffsetValue.getY(velocity), intBitsToFloat((this.size and 0xFFFFFFFFL).toInt()), owner)
            } else {
                0.0f
            }
        )
        if (consumed != 0L) {
            notifyChanged()
        }
        val remaining = OffsetValue.minus(velocity, consumed)
        val leftOver = OffsetValue.minus(remaining, performFling(OffsetValue(remaining)).packedValue)
        this.isFlinging = false
        // Below API 31 only a finished effect absorbs, so a running one is left alone; from API 31
        // the absorb always happens.
        if (OffsetValue.getX(leftOver) > 0.0f) {
            val effect = edges.obtainLeft()
            val amount = FloatIcons.roundToInt(OffsetValue.getX(leftOver))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (OffsetValue.getX(leftOver) < 0.0f) {
            val effect = edges.obtainTop()
            val amount = -FloatIcons.roundToInt(OffsetValue.getX(leftOver))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        if (OffsetValue.getY(leftOver) > 0.0f) {
            val effect = edges.obtainRight()
            val amount = FloatIcons.roundToInt(OffsetValue.getY(leftOver))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (OffsetValue.getY(leftOver) < 0.0f) {
            val effect = edges.obtainBottom()
            val amount = -FloatIcons.roundToInt(OffsetValue.getY(leftOver))
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        // Ends with every primary effect released, whether or not it absorbed anything.
        releaseEdgeEffects()
    }

    /**
     * Returns the position as fractions of size. An unset position falls back to the centre; it is
     * recognised by masking off both sign bits and comparing with the sentinel from init. Example:
     * size 200x100 and position (50, 25) give (0.25, 0.25).
     */
    fun normalizedPosition(): Long {
        var current = this.position
        if ((0x7fffffff7fffffffL and current) == 9205357640488583168L) {
            current = SizeMath.center(this.size)
        }
        val dx = intBitsToFloat((current shr 32).toInt()) / intBitsToFloat((this.size shr 32).toInt())
        val dy = intBitsToFloat((current and 0xFFFFFFFFL).toInt()) / intBitsToFloat((this.size and 0xFFFFFFFFL).toInt())
        val px = floatToRawIntBits(dx).toLong()
        return (floatToRawIntBits(dy).toLong() and 0xFFFFFFFFL) or (px shl 32)
    }

    /**
     * enabled is set only in init, to true, so every call writes Unit to stateHolder.
     */
    fun notifyChanged() {
        if (this.enabled) {
            this.stateHolder.setValue(Unit)
        }
    }

    /**
     * True if any present primary effect has a non-zero stretch distance. Below API 31 distance is
     * read as 0, so the result is then always false.
     */
    fun hasActiveEdgeEffect(): Boolean {
        val edges = this.edgeEffects
        val right = edges.rightEffect
        if (right == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(right) else 0.0f) == 0.0f) {
            val bottom = edges.bottomEffect
            if (bottom == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(bottom) else 0.0f) == 0.0f) {
                val left = edges.leftEffect
                if (left == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(left) else 0.0f) == 0.0f) {
                    val top = edges.topEffect
                    if (top == null || (if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(top) else 0.0f) == 0.0f) {
                        return false
                    }
                }
            }
        }
        return true
    }

    // While the effect stays stretched the whole delta counts as consumed
    fun pullBottom(dragPx: Long): Float {
        // Takes the Y drag as a fraction of height, negated, and places the pull at 1 minus the
        // normalised X. From API 31 onPullDistance returns the amount it actually used; before
        // that, the full request counts as used. Example: height 100 and a Y drag of -10 ask for
        // 0.1; if all of it is used, -10 px is returned.
        val normalizedDelta = intBitsToFloat((this.normalizedPosition() shr 32).toInt())
        val dragBits = (dragPx and 0xFFFFFFFFL).toInt()
        val dy = intBitsToFloat(dragBits) / intBitsToFloat((this.size and 0xFFFFFFFFL).toInt())
        val effect = this.edgeEffects.obtainBottom()
        var consumed = -dy
        val displacement = 1.0f - normalizedDelta
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(effect, consumed, displacement)
        } else {
            effect.onPull(consumed, displacement)
        }
        val consumedPx = intBitsToFloat((0xFFFFFFFFL and this.size).toInt()) * -consumed
        // Before API 31 the distance reads 0, so this branch always returns the scaled amount.
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) == 0.0f) {
            return consumedPx
        }
        return intBitsToFloat(dragBits)
    }

    /**
     * Mirrors pullBottom on the X axis without negation: the X drag over width, with displacement
     * 1 minus normalised Y. Returns width times the used fraction, or the whole X drag while
     * leftEffect stays stretched.
     */
    fun pullLeft(dragPx: Long): Float {
        val normalizedDelta = intBitsToFloat((normalizedPosition() and 0xFFFFFFFFL).toInt())
        val dragBits = (dragPx shr 32).toInt()
        var dx = intBitsToFloat(dragBits) / intBitsToFloat((this.size shr 32).toInt())
        val effect = this.edgeEffects.obtainLeft()
        val displacement = 1.0f - normalizedDelta
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            dx = EdgeEffectApi31.onPullDistance(effect, dx, displacement)
        } else {
            effect.onPull(dx, displacement)
        }
        val consumedPx = intBitsToFloat((this.size shr 32).toInt()) * dx
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) == 0.0f) {
            return consumedPx
        }
        return intBitsToFloat(dragBits)
    }

    /**
     * Negates the X drag fraction the way pullBottom does for Y, but passes normalised Y itself as
     * the displacement rather than 1 minus it.
     */
    fun pullTop(dragPx: Long): Float {
        val normalizedDelta = intBitsToFloat((normalizedPosition() and 0xFFFFFFFFL).toInt())
        val dragBits = (dragPx shr 32).toInt()
        val dx = intBitsToFloat(dragBits) / intBitsToFloat((this.size shr 32).toInt())
        val effect = this.edgeEffects.obtainTop()
        var consumed = -dx
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            consumed = EdgeEffectApi31.onPullDistance(effect, consumed, normalizedDelta)
        } else {
            effect.onPull(consumed, normalizedDelta)
        }
        val consumedPx = intBitsToFloat((this.size shr 32).toInt()) * -consumed
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) == 0.0f) {
            return consumedPx
        }
        return intBitsToFloat(dragBits)
    }

    /**
     * Divides the Y drag by height without negation and uses normalised X as the displacement.
     * Returns height times the used fraction, or the whole Y drag while rightEffect stays
     * stretched.
     */
    fun pullRight(dragPx: Long): Float {
        val normalizedDelta = intBitsToFloat((normalizedPosition() shr 32).toInt())
        val dragBits = (dragPx and 0xFFFFFFFFL).toInt()
        var dy = intBitsToFloat(dragBits) / intBitsToFloat((this.size and 0xFFFFFFFFL).toInt())
        val effect = this.edgeEffects.obtainRight()
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 31) {
            dy = EdgeEffectApi31.onPullDistance(effect, dy, normalizedDelta)
        } else {
            effect.onPull(dy, normalizedDelta)
        }
        val consumedPx = intBitsToFloat((this.size and 0xFFFFFFFFL).toInt()) * dy
        if ((if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) == 0.0f) {
            return consumedPx
        }
        return intBitsToFloat(dragBits)
    }

    /**
     * Width and height are rounded to ints and packed the same way into edges.size. The right and
     * bottom effects and their secondary ones get (width, height); left and top get (height,
     * width).
     */
    fun setSize(newSize: Long) {
        val wasEmpty = SizeValue.areEqual(this.size, 0L)
        val unchanged = SizeValue.areEqual(newSize, this.size)
        this.size = newSize
        if (!unchanged) {
            val width = FloatIcons.roundToInt(intBitsToFloat((newSize shr 32).toInt()))
            val intSize = (FloatIcons.roundToInt(intBitsToFloat((newSize and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
            val edges = this.edgeEffects
            edges.size = intSize
            edges.rightEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edges.bottomEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edges.leftEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            edges.topEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            edges.secondaryRightEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edges.secondaryBottomEffect?.setSize((intSize shr 32).toInt(), (intSize and 0xFFFFFFFFL).toInt())
            edges.secondaryLeftEffect?.setSize((intSize and 0xFFFFFFFFL).toInt(), (intSize shr 32).toInt())
            edges.secondaryTopEffect?.setSize((0xFFFFFFFFL and intSize).toInt(), (intSize shr 32).toInt())
        }
        // Effects are released only when a previous non-zero size changes: going from 0 to 200x100
        // keeps them, while 200x100 to 300x100 releases them.
        if (!wasEmpty && !unchanged) {
            releaseEdgeEffects()
        }
    }
}
