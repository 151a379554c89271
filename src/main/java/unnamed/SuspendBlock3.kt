package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import sh.haven.core.local.proot.Distro

/**
 * Suspend blocks run by kind. Only the kinds whose callers are in the build are here.
 * Kind 9 (ToolInvocationCoroutine, on the IO dispatcher): test_port_knock, the knock sequence
 * [first] gives (host, portKnockSequence, portKnockDelayMs) sent to its host through the
 * connections provider [second]'s probe launcher.
 * Kind 15 (ProotActionLambda kind 2, launched on the desktop view model [first]'s scope): the distro [second]'s rootfs
 * fetched: the distro is made the active one and its rootfs installed (ProotManager.installRootfs, which takes the
 * active distro's source for this device's arch again, so the arch and source the action checked are not kept), and
 * the setup card's draft read: its port saved as the custom desktop's in that rootfs, its VNC password as the one the
 * desktops' Xvnc asks for; a failure is said on the view model's messages.
 * A block of three arguments (apply's fourth is its continuation) is a subclass's: TapHandler, the
 * session canvas's tap.
 */
open class SuspendBlock3(private val first: Any?, private val second: Any?, private val kind: Byte) : FourArgFunction,
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNUSED_PARAMETER")
    constructor(first: Any?, second: Any?, arch: Any?, source: Any?, completion: Continuation<*>?, kind: Byte) :
        this(first, second, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 15.toByte()) { "SuspendBlock3 kind $kind is not in the build" }
        val viewModel = first as DesktopViewModel
        val distro = second as Distro
        val proot = viewModel.localSessionManager.prootManager
        proot.activeDistroId = distro.id
        // The desktop setup card's form (the setup draft) as it stands: its port and VNC password are kept for the desktop.
        val draft = viewModel.setupDraftFlow.value
        try {
            proot.installRootfs()
            if (draft != null) {
                draft.portText.toIntOrNull()?.let { viewModel.desktopManager.setPortPreference(distro.id, DesktopEntry.CUSTOM_X11.getId(), it) }
                proot.storedVncPassword = draft.password?.ifEmpty { null }
            }
        } catch (e: Exception) {
            viewModel._messages.emit("Couldn't install ${distro.label}: ${e.message ?: e.javaClass.simpleName}")
        }
        return Unit
    }

    suspend fun invoke(): Any? {
        check(kind == 9.toByte()) { "SuspendBlock3 kind $kind is not in the build" }
        val arguments = first as JSONObject
        val handler = second as ProfileRepository3
        val host = arguments.optString("host")
        if (host.isBlank()) throw JsonRpcException(-32602, "host is required")
        val steps = knockSteps(arguments.optString("portKnockSequence"))
        val config = ProbeConfig(steps, arguments.optInt("portKnockDelayMs", 100))
        val result = HostReachabilityProbe(host, config, handler.suspendLauncher)()
        return JSONObject()
            .put("host", host)
            .put("packetsSent", result.packetsSent)
            .put("durationMs", result.durationMillis)
            .put("error", result.connectionFailure?.let { it.message ?: it.javaClass.simpleName })
    }

    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        error("SuspendBlock3 kind $kind takes no arguments")

    companion object {
        private val ICMP = Regex("(\\d+)(?:x(\\d+))?:icmp(\\+h|\\+ip)?", RegexOption.IGNORE_CASE)
        private val PORT = Regex("(\\d+)(?:/(tcp|udp))?", RegexOption.IGNORE_CASE)

        /**
         * The steps of a knock sequence: whitespace- or comma-separated `port[/tcp|/udp]` (TCP
         * when no protocol is given) or `size[xN]:icmp[+h|+ip]` (N echo requests of that size).
         */
        @JvmStatic
        fun knockSteps(sequence: String): List<ProbeStep> {
            val steps = ArrayList<ProbeStep>()
            for (token in sequence.split(Regex("[\\s,]+")).filter { it.isNotEmpty() }) {
                val icmp = ICMP.matchEntire(token)
                val port = PORT.matchEntire(token)
                if (icmp != null) {
                    val mode = when (icmp.groupValues[3].lowercase()) {
                        "+h" -> SizeMode.WITH_ICMP_HEADER
                        "+ip" -> SizeMode.WITH_IP_HEADER
                        else -> SizeMode.PAYLOAD_ONLY
                    }
                    val count = icmp.groupValues[2].ifEmpty { "1" }.toInt()
                    repeat(count) { steps.add(ProbeStep(icmp.groupValues[1].toInt(), IpProtocol.ICMP, mode)) }
                } else if (port != null) {
                    val protocol = if (port.groupValues[2].equals("udp", true)) IpProtocol.UDP else IpProtocol.TCP
                    steps.add(ProbeStep(port.groupValues[1].toInt(), protocol, SizeMode.PAYLOAD_ONLY))
                } else {
                    throw JsonRpcException(-32602, "bad knock step \"$token\"")
                }
            }
            if (steps.isEmpty()) throw JsonRpcException(-32602, "portKnockSequence is empty")
            return steps
        }
    }
}
