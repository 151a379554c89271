// Stand-in for the Reticulum network stack library (rns_core), which no registry serves.
// Only the members the app calls, speaking this tree's own small wire form (see transport/Transport.kt).
package network.reticulum

import network.reticulum.interfaces.Interface
import network.reticulum.transport.Transport

/** The running stack: its interfaces; [stop] detaches them and forgets paths, links and destinations. */
class Reticulum private constructor() {
    val interfaces: MutableList<Interface> = java.util.concurrent.CopyOnWriteArrayList()

    fun addInterface(iface: Interface) {
        interfaces.add(iface)
    }

    companion object {
        @Volatile private var current: Reticulum? = null

        @JvmStatic @Synchronized
        fun start(): Reticulum = current ?: Reticulum().also { current = it }

        @JvmStatic
        fun getInstance(): Reticulum = current ?: throw IllegalStateException("Reticulum not started")

        @JvmStatic @Synchronized
        fun stop() {
            current?.interfaces?.forEach { it.detach() }
            current = null
            Transport.reset()
        }
    }
}
