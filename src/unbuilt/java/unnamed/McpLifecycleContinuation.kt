package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import sh.haven.app.HavenApp
import sh.haven.core.local.ProotManager
import sh.haven.core.ssh.SshConnectionService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

/**
 * Variants 0-4 apply a Boolean setting: 0 starts or stops MCP, 1 the relay, 2 the bridge, 3
 * discovery, 4 loopback auto-trust. Variants 1-4 act only while state.a is true, which variant 0
 * sets on start and clears on stop. Variant 5 collects guest service changes.
 */
class McpLifecycleContinuation(
    @JvmField val state: u76,
    @JvmField val app: HavenApp,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    // Setting value for variants 0-4; in the collector variant it marks that collection has started.
    @JvmField var enabled = false

    constructor(app: HavenApp, state: u76, completion: Continuation<Any?>?, variant: Byte) :
        this(state, app, completion, variant)

    private fun applyDiscovery(result: Any?): Any? {
        val enabled = this.enabled
        ResultKt.throwOnFailure(result)
        if (state.a) {
            val server = app.mcpServer.get() as McpServer
            synchronized(server.lock) {
                if (server.running) {
                    if (enabled) {
                        server.startDiscovery()
                    } else {
                        server.stopDiscovery()
                    }
                }
            }
        }
        return Unit
    }

    override fun create(input: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> {
                val continuation = McpLifecycleContinuation(app, state, completion, 0)
                // The Boolean input is the new setting, stored before invokeSuspend reads it.
                continuation.enabled = input as Boolean
                continuation
            }
            1, 2, 3, 4 -> {
                val continuation = McpLifecycleContinuation(state, app, completion, variant)
                continuation.enabled = input as Boolean
                continuation
            }
            else -> McpLifecycleContinuation(app, state, completion, 5)
        }
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        val done = Unit
        return when (variant.toInt()) {
            0, 1, 2, 3, 4 -> {
                // These bodies never suspend and always produce Unit, so returning done here
                // loses no result.
                val flag = input as Boolean
                (create(flag, completion as Continuation<Any?>) as McpLifecycleContinuation).invokeSuspend(done)
                done
            }
            else -> (create(input, completion as Continuation<Any?>) as McpLifecycleContinuation).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val enabled = this.enabled
                ResultKt.throwOnFailure(result)
                if (enabled) {
                    val server = app.mcpServer.get() as McpServer
                    server.start()
                    // Teardown runs only after this point has been reached. Disabling something
                    // never started does nothing.
                    state.a = true

                    val prootManager = app.prootManager
                    val rootfsDir = (prootManager.get() as ProotManager).getActiveRootfsDir()
                    if (rootfsDir.exists()) {
                        val url = (app.mcpServer.get() as McpServer).endpointUrl.value as String?
                        val content = url?.let {
                            "{\n  \"mcpServers\": {\n" +
                                "    \"haven\": {\n" +
                                "      \"type\": \"http\",\n" +
                                "      \"url\": \"$it\"\n" +
                                "    }\n" +
                                "  }\n" +
                                "}"
                        }
                        // A null endpoint URL means no config file is written.
                        if (content != null) {
                            try {
                                val proot = app.prootManager
                                val base = (proot.get() as ProotManager).getActiveRootfsDir()
                                val configFile = File(base, "root/.config/haven/mcp-servers.json")
                                // Parent directories are created so the write does not fail on a
                                // fresh rootfs.
                                configFile.parentFile?.mkdirs()
                                co2.g0(configFile, content)
                                Log.d("HavenApp", "advertised MCP endpoint to ${configFile.absolutePath}")
                            } catch (e: Exception) {
                                LogHelpers.logFailure("failed to advertise MCP endpoint to PRoot: ", e.message, "HavenApp")
                            }
                        }
                    }

                    val guestManager = app.guestServiceManager
                    val registry = guestManager.get() as GuestServiceManager
                    val autoStart = registry.listServices().filter { it.autoStart }
                    autoStart.forEach { def ->
                        try {
                            registry.start(def.id)
                        } catch (e: Exception) {
                            Log.w("GuestServiceManager", "autostart of ${def.name} failed", e)
                        }
                    }

                    val tunnelManager = app.mcpTunnelManager
                    val tunnel = tunnelManager.get() as McpTunnelManager
                    tunnel.start(server.token)

                    val mcpNearCarrier = app.mcpNearCarrier
                    val carrier = mcpNearCarrier.get() as McpNearCarrier
                    val token = server.token
                    val port = server.port
                    // The previous job is passed to g(null) and the session is cleared before the
                    // new job is assigned. Repeated enables therefore keep only the newest job.
                    carrier.job?.g(null)
                    carrier.session = null
                    carrier.job = a30.H(carrier.scope, null, null, McpNearCarrierTask(carrier, token, port, null, 0), 3)

                    app.startConnectionService()
                } else if (state.a) {
                    // The flag is cleared first, so variants 1-4 stop acting while teardown is in
                    // progress.
                    state.a = false

                    val tunnelManager = app.mcpTunnelManager
                    val tunnel = tunnelManager.get() as McpTunnelManager
                    synchronized(tunnel.lock) { tunnel.stop() }

                    val mcpNearCarrier = app.mcpNearCarrier
                    val carrier = mcpNearCarrier.get() as McpNearCarrier
                    carrier.job?.g(null)
                    carrier.job = null
                    carrier.session = null
                    carrier.link.state.k(null, IdleState())

                    val server = app.mcpServer.get() as McpServer
                    synchronized(server.lock) { server.stop() }

                    val guestManager = app.guestServiceManager
                    val registry = guestManager.get() as GuestServiceManager
                    // Keys are copied to a list, so stopping services does not iterate the live
                    // map.
                    for (key in registry.runningServices.keys.toList()) {
                        registry.stop(key)
                    }

                    // Failure to remove the config file is ignored, so the connection service
                    // check below still runs.
                    try {
                        val proot = app.prootManager
                        val base = (proot.get() as ProotManager).getActiveRootfsDir()
                        val configFile = File(base, "root/.config/haven/mcp-servers.json")
                        if (configFile.exists()) {
                            configFile.delete()
                            Log.d("HavenApp", "removed advertised MCP endpoint from PRoot")
                        }
                    } catch (e: Exception) {
                    }

                    val sessionManagerRegistry = app.sessionManagerRegistry
                    val registryState = sessionManagerRegistry.get() as SessionGroup
                    // The connection service is stopped only when no sessions remain active.
                    if (!registryState.hasActivity()) {
                        app.stopService(
                            Intent(app as Context, SshConnectionService::class.java),
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val enabled = this.enabled
                ResultKt.throwOnFailure(result)
                if (state.a) {
                    val server = app.mcpServer.get() as McpServer
                    synchronized(server.lock) {
                        if (server.running) {
                            if (enabled) {
                                server.startRelay()
                            } else {
                                server.stopRelay()
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val enabled = this.enabled
                ResultKt.throwOnFailure(result)
                if (state.a) {
                    val server = app.mcpServer.get() as McpServer
                    synchronized(server.lock) {
                        if (server.running) {
                            if (enabled) {
                                server.openBridge()
                            } else {
                                // Close errors are ignored so the bridge fields and state are
                                // still reset.
                                try {
                                    server.bridgeSocket?.close()
                                } catch (e: Exception) {
                                }
                                server.bridgeSocket = null
                                server.bridgeAddress = null
                                server.bridgeState.j(null)
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> return applyDiscovery(result)
            4 -> {
                val enabled = this.enabled
                ResultKt.throwOnFailure(result)
                if (state.a) {
                    (app.mcpServer.get() as McpServer).loopbackAutoTrust = enabled
                    Log.i("McpServer", "MCP loopback auto-trust ${if (enabled) "enabled" else "disabled"}")
                }
                return Unit
            }
            else -> {
                val done = Unit
                val suspended = COROUTINE_SUSPENDED
                ResultKt.throwOnFailure(result)
                // In this variant enabled means collection has started. A resume after suspension
                // therefore does not subscribe again.
                if (!enabled) {
                    val guestManager = app.guestServiceManager
                    val flow = (guestManager.get() as GuestServiceManager).servicesState
                    val observer = gp3.w(MappedFlow(flow, 9))
                    val collector = HavenAppCollector(state, app, 1)
                    enabled = true
                    val actor = w76()
                    // Suspends while the mapped flow is collected; done is returned only once
                    // collection ends.
                    if (observer.a(RefCollector(actor, collector, 5), this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
