package unnamed

/** A cursor over markdown link text, as UiUtils's link scanners walk it; past the end peek gives '\u0000'. */
class CharScanner(private val text: CharSequence) {
    @JvmField
    var index = 0

    fun hasMore(): Boolean = index < text.length

    fun peek(): Char = if (index < text.length) text[index] else '\u0000'

    fun advance() {
        index++
    }

    /** Takes the next character when it is [c]. */
    fun matches(c: Char): Boolean {
        if (index < text.length && text[index] == c) {
            index++
            return true
        }
        return false
    }
}
