package unnamed

import android.util.Log
import kotlinx.coroutines.flow.update
import sh.haven.core.local.ProotManager

/**
 * The guest services of the active PRoot rootfs: each one a shell command (most often a recipe's
 * service preset) started with [ProotManager.startCommandInProot], its state kept in [services]
 * (RUNNING while its process lives; on exit ERROR with the code and its last output lines when it
 * was running, STOPPED when it was stopped), [stop] ending its process.
 * (ThreadedTask kind 2, waiting, is the first commit's copy of [watch].)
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
    fun upsert(config: GuestServiceSpec) {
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
        Thread({ watch(process, id, instance.spec) }, "guest-service-$id").start()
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

    /** Reads the service's output until it ends, then records how it exited. */
    private fun watch(process: Process, id: String, config: GuestServiceSpec) {
        try {
            val lines = ApiRequestFactory(this, id, 10.toByte())
            process.inputStream.bufferedReader().forEachLine { lines.invoke(it) }
        } catch (ignored: Exception) {
        }
        val exitCode = try {
            process.waitFor()
        } catch (ignored: Exception) {
            -1
        }
        runningProcesses.remove(id, process)
        val wasRunning = services.value[id]?.state == ServiceState3.RUNNING
        val lastLines = synchronized(outputBuffers) { outputBuffers.remove(id)?.toList() } ?: emptyList()
        services.update { map ->
            val existing = map[id] ?: return@update map
            val updated = if (wasRunning) {
                GuestServiceInstance.copy(
                    existing, ServiceState3.ERROR,
                    "exited (code $exitCode): " + lastLines.takeLast(6).joinToString("\n"), 1,
                )
            } else {
                GuestServiceInstance.copy(existing, ServiceState3.STOPPED, null, 5)
            }
            map + (id to updated)
        }
        Log.d("GuestServiceManager", "Guest service " + config.name + " exited: " + exitCode)
    }
}
