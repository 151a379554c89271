package unnamed

import java.util.regex.Pattern

/**
 * Partial: the name rule the terminal screen's rename (LambdaDispatcher kind 20) passes session names
 * through; the first commit's whole class waits in src/unbuilt.
 */
class HelperHub {
    companion object {
        @JvmStatic
        fun sanitizeFileName(name: String): String {
            // Each disallowed character becomes one '-', so "a b.c" gives "a-b-c".
            val pattern = Pattern.compile("[^A-Za-z0-9_-]")
            return pattern.matcher(name).replaceAll("-")
        }
    }
}
