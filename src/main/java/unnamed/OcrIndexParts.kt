package unnamed

/** Kind 15: the OCR index's key, a node's box. */
class KeyFunction(@JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? = (node as OcrNode).bbox
}

/** One node found near a point, with the distance from the point to the node's centre. */
class IndexHit(@JvmField val node: Any?, @JvmField val centerDistance: Double)

/** The OCR index's answer to a point: the nodes containing it and the nearest ones. */
class NearbyResult(@JvmField val x: Int, @JvmField val y: Int, @JvmField val containing: List<*>, @JvmField val nearest: List<*>)

/** The nodes of an OCR pass, looked up by the boxes [key] gives. */
class AnimationStateSource(@JvmField val items: List<*>, @JvmField val key: (Any?) -> Any?) {
    /** Up to [count] nodes that [accept] takes, whose centres lie within [maxDistance] of (x, y), nearest first. */
    fun findNear(x: Double, y: Double, count: Int, maxDistance: Double, accept: (Any?) -> Any?): List<IndexHit> =
        items.filter { accept(it) == true }
            .map { IndexHit(it, (key(it) as OcrBbox).distanceTo(x, y)) }
            .filter { it.centerDistance <= maxDistance }
            .sortedBy { it.centerDistance }
            .take(count.coerceAtLeast(0))
}

/** Orders OCR nodes by how far their centres lie from (x, y). */
class OriginComparator(@JvmField val x: Double, @JvmField val y: Double) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (a as OcrNode).bbox.distanceTo(x, y).compareTo((b as OcrNode).bbox.distanceTo(x, y))
}

/** After [order], the node whose box edge lies nearer (x, y) first. */
class ProximityFilter(@JvmField val order: Comparator<Any?>, @JvmField val x: Double, @JvmField val y: Double) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = order.compare(a, b).takeIf { it != 0 }
        ?: (a as OcrNode).bbox.distanceToPoint(x, y).compareTo((b as OcrNode).bbox.distanceToPoint(x, y))
}

/** Match quality of a node's text against the normalized query: equal, then starting with it, then the rest. */
class TextMatchComparator(@JvmField val exact: Boolean, @JvmField val query: String) : Comparator<Any?> {
    private fun quality(node: Any?): Int {
        val text = AppUtils2.normalizeSearchText((node as OcrNode).text)
        return when {
            text == query -> 0
            !exact && text.startsWith(query) -> 1
            else -> 2
        }
    }

    override fun compare(a: Any?, b: Any?): Int = quality(a).compareTo(quality(b))
}
