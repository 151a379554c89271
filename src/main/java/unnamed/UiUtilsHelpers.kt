package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

/*
 * Small helpers UiUtils reaches under its own names: Preconditions (CheckHelpers), the failure
 * helpers, Compose's float and colour lerp, and the packed text range's halves.
 */

/** Preconditions under the name UiUtils gives it: the kind picks the alignment (11: start). */
class CheckHelpers(kind: Byte) : IndexResolver {
    private val preconditions = Preconditions(kind)

    override fun resolve(i: Int, layoutDirection: LayoutDirection): Int = preconditions.resolve(i, layoutDirection)

    companion object {
        @JvmStatic
        fun throwIllegalArgumentMessage(message: String) = Preconditions.throwIllegalArgumentMessage(message)
    }
}

object ErrorHelpers {
    /** An exhaustive when that matched no branch. */
    @JvmStatic
    fun unreachable() = Unreachable.fail()

    /** A length out of its range (SOCKS5 host): an IOException, as Failures.outOfRange; never returns normally. */
    @JvmStatic
    fun rangeError(message: String) = Failures.outOfRange(message)
}

object ErrorReports {
    /** A failed precondition of the text layout: its message as an IllegalArgumentException. */
    @JvmStatic
    fun report(message: String) {
        throw IllegalArgumentException(message)
    }
}

object MessageBuilders {
    /** "$prefix$first$middle$second$suffix" left open for more. */
    @JvmStatic
    fun startMessage(prefix: String, first: Int, middle: String, suffix: String, second: Int): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

    /** "$prefix$value$suffix" left open for more. */
    @JvmStatic
    fun builderOf(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
}

object MathHelpers {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}

object PackedLerp {
    /** Compose's colour lerp over packed colours. */
    @JvmStatic
    fun lerpPacked(start: Long, stop: Long, fraction: Float): Long =
        androidx.compose.ui.graphics.lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

object TextRangePacking {
    @JvmStatic
    fun unpackStart(range: Long): Int = SelectionEquality.getStart(range)

    @JvmStatic
    fun unpackEnd(range: Long): Int = SelectionEquality.getEnd(range)
}

object TextBoundsCompat {
    /** Paint.getTextBounds over a CharSequence (API 29). */
    @JvmStatic
    fun getTextBounds(paint: android.graphics.Paint, text: CharSequence, start: Int, end: Int, bounds: android.graphics.Rect) =
        paint.getTextBounds(text, start, end, bounds)
}

object ListHelpers {
    /** The elements as a read-only set in their first-seen order (Kotlin's toSet). */
    @JvmStatic
    fun toSet(from: Iterable<Any?>): Set<Any?> = from.toSet()

    /** Adds every element of [from] to [to], in order. */
    @JvmStatic
    fun addAllTo(from: Iterable<Any?>, to: MutableCollection<Any?>) {
        to.addAll(from)
    }

    @JvmStatic
    fun last(list: List<*>): Any? = CollectionUtils.last(list)

    /** Adds a comma-separated entry with its surrounding blanks trimmed off. */
    @JvmStatic
    fun addEntry(entries: MutableList<Any?>, entry: String) {
        entries.add(entry.trim())
    }
}

object MiscHelpers {
    /** Closes the current subpath and draws a new one from (x1, y1) to (x2, y2). */
    @JvmStatic
    fun lineSegment(path: VectorPathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
        path.close()
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
    }

    /** The failure a broken layout invariant raises, with its message. */
    @JvmStatic
    fun requireText(message: String): IllegalStateException = IllegalStateException(message)
}

object TextRanges {
    /** A text range packed as (start << 32 | end). */
    @JvmStatic
    fun rangeOf(start: Int, end: Int): Long = FilledIconCache.pack(start, end)

    @JvmStatic
    fun of(start: Int, end: Int): Long = FilledIconCache.pack(start, end)
}


/** Compose's node Updater steps under the name UiUtils's inlined layouts use. */
object NodeUpdates {
    /** The reconcile step run after the composite key hash is set, as the terminal options sheet's row runs it. */
    @JvmStatic
    fun sync(composer: androidx.compose.runtime.Composer) = NodeUpdater.applyKeyHash(composer)

    @JvmStatic
    fun set(composer: androidx.compose.runtime.Composer, setter: (Any?, Any?) -> Any?, value: Any?) =
        NodeUpdater.set(composer, setter, value)

    /** The reconcile step run after the composite key hash is set. */
    @JvmStatic
    fun updateCompositeHash(composer: androidx.compose.runtime.Composer) = NodeUpdater.applyKeyHash(composer)

    /**
     * The composite key hash step of the inlined layouts (ExtraKeys' row editor): while inserting, or
     * when the remembered hash differs, the hash is remembered and set on the current node.
     */
    @JvmStatic
    fun setCompositeKeyHash(
        hash: Int,
        composer: androidx.compose.runtime.Composer,
        setter: NodeSetter,
        sameComposer: androidx.compose.runtime.Composer,
    ) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            CompositionHelpers.setCompositeKeyHash(hash, composer, setter, sameComposer)
        }
    }

    /** [setCompositeKeyHash] under the name the keys screen's layouts call. */
    @JvmStatic
    fun x(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, sameComposer: androidx.compose.runtime.Composer) =
        setCompositeKeyHash(hash, composer, setter, sameComposer)
}

object JoinHelpers {
    /** The items, each through [transform], joined by [separator] (", " when null). */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence?, transform: (Any?) -> Any?, defaults: Int): String =
        items.joinToString(separator ?: ", ") { transform(it).toString() }
}

/** The text layout's precondition failures. */
object Check {
    @JvmStatic
    fun check(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkState(message: String) {
        throw IllegalStateException(message)
    }
}
