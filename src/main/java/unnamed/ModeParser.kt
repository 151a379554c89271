package unnamed

/** Reads a permission mode from the text a listing gives for it. */
object ModeParser {
    /**
     * The mode bits of [text]: the last nine characters of an `ls -l` string ("-rw-r--r--" or
     * "rwxr-xr-x", s/t/S/T included) or an octal number ("644", "0755"); null for anything else.
     */
    @JvmStatic
    fun parse(text: String): Int? {
        val trimmed = text.trim()
        if (trimmed.isNotEmpty() && trimmed.all { it in '0'..'7' }) {
            return trimmed.toIntOrNull(8)?.and(0xFFF)
        }
        if (trimmed.length < 9) return null
        val bits = trimmed.substring(trimmed.length - 9)
        var mode = 0
        for ((i, c) in bits.withIndex()) {
            val shift = 8 - i
            val role = i % 3
            when {
                c == '-' -> {}
                role == 0 && c == 'r' || role == 1 && c == 'w' -> mode = mode or (1 shl shift)
                role == 2 && (c == 'x') -> mode = mode or (1 shl shift)
                role == 2 && (c == 's' || c == 't') -> mode = mode or (1 shl shift) or special(i)
                role == 2 && (c == 'S' || c == 'T') -> mode = mode or special(i)
                else -> return null
            }
        }
        return mode
    }

    /** The setuid, setgid or sticky bit of the triple whose execute place is [index]. */
    private fun special(index: Int): Int = when (index) {
        2 -> 0x800
        5 -> 0x400
        else -> 0x200
    }
}
