package unnamed

import kotlinx.coroutines.flow.update
import sh.haven.core.local.ProotManager

/**
 * The guest services of the active PRoot rootfs: each one a shell command (most often a recipe's
 * service preset) started with [ProotManager.startCommandInProot], its state kept in [services]
 * (RUNNING while its process lives; on exit ERROR with the code and its last output lines when it
 * was running, STOPPED when it was stopped), [stop] ending its process.
 * (ThreadedTask tag 2, the first commit's watch, reads its output and records how it exited.)
 */
class GuestServiceManager(@JvmField val prootManager: ProotManager) {

    @JvmField
    val services = ValueStateFlow<Map<String, GuestServiceInstance>>(emptyMap())

    @JvmField
    val runningProcesses: MutableMap<String, Process> = java.util.concurrent.ConcurrentHashMap()

    /** Each running service's last output lines (ApiRequestFactory kind 10 fills them). */
    @JvmField
    val outputBuffers: MutableMap<String, LineQueue> = HashMap()

    val servicesState get() = services
    val runningServices get() = runningProcesses

    fun listServices(): List<GuestServiceSpec> = services.value.values.map { it.spec }

    /** Adds [config] as a stopped service, or replaces the one with its id keeping that one's state. */
    fun upsert(config: GuestServiceConfig) {
        services.update { map ->
            val old = map[config.id]
            map + (config.id to GuestServiceInstance(config, old?.state ?: ServiceState3.STOPPED, old?.errorMessage))
        }
    }

    /** Starts the service [id] in the rootfs; one that is running already is left as it is. */
    fun start(id: String) {
        val instance = services.value[id] ?: throw IllegalArgumentException("No guest service $id")
        if (runningProcesses[id]?.isAlive == true) return
        setState(id, ServiceState3.STARTING, null)
        val process = try {
            prootManager.startCommandInProot(instance.spec.command)
        } catch (e: Exception) {
            setState(id, ServiceState3.ERROR, e.message)
            throw e
        }
        runningProcesses[id] = process
        synchronized(outputBuffers) { outputBuffers[id] = LineQueue() }
        setState(id, ServiceState3.RUNNING, null)
        Thread(ThreadedTask(process, this, id, instance.spec, 2.toByte()), "guest-service-$id").start()
    }

    /** Stops the service [id]: its state becomes STOPPED and its process and the process's children end. */
    fun stop(id: String) {
        if (services.value.containsKey(id)) setState(id, ServiceState3.STOPPED, null)
        val process = runningProcesses.remove(id) ?: return
        process.descendants().forEach { it.destroy() }
        process.destroy()
    }

    /** Stops the service [id] and drops it from the list. */
    fun removeService(id: String) {
        stop(id)
        services.update { it - id }
    }

    fun startService(id: String) = start(id)

    fun stopService(id: String) = stop(id)

    private fun setState(id: String, state: ServiceState3, message: String?) {
        services.update { map ->
            val instance = map[id] ?: return@update map
            map + (id to GuestServiceInstance.copy(instance, state, message, 0))
        }
    }
}
