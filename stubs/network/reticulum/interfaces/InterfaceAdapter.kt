// Stand-in for the Reticulum library's interface handle (see network/reticulum/Reticulum.kt).
package network.reticulum.interfaces

/** The handle the transport keeps for a registered interface. */
class InterfaceAdapter(val iface: Interface)

fun Interface.toRef(): InterfaceAdapter = InterfaceAdapter(this)
