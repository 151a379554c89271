/*
 * Holds a list of children and runs each one in list order, handing a shared companion lookup to
 * the parent handler.
 */
package unnamed

import java.util.ArrayList

class ChildRunner : ChildHandler(lookup) {
    @JvmField
    val children = ArrayList<Child>()

    suspend fun runChildren() {
        val iterator = children.iterator()
        while (iterator.hasNext()) {
            iterator.next().run()
        }
    }

    companion object {
        @JvmField
        val lookup = OrientationLookup()
    }
}
