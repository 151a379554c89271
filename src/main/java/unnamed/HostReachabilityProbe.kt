package unnamed

import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HostReachabilityProbe(
    private val host: String,
    private val config: ProbeConfig,
    private val `listener`: SuspendLauncher,
) : suspend (CoroutineScope) -> ProbeResult {
    /** As SuspendLauncher builds it: the block that withContext runs (completion is not kept). */
    constructor(host: String, config: ProbeConfig, listener: SuspendLauncher, completion: Continuation<*>?) :
        this(host, config, listener)

    override suspend fun invoke(scope: CoroutineScope): ProbeResult = invoke()

    /**
     * Never throws for probe errors. A failed host lookup or step is returned as
     * connectionFailure, with the count of steps completed before it.
     */
    suspend operator fun invoke(): ProbeResult {
        val started = System.currentTimeMillis()
        var sent = 0

        return try {
            val address = InetAddress.getByName(host)
            // ICMP sequence numbers count only ICMP steps, starting at 1
            var sequence = 1

            // For TCP and UDP steps, step.size is used as the destination port.
            for ((index, step) in config.steps.withIndex()) {
                when (step.protocol) {
                    ProbeProtocol.TCP -> {
                        val socket = Socket()
                        // A refused or timed-out connect is ignored, so the step still counts as
                        // sent.
                        try {
                            socket.connect(
                                InetSocketAddress(address, step.size),
                                TCP_TIMEOUT_MILLIS
                            )
                        } catch (_: IOException) {
                        } finally {
                            try {
                                socket.close()
                            } catch (_: IOException) {
                            }
                        }
                    }

                    ProbeProtocol.UDP -> {
                        val socket = DatagramSocket()
                        try {
                            // Sends one zero byte. No reply is awaited.
                            socket.send(
                                DatagramPacket(
                                    byteArrayOf(0),
                                    1,
                                    address,
                                    step.size
                                )
                            )
                        } finally {
                            socket.close()
                        }
                    }

                    ProbeProtocol.ICMP -> {
                        val payloadLength = step.payloadLength(address is Inet6Address)
                        ComposeKeys.sendIcmpEcho(address, sequence, payloadLength)
                        sequence++
                    }
                }

                // Counts completed steps. A step that throws is not counted.
                sent++
                if (index < config.steps.lastIndex && config.delayMillis > 0) {
                    delay(config.delayMillis.toLong())
                }
            }

            // A fixed wait after the last step, included in durationMillis.
            delay(POST_PROBE_WAIT_MILLIS)
            ProbeResult(
                packetsSent = sent,
                durationMillis = System.currentTimeMillis() - started,
                connectionFailure = null,
            )
        } catch (exception: Throwable) {
            ProbeResult(
                packetsSent = sent,
                durationMillis = System.currentTimeMillis() - started,
                connectionFailure = exception,
            )
        }
    }

    private companion object {
        const val POST_PROBE_WAIT_MILLIS = 200L
        /**
         * Connect timeout in milliseconds for each TCP step.
         */
        const val TCP_TIMEOUT_MILLIS = 250
    }
}
